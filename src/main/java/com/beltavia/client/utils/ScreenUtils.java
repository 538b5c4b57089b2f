package com.beltavia.client.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Measured in the current orientation, so it changes when the screen turns.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The status bar's height in pixels, 0 when the system names none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier answers 0 when the name is unknown.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
