package com.beltavia.client.indicator.adapter;

import android.support.v4.view.ViewPager;

/**
 * Also a page change listener, so an indicator can follow page swipes from the ViewPager it is
 * attached to.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener{

    /**
     * 设置ViewPager
     * @param view ViewPager
     */
    void setViewPager(ViewPager view);

    /**
     * 设置ViewPager的当前页
     * @param item 页码
     */
    void setCurrentItem(int item);

    /**
     * 设置监听事件
     * @param listener onPageChangeListener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * 通知数据发生变化
     */
    void notifyDataSetChanged();

    /**
     * 初始化ViewPager的资源
     *
     * @param view ViewPager
     * @param initialPosition 初始位置
     */
    void setViewPager(ViewPager view, int initialPosition);


    /**
     * PageIndicator所在的位置
     */
    enum IndicatorType{
        /**
         * 默认的，所有的indicator都出现在图片下面
         */
        DEFAULT,
        /**
         * 出现在ViewPager下面的类似于.H的横线
         */
        ANIM_LINE,
        /**
         * 出现在ViewPager下面的圆圈
         */
        ANIM_CIRCLE
    }
}
