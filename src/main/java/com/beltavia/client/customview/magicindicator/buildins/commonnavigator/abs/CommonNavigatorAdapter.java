package com.beltavia.client.customview.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Number of titles; getTitleView is asked for indexes 0 to getCount() - 1.
     */
    public abstract int getCount();

    /**
     * The returned object must be a View; it is cast to one.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator, or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
