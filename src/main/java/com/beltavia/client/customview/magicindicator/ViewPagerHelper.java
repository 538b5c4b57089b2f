/*
 * Registers a listener on the pager that forwards each scroll, selection and state change to the
 * indicator, then pushes the current page once.
 */
package com.beltavia.client.customview.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Ties a MagicIndicator to a ViewPager.
 */
public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * The indicator shows the pager's current page now and follows every later change.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The pager only reports changes, so without these two calls the indicator would show no
        // page until the user scrolls; offset 0 puts it squarely on the current item.
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
