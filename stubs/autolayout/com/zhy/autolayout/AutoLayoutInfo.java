// Replacement of AutoLayout (com.zhy.autolayout) for this app, not served here: the px-unit sizes a child of an Auto* layout was given in XML, and their scaling.
package com.zhy.autolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;

/**
 * What a child of an Auto* layout declared in px in its XML (layout size, margins, padding, text
 * size): those are design pixels, and {@link #apply} sets the child's screen-pixel values from
 * them each time its parent measures. Values given in dp, sp or other units are left alone.
 */
public final class AutoLayoutInfo {

    private static final int WIDTH = 0;
    private static final int HEIGHT = 1;
    private static final int MARGIN = 2;
    private static final int MARGIN_LEFT = 3;
    private static final int MARGIN_TOP = 4;
    private static final int MARGIN_RIGHT = 5;
    private static final int MARGIN_BOTTOM = 6;
    private static final int PADDING = 7;
    private static final int PADDING_LEFT = 8;
    private static final int PADDING_TOP = 9;
    private static final int PADDING_RIGHT = 10;
    private static final int PADDING_BOTTOM = 11;
    private static final int TEXT_SIZE = 12;

    /**
     * Only these attributes are read. The library also scales px values of minWidth, maxWidth,
     * minHeight and maxHeight, which stay unscaled here.
     */
    private static final int[] ATTRS = {
            android.R.attr.layout_width,
            android.R.attr.layout_height,
            android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
            android.R.attr.textSize,
    };
    /** obtainStyledAttributes wants the attribute ids in ascending order. */
    private static final int[] SORTED = ATTRS.clone();

    static {
        Arrays.sort(SORTED);
    }

    /** Design pixels per attribute, or null where the XML gave no px value. */
    private final Integer[] design = new Integer[ATTRS.length];
    private boolean any;

    private AutoLayoutInfo() {
    }

    /** Reads the px values of one child's attributes (the set its parent gets for it). */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        if (attrs == null) {
            return info;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, SORTED);
        try {
            for (int i = 0; i < ATTRS.length; i++) {
                TypedValue value = array.peekValue(Arrays.binarySearch(SORTED, ATTRS[i]));
                if (value != null && value.type == TypedValue.TYPE_DIMENSION
                        && value.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX) {
                    info.design[i] = Math.round(TypedValue.complexToFloat(value.data));
                    info.any = true;
                }
            }
        } finally {
            array.recycle();
        }
        return info;
    }

    private Integer first(int specific, int general) {
        return design[specific] != null ? design[specific] : design[general];
    }

    /** Sets the child's screen-pixel sizes from its design-pixel ones. */
    public void apply(View view) {
        if (!any) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (design[WIDTH] != null && design[WIDTH] > 0) {
                params.width = AutoUtils.getPercentWidthSize(design[WIDTH]);
            }
            if (design[HEIGHT] != null && design[HEIGHT] > 0) {
                params.height = AutoUtils.getPercentHeightSize(design[HEIGHT]);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
                Integer v;
                if ((v = first(MARGIN_LEFT, MARGIN)) != null) {
                    m.leftMargin = AutoUtils.getPercentWidthSize(v);
                }
                if ((v = first(MARGIN_RIGHT, MARGIN)) != null) {
                    m.rightMargin = AutoUtils.getPercentWidthSize(v);
                }
                if ((v = first(MARGIN_TOP, MARGIN)) != null) {
                    m.topMargin = AutoUtils.getPercentHeightSize(v);
                }
                if ((v = first(MARGIN_BOTTOM, MARGIN)) != null) {
                    m.bottomMargin = AutoUtils.getPercentHeightSize(v);
                }
            }
        }
        Integer left = first(PADDING_LEFT, PADDING);
        Integer top = first(PADDING_TOP, PADDING);
        Integer right = first(PADDING_RIGHT, PADDING);
        Integer bottom = first(PADDING_BOTTOM, PADDING);
        if (left != null || top != null || right != null || bottom != null) {
            int l = left != null ? AutoUtils.getPercentWidthSize(left) : view.getPaddingLeft();
            int t = top != null ? AutoUtils.getPercentHeightSize(top) : view.getPaddingTop();
            int r = right != null ? AutoUtils.getPercentWidthSize(right) : view.getPaddingRight();
            int b = bottom != null ? AutoUtils.getPercentHeightSize(bottom) : view.getPaddingBottom();
            if (l != view.getPaddingLeft() || t != view.getPaddingTop()
                    || r != view.getPaddingRight() || b != view.getPaddingBottom()) {
                view.setPadding(l, t, r, b);
            }
        }
        if (design[TEXT_SIZE] != null && view instanceof TextView) {
            TextView text = (TextView) view;
            float size = AutoUtils.getPercentHeightSize(design[TEXT_SIZE]);
            if (size != text.getTextSize()) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    /** Layout params that carry the child's {@link AutoLayoutInfo}. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    /** Applies each child's info; the Auto* layouts call this before measuring. */
    public static void adjustChildren(ViewGroup host) {
        if (host.isInEditMode()) {
            return;
        }
        for (int i = 0, n = host.getChildCount(); i < n; i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) {
                    info.apply(child);
                }
            }
        }
    }
}
