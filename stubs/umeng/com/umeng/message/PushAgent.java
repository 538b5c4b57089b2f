// Stand-in for the Umeng push SDK (com.umeng.message), not served here: no push service is rebuilt; the app's calls run and are answered "not done".
package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's push agent. There is no push service here: the device has no registration
 * id, and alias requests are answered at once, on the caller's thread, as not done.
 */
public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final String NOT_HERE = "push service not available (stand-in)";
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The device's push registration id: empty, as the device never registered. */
    public String getRegistrationId() {
        return "";
    }

    /**
     * Answers failure at once; Umeng's SDK registers the alias with its push service.
     */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        Log.i(TAG, "addAlias " + aliasType + ":" + alias + " not sent: " + NOT_HERE);
        if (callback != null) {
            callback.onMessage(false, NOT_HERE);
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        Log.i(TAG, "deleteAlias " + aliasType + ":" + alias + " not sent: " + NOT_HERE);
        if (callback != null) {
            callback.onMessage(false, NOT_HERE);
        }
    }
}
