// Stand-in for the Umeng share SDK (com.umeng.socialize), not served here: the share targets the app names.
package com.umeng.socialize.bean;

/** The share targets the app offers. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
