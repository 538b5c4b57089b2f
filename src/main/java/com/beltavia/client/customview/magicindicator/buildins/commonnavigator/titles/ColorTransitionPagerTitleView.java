/*
 * A centred, single-line text title whose colour is a blend of two colours weighted by the
 * selected fraction the navigator passes in. Each of the three setters stores its value and
 * recomputes the colour, so they can be called in any order.
 */
package com.beltavia.client.customview.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title whose colour moves from the normal to the selected colour as its page comes on
 * screen.
 */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int normalColor;
    private int selectedColor;
    /**
     * Starts at 0, so before any scroll the title shows the normal colour.
     */
    private float fraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(16);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        applyColor();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        applyColor();
    }

    @Override
    public void setSelectedFraction(float fraction) {
        this.fraction = fraction;
        applyColor();
    }

    private void applyColor() {
        // Fraction 0 gives normalColor, 1 gives selectedColor, and 0.5 the channel-wise midpoint.
        setTextColor((Integer) EVALUATOR.evaluate(fraction, normalColor, selectedColor));
    }
}
