package com.beltavia.client.statuslayout;

import android.view.View;

/**
 * 转换成不同类型布局的监听器接口
 */
public interface OnShowHideViewListener {

    /**
     * 显示当前View的回调
     *
     * @param view     当前的View
     * @param layoutId 当前的布局Id
     */
    void onShowView(View view, int layoutId);

    /**
     * 隐藏当前View的回调
     *
     * @param view     当前的View
     * @param layoutId 当前的布局Id
     */
    void onHideView(View view, int layoutId);
}
