package com.beltavia.client.indicator.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Strategy for loading any supported path into an ImageView.
 */
public interface ImageLoader {

    /**
     * 初始化ImageLoader
     * @param context 上下文
     */
    void initLoader(Context context);

    /**
     * 加载图片
     * @param context 上下文
     * @param imageView 放置图片的ImageView
     * @param path 图片路径
     */
    void load(final Context context, final ImageView imageView, final Object path);
}
