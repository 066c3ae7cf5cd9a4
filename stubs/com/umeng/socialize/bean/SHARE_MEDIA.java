/*
 * Plain stand-in for the Umeng share SDK 6.x (com.umeng.socialize.bean.SHARE_MEDIA); the SDK is
 * not served here. The platforms the app names.
 */
package com.umeng.socialize.bean;

/**
 * Far fewer platforms than the SDK.
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE
}
