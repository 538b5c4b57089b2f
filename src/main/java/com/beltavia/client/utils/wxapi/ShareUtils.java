package com.beltavia.client.utils.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享网页
 * Hands the page to the platform's app through the system share; when that app is not
 * installed, the system lets the user pick another.
 */
public class ShareUtils {

    /**
     * @param url       the page shared
     * @param title     its title
     * @param text      its description
     * @param imageUrl  its picture (the app's own picture thumbRes when empty); the system share
     *                  carries text only, so neither is sent
     * @param platform  WEIXIN / WEIXIN_CIRCLE (WeChat), QQ / QZONE (QQ)
     */
    public static void shareWeb(Activity activity, String url, String title, String text, String imageUrl, int thumbRes, SHARE_MEDIA platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder body = new StringBuilder();
        // The body is title, text and url, each on its own line, with empty parts left out.
        if (!TextUtils.isEmpty(title)) {
            body.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(text)) {
            body.append(text).append('\n');
        }
        body.append(url);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());

        // Aimed at the platform's app first. resolveActivity gives null when no installed activity
        // accepts it, and then the chooser is shown.
        Intent target = new Intent(intent).setPackage(packageOf(platform));
        if (target.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(target);
        } else {
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }

    private static String packageOf(SHARE_MEDIA platform) {
        // QZONE goes to QQ like QQ; every other value, WEIXIN_CIRCLE included, goes to WeChat's
        // package.
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            return "com.tencent.mobileqq";
        }
        return "com.tencent.mm";
    }
}
