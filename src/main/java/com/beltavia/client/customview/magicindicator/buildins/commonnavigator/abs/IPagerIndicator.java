package com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark of a CommonNavigator that follows the current page under its title. It must be a
 * View; it is laid over the titles, at their size.
 */
public interface IPagerIndicator {

    /**
     * Where the titles are, in this view's coordinates: each title's bounds, and the part of
     * them its content (the text) takes.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);

    /**
     * The pager shows page position, moved positionOffset (0..1) towards the next one.
     */
    void onPageScrolled(int position, float positionOffset);
}
