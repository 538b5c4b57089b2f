/*
 * Static helpers that build one Glide request per call, plus one Picasso request, to put an image
 * into an ImageView or return it as a Bitmap. Each helper fixes its own disk cache strategy,
 * cross-fade, placeholder and error drawable, or a circle or rounded-corner transform. The circle
 * loaders skip both the memory and the disk cache, so the image is fetched and transformed again
 * each time. Several helpers take a drawable name rather than a URL: they resolve it with
 * Resources.getIdentifier against the app's own package and then load the resulting resource id.
 * No state is shared between calls, and dp2px converts density-independent pixels to pixels.
 */
package com.beltavia.client.thirdparty.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.beltavia.client.R;
import com.beltavia.client.utils.CircleTransform;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * 图片加载封装
 */
public class ImageLoader
{
    private static final String TAG = "ImageLoader";

    /**
     * Glide加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void load(Context context, String url, ImageView imageView)
    {
        // Returns without loading when context is null, a check only this overload makes. The
        // other helpers hand the Context straight to Glide.with or to getApplicationInfo. With
        // SOURCE, Glide keeps the original downloaded data on disk rather than the resized result.
        if (context==null) return;

        //Glide 加载图片简单用法
        Glide.with(context).
                load(url).
                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                crossFade().
                into(imageView);
    }

    /**
     * Glide加载失败显示图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void load(Context context, String url, ImageView imageView, int errorResId)
    {
        //Glide 加载图片简单用法
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .error(errorResId)
                .into(imageView);
    }

    /**
     * 加载本地图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void load(Context context, int url, ImageView imageView)
    {
        //Glide 加载图片简单用法
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载占位图
     * @param context
     * @param url
     * @param imageView
     */
    public static void xts_load(Context context, String url, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.img_home_xts)
                .error(R.drawable.img_home_xts)
                .into(imageView);
    }

    /**
     * Glide加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void findload(Context context, String url, ImageView imageView)
    {
        //Glide 加载图片简单用法
        Glide.with(context).
                load(url).
                diskCacheStrategy(DiskCacheStrategy.RESULT).
                crossFade().
                into(imageView);
    }

    /**
     * 图片加载封装
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImage(Context context, String url, ImageView imageView)
    {
        //Glide 加载图片简单用法
        Glide.with(context).
                load(url).
                diskCacheStrategy(DiskCacheStrategy.RESULT).
                crossFade().
                centerCrop().
                placeholder(R.drawable.default_icon).
                error(R.drawable.default_icon).
                into(imageView);
    }


    //Picasso使用
    public static void loadImageForPicasso(Context context, String url, ImageView imageView){
        // ARGB_8888 keeps four bytes per pixel, so both the colour channels and the alpha of the
        // image survive.
        Picasso.with(context).load(url)
                .config(Bitmap.Config.ARGB_8888)
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .into(imageView);
    }

    /**
     * Synchronous variant: get() blocks the calling thread until Glide has decoded the image at
     * its full size, since both dimensions are SIZE_ORIGINAL. RESULT caches the decoded output on
     * disk for the next call with the same URL.
     */
    public static Bitmap load(Context context, String url)
    {
        try
        {
            return Glide.
                    with(context).
                    load(url).
                    asBitmap().
                    diskCacheStrategy(DiskCacheStrategy.RESULT).
                    into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).
                    get();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure while loading, decoding or waiting is printed and turned into null,
            // which is the only failure signal callers receive.
            return null;
        }
    }




    /**
     * Glide加载圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadoCircle(Context context, int url, ImageView imageView)
    {
        //Glide 加载图片简单用法
        Glide.with(context)
                .load(url)
                .crossFade().transform(new CircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Glide加载圆角图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadYuanjiao(Context context, String url, ImageView imageView, int mm)
    {
        //Glide 加载图片简单用法
        Glide.with(context)
                .load(url)
                .crossFade().transform(new GlideRoundTransform(context,mm))
                .into(imageView);
    }

    /**
     * Glide加载圆角图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadYuanjiao(Context context, int url, ImageView imageView, int mm)
    {
        //Glide 加载图片简单用法
        Glide.with(context)
                .load(url)
                .crossFade().transform(new GlideRoundTransform(context,mm))
                .into(imageView);
    }

    /**
     * Glide加载圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircle(Context context, String url, ImageView imageView)
    {
        //Glide 加载图片简单用法
        Glide.with(context)
                .load(url)
                .crossFade().transform(new CircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }


    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds positive
     * results to the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8.
     * And 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
     */
    public static int dp2px(Context context, int dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Looks up a drawable by its resource entry name in the app's own package, then loads it
     * through the int overload of load. When no drawable has that name, getIdentifier returns 0
     * and that 0 is passed on as the resource id.
     */
    public static void loadName(Context context, String name, ImageView imageView) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        load(context,resID,imageView);
    }

    /**
     * Performs the same name-to-id lookup as loadName without loading anything, returning 0 for an
     * unknown name.
     */
    public static int forNameReturnId(Context context, String name){
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        return resID;
    }

    /**
     * 客户手册图片(饭狗)
     * @param context
     * @param name
     * @param imageView
     */
    public static void allLogLoadName(Context context, String name, ImageView imageView) {
        // Resolves the name to a drawable id, then shows default_node both while loading and on
        // error. RESULT keeps the decoded output on disk.
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        Glide.with(context).load(resID)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).
                placeholder(R.drawable.default_node).
                error(R.drawable.default_node).
                crossFade()
                .into(imageView);
    }

    /**
     * 客户手册图片（打点）
     * @param context
     * @param name
     * @param imageView
     */
    public static void allLogCodeNor(Context context, String name, ImageView imageView) {
        // Same flow as allLogLoadName, but code_default_nor is used as both the placeholder and
        // the error image.
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        Glide.with(context).load(resID)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).
                placeholder(R.drawable.code_default_nor).
                error(R.drawable.code_default_nor).
                crossFade()
                .into(imageView);
    }

    /**
     * 客户手册图片(打点)
     * @param context
     * @param name
     * @param imageView
     */
    public static void allLogCodeSel(Context context, String name, ImageView imageView) {
        // Same flow again, with code_defeault_sel as the placeholder and the error image.
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        Glide.with(context).load(resID)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).
                placeholder(R.drawable.code_defeault_sel).
                error(R.drawable.code_defeault_sel).
                crossFade()
                .into(imageView);
    }

    /**
     * 客户手册图片（打点）
     * @param context
     * @param name
     * @param imageView
     */
    public static void messageCenterCode(Context context, String name, ImageView imageView) {
        // Builds a request identical to allLogCodeSel, including its placeholder and error
        // drawable.
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        Glide.with(context).load(resID)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).
                placeholder(R.drawable.code_defeault_sel).
                error(R.drawable.code_defeault_sel).
                crossFade()
                .into(imageView);
    }

    /**
     * 圆角大图
     * @param context
     * @param name
     * @param imageView
     */
    public static void loadRadiusName(Context context, String name, ImageView imageView) {
        // Loads the named drawable through GlideRoundTransform with 8 as its second argument, the
        // argument that loadYuanjiao takes from its mm parameter. An unknown name resolves to id 0
        // as in the other name-based helpers.
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        Glide.with(context)
                .load(resID)
                .crossFade()
                .transform(new GlideRoundTransform(context,8))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * 返回drawable
     * @param context
     * @param name
     * @return
     */
    public static int returndrawableId(Context context, String name){
        // Identical to forNameReturnId: resolves a drawable name in the app package and yields 0
        // when no such drawable exists.
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        return resID;
    }

}
