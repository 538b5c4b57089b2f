package com.beltavia.client.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for pages that zoom with two fingers. When a pinch on a page ends, ViewPager can
 * be handed a pointer index it no longer tracks and throws IllegalArgumentException; such an
 * event is dropped here instead of closing the screen.
 */
public class ViewPagerZoom extends ViewPager {

    public ViewPagerZoom(Context context) {
        super(context);
    }

    public ViewPagerZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false leaves the event to the page, so the pinch stays with the zooming view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The dropped event is reported as not handled; later events of the gesture still
            // reach the pager.
            return false;
        }
    }
}
