// Replacement of AutoLayout (com.zhy.autolayout) for this app, not served here: scales a view's own sizes from design pixels to screen pixels.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Takes a view's present sizes as design pixels (as a layout written in px for the design draft
 * gives them) and turns them into screen pixels through {@link AutoLayoutConifg}: horizontal
 * lengths by the width ratio, vertical lengths and text size by the height ratio. Each view is
 * scaled once: later calls on the same view do nothing. The children of a view are left to the
 * Auto* layouts that hold them.
 */
public final class AutoUtils {

    private static final Set<View> SIZED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /** Scales the view's width, height, margins, padding and (for a TextView) its text size. */
    public static void auto(View view) {
        autoSize(view);
        if (!SCALED.add(view)) {
            return;
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = getPercentWidthSize(margins.leftMargin);
            margins.rightMargin = getPercentWidthSize(margins.rightMargin);
            margins.topMargin = getPercentHeightSize(margins.topMargin);
            margins.bottomMargin = getPercentHeightSize(margins.bottomMargin);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentHeightSize(Math.round(text.getTextSize())));
        }
        view.requestLayout();
    }

    /** Scales the view's fixed width and height (MATCH_PARENT and WRAP_CONTENT stay). */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !SIZED.add(view)) {
            return;
        }
        if (params.width > 0) {
            params.width = getPercentWidthSize(params.width);
        }
        if (params.height > 0) {
            params.height = getPercentHeightSize(params.height);
        }
        view.requestLayout();
    }

    /** {@code designPx} design pixels, measured across, in screen pixels. */
    public static int getPercentWidthSize(int designPx) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return scale(designPx, config.getScreenWidth(), config.getDesignWidth());
    }

    /** {@code designPx} design pixels, measured down, in screen pixels. */
    public static int getPercentHeightSize(int designPx) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return scale(designPx, config.getScreenHeight(), config.getDesignHeight());
    }

    private static int scale(int designPx, int screen, int design) {
        if (designPx == 0 || design <= 0) {
            return designPx;
        }
        // This rounds to the nearest pixel and keeps any non-zero length at least 1px. The
        // library's getPercentWidthSize and getPercentHeightSize truncate toward zero.
        int px = Math.round(designPx * (float) screen / design);
        if (px == 0) {
            // keep a hairline visible
            px = designPx > 0 ? 1 : -1;
        }
        return px;
    }
}
