// Replacement of AutoLayout (com.zhy.autolayout) for this app, not served here: the design size and the screen size that AutoLayout scales between.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The size of the design draft (the manifest's application meta-data {@code design_width} and
 * {@code design_height}, in pixels; 1080 x 1920 when the manifest names none) and the size of the
 * screen the app runs on (read from the display each time, so a rotation or a test's new
 * qualifiers are seen). A length of {@code n} design pixels is shown as
 * {@code n * screenWidth / designWidth} (horizontal) or {@code n * screenHeight / designHeight}
 * (vertical) screen pixels.
 */
public class AutoLayoutConifg {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    static final int DEFAULT_DESIGN_WIDTH = 1080;
    static final int DEFAULT_DESIGN_HEIGHT = 1920;

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private Context appContext;
    private int designWidth = DEFAULT_DESIGN_WIDTH;
    private int designHeight = DEFAULT_DESIGN_HEIGHT;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest and keeps the context to read the screen from. */
    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // Missing or non-positive values keep 1080 x 1920 here. The library throws when
                // design_width or design_height is absent or not above zero.
                designWidth = positive(meta.get(KEY_DESIGN_WIDTH), DEFAULT_DESIGN_WIDTH);
                designHeight = positive(meta.get(KEY_DESIGN_HEIGHT), DEFAULT_DESIGN_HEIGHT);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // no manifest data: the defaults stay
        }
    }

    private static int positive(Object value, int fallback) {
        int n = fallback;
        if (value instanceof Number) {
            n = ((Number) value).intValue();
        } else if (value != null) {
            try {
                n = Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                n = fallback;
            }
        }
        return n > 0 ? n : fallback;
    }

    private DisplayMetrics metrics() {
        Resources resources = appContext != null ? appContext.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    /** The screen's width in pixels. */
    public int getScreenWidth() {
        // This is read on every call here. The library measures the screen once, in init.
        return metrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
