/*
 * Wraps the library strip so the current tab's text can take a colour of its own. setViewPager()
 * installs an internal page listener on the library. That listener recolours the tabs on each page
 * change and forwards every event to the listener given through setOnPageChangeListener().
 * applyTabColors() paints the current tab with selectedTextColor and the others with the normal
 * text colour. Each setter that restyles the tabs calls it again afterwards.
 */
package com.beltavia.client.customview.astuetz;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The tab strip of com.astuetz:pagerslidingtabstrip, with one addition: the tab of the current
 * page can show its text in a colour of its own (setSelectedTextColor).
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    private ViewPager pager;
    /**
     * Only stored, never passed to the library, so the internal listener stays in place. It can be
     * set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener userListener;
    private int selectedTextColor;
    /**
     * False until setSelectedTextColor is called; until then the tabs keep the library's colours.
     */
    private boolean hasSelectedTextColor;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The library builds its tabs here, so colours can only be applied after this call.
        super.setViewPager(pager);
        // Goes through super because this class's own setOnPageChangeListener only stores the
        // listener.
        super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (userListener != null) {
                    userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                applyTabColors();
                if (userListener != null) {
                    userListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (userListener != null) {
                    userListener.onPageScrollStateChanged(state);
                }
            }
        });
        applyTabColors();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userListener = listener;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        hasSelectedTextColor = true;
        applyTabColors();
    }

    // Each of these restyles every tab with the normal text colour, so the selected one is
    // coloured again afterwards.

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyTabColors();
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        applyTabColors();
    }

    @Override
    public void setTextSize(int textSizePx) {
        super.setTextSize(textSizePx);
        applyTabColors();
    }

    @Override
    public void setTabBackground(int resId) {
        super.setTabBackground(resId);
        applyTabColors();
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        super.setTypeface(typeface, style);
        applyTabColors();
    }

    @Override
    public void setAllCaps(boolean textAllCaps) {
        super.setAllCaps(textAllCaps);
        applyTabColors();
    }

    @Override
    public void setTabPaddingLeftRight(int paddingPx) {
        super.setTabPaddingLeftRight(paddingPx);
        applyTabColors();
    }

    private void applyTabColors() {
        // Does nothing until a colour is set, a pager is attached and the tab container exists.
        if (!hasSelectedTextColor || pager == null || getChildCount() == 0) {
            return;
        }
        // The first child is taken as the row of tabs, with tab i matching page i.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        int current = pager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Tabs that are not TextViews keep their look.
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == current ? selectedTextColor : getTextColor());
            }
        }
    }
}
