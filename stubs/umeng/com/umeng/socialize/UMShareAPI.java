// Stand-in for the Umeng share SDK (com.umeng.socialize), not served here: no share service is rebuilt; a share screen's result is ignored.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Umeng's share entry point: there is no share flow here to hand results to. */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** A share screen's result: nothing waits for it here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
