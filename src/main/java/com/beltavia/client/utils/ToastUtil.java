/*
 * Shows short or long toasts through one method, show. It drops empty text or a null context and
 * switches to the application context. When called off the main thread, it posts the toast to that
 * thread.
 */
package com.beltavia.client.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示
 * Safe to call from any thread: off the main thread the toast is posted to it.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so every runnable posted here runs on the main thread, whichever
     * thread posts it.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void makeShortText(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void makeLongText(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void toast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 错误提示
     */
    public static void showError(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 成功提示
     */
    public static void showSucces(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    static void show(Context context, final String text, final int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context lets the toast outlive the screen that asked for it without
        // keeping that screen alive.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Only the main looper counts; a worker thread with its own looper still posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, duration).show();
                }
            });
        }
    }
}
