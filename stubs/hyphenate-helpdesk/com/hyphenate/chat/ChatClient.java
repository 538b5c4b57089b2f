// Stand-in for the Hyphenate (Easemob) helpdesk SDK (com.hyphenate.chat), not served here: no chat service is rebuilt; login is refused, logout succeeds.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * Stand-in for the helpdesk chat client. There is no chat server here: nobody is ever logged in,
 * a login is answered at once (on the caller's thread) with an error, and a logout succeeds.
 */
public class ChatClient {

    /** The error code given for every login: the service cannot be reached. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 2;
    private static final ChatClient INSTANCE = new ChatClient();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public void login(String userName, String password, Callback callback) {
        if (callback != null) {
            callback.onError(ERROR_SERVICE_UNAVAILABLE, "chat service not available (stand-in)");
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
