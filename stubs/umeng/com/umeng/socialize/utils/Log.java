// Stand-in for the Umeng share SDK (com.umeng.socialize), not served here: its log helper, writing to the Android log.
package com.umeng.socialize.utils;

/** Umeng's log helper: writes to the Android log. */
public final class Log {

    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
