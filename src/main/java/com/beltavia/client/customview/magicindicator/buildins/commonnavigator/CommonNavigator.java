/*
 * Lays the adapter's title views out in a horizontal row and keeps them and the indicator in step
 * with the pager. setAdapter rebuilds both from the adapter; each layout pass measures where every
 * title and its text sit and hands those rectangles to the indicator; each scroll stores page and
 * offset, and showPosition turns them into a selected fraction per title and a position for the
 * indicator. Titles and indicator are cast to View when added, so they must be Views.
 */
package com.beltavia.client.customview.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of the pages side by side, sharing the width equally, with the adapter's
 * indicator laid over them. It follows the pager through its MagicIndicator.
 */
public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * Last reported page and offset, kept so a newly set adapter is drawn at the current place at
     * once.
     */
    private int position;
    private float positionOffset;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Old titles and indicator are removed before the new ones are added, so setting an
        // adapter twice does not stack them.
        titleContainer.removeAllViews();
        if (indicator != null) {
            removeView((View) indicator);
            indicator = null;
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Width 0 with weight 1 gives every title the same share of the row whatever its text
            // length.
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPosition();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) {
            return;
        }
        // The rectangles are rebuilt on every layout pass, so the indicator follows size changes.
        List<Rect> titleBounds = new ArrayList<>();
        List<Rect> contentBounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            Rect bounds = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            titleBounds.add(bounds);
            Rect content = new Rect(bounds);
            // For a text title the content rectangle is narrowed to the text's measured width,
            // centred in the space inside the padding and capped to it. Example: bounds 0..200
            // with padding 10 each side give inner 180 and centre 100; text 60 wide gives content
            // 70..130.
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                int textWidth = (int) text.getPaint().measureText(String.valueOf(text.getText()));
                int inner = bounds.width() - text.getPaddingLeft() - text.getPaddingRight();
                textWidth = Math.min(textWidth, Math.max(inner, 0));
                int center = bounds.left + text.getPaddingLeft() + inner / 2;
                content.left = center - textWidth / 2;
                content.right = content.left + textWidth;
            }
            contentBounds.add(content);
        }
        indicator.onPositionDataProvide(titleBounds, contentBounds);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        showPosition();
    }

    public void onPageSelected(int position) {
        // A selection that arrives mid-scroll is ignored, since onPageScrolled keeps reporting the
        // position until the pager settles.
        if (positionOffset == 0) {
            this.position = position;
            showPosition();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    private void showPosition() {
        float current = position + positionOffset;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            // Each title's fraction falls off linearly with its distance from the current point.
            // Example: position 1 and offset 0.25 give current 1.25, so title 1 gets 0.75, title 2
            // gets 0.25 and the others 0.
            float fraction = Math.max(0f, 1f - Math.abs(current - i));
            ((IPagerTitleView) titleContainer.getChildAt(i)).setSelectedFraction(fraction);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }
}
