// Stand-in for the Umeng push SDK (com.umeng.message), not served here: holds the alias callback type.
package com.umeng.message;

/** Stand-in: only the callback type of Umeng's alias calls. */
public class UTrack {

    private UTrack() {
    }

    /** The answer to an alias request. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
