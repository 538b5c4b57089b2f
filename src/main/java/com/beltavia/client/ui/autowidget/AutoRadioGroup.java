package com.beltavia.client.ui.autowidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * A RadioGroup whose buttons are sized for the screen like those in the AutoLayout containers:
 * each child's sizes, margins, paddings and text size, written for the design width, are scaled
 * once when the child is added.
 */
public class AutoRadioGroup extends RadioGroup {

    /**
     * Both constructors only pass through to RadioGroup; the scaling lives entirely in addView.
     */
    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The child is scaled only after it has joined the group. In the layout editor preview,
        // where isInEditMode is true, scaling is skipped.
        super.addView(child, index, params);
        if (!isInEditMode()) {
            AutoUtils.auto(child);
        }
    }
}
