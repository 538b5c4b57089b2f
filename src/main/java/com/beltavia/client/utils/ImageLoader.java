/*
 * Loads images into ImageViews through Glide. Network URLs keep the original download in the disk
 * cache and fade in. Resources just fade in. Local Uris bypass both the memory and disk caches.
 */
package com.beltavia.client.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载（网络地址、资源、本地Uri）
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // SOURCE stores the downloaded original rather than the resized result, so other sizes of
        // the same URL reuse it.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).crossFade().into(imageView);
    }

    /**
     * A local picture (camera or album); not cached, since the same Uri may hold a new picture.
     */
    public static void loadUriImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }
}
