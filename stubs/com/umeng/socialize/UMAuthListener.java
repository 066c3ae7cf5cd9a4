/*
 * Plain stand-in for the Umeng share SDK 6.x (com.umeng.socialize.UMAuthListener); the SDK is not
 * served here. Told how a sign-in (ACTION_AUTHORIZE) or a profile request (ACTION_GET_PROFILE)
 * went; data holds the platform's answer ("uid", "name", "iconurl"...).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    int ACTION_AUTHORIZE = 0;
    /**
     * Unlike the SDK, no ACTION_DELETE here.
     */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
