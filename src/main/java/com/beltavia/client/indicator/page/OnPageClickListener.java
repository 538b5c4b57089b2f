package com.beltavia.client.indicator.page;

/**
 * Called with the index and the Page object that was clicked.
 */
public interface OnPageClickListener {

    /**
     * ViewPager的点击事件监听
     * @param position 当前位置
     * @param page 被点击的Page
     */
    void onPageClick(int position, Page page);
}
