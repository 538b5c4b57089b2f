package com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. It must be a View.
 */
public interface IPagerTitleView {

    /**
     * How much this title's page is the one on screen: 1 when it is, 0 when it is a whole page
     * or more away, in between while the pager scrolls.
     */
    void setSelectedFraction(float fraction);
}
