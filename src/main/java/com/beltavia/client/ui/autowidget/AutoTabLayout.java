package com.beltavia.client.ui.autowidget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The TabLayout of the AutoLayout screens. Its own size is scaled by the Auto container that
 * holds it; its tabs are built by TabLayout from dp and sp values, which need no scaling.
 */
public class AutoTabLayout extends TabLayout {

    public AutoTabLayout(Context context) {
        super(context);
    }

    /**
     * Inflating from layout XML uses this constructor. Nothing here changes TabLayout's own
     * sizing.
     */
    public AutoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
