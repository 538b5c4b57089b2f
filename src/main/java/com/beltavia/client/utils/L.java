/*
 * Wrappers over android.util.Log that pass a null message as the text "null", since Log rejects
 * null.
 */
package com.beltavia.client.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
