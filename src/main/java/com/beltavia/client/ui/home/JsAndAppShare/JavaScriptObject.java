/*
 * Exposes share methods that a WebView's JavaScript can call. Each one forwards title, link, text
 * and image URL to ShareUtils.shareWeb with the app logo and a fixed share platform. The four
 * methods differ only in that platform.
 */
package com.beltavia.client.ui.home.JsAndAppShare;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltavia.client.R;
import com.beltavia.client.utils.wxapi.ShareUtils;

public class JavaScriptObject {
    /**
     * Each share method casts this to Activity, so the object must be built with an Activity
     * context rather than an application context.
     */
    Context mContext;
 
    public JavaScriptObject(Context mContext) {
        this.mContext = mContext;
    }
 
    @JavascriptInterface
    public void shareWeChat(String title,String url,String contents,String imageUrl) {
        // An empty or null title is replaced by a fixed default title, so the share card never
        // goes out untitled.
        ShareUtils.shareWeb((Activity) mContext, url,TextUtils.isEmpty(title) ? "示例家装":title, contents,imageUrl, R.mipmap.logo2,SHARE_MEDIA.WEIXIN);
    }

    @JavascriptInterface
    public void shareWeChatCircle(String title,String url,String contents,String imageUrl) {
        ShareUtils.shareWeb((Activity) mContext, url,TextUtils.isEmpty(title) ? "示例家装":title, contents,imageUrl, R.mipmap.logo2,SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @JavascriptInterface
    public void shareQQ(String title,String url,String contents,String imageUrl) {
        ShareUtils.shareWeb((Activity) mContext, url,TextUtils.isEmpty(title) ? "示例家装":title, contents,imageUrl, R.mipmap.logo2,SHARE_MEDIA.QQ);
    }

    @JavascriptInterface
    public void shareQZONE(String title,String url,String contents,String imageUrl) {
        ShareUtils.shareWeb((Activity) mContext, url,TextUtils.isEmpty(title) ? "示例家装":title, contents,imageUrl, R.mipmap.logo2,SHARE_MEDIA.QZONE);
    }

}
