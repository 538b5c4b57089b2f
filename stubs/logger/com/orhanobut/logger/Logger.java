package com.orhanobut.logger;

import android.util.Log;

/**
 * Replacement of the Logger library (not served here): the one member the app calls, writing to
 * the Android log under the library's tag.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * Takes no format arguments and logs one plain line, unlike the library's boxed output.
     */
    public static void d(String message) {
        Log.d("PRETTY_LOGGER", message);
    }
}
