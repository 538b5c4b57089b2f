// Stand-in for the OliveApp SDK's log helper (com.oliveapp.libcommon), not served here: writes to the Android log.
package com.oliveapp.libcommon.utility;

import android.util.Log;

/** OliveApp's log helper: writes to the Android log. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
