/*
 * Plain stand-in for the Umeng share SDK 6.x (com.umeng.socialize.UMShareAPI); the SDK and the
 * platforms' clients and servers are not served here. Instead:
 * - isInstall asks the package manager for the platform's client app (QQ and QZONE:
 *   com.tencent.mobileqq; WEIXIN*: com.tencent.mm; SINA: com.sina.weibo).
 * - doOauthVerify and getPlatformInfo answer the listener at once (posted to the main looper):
 *   onStart, then onError with Umeng's "2008 app not installed" message when the client is
 *   missing, else onComplete with a fixed stand-in identity of the platform's account: uid
 *   "<platform>-standin-uid", name "<platform> user", iconurl
 *   "http://icon.umeng.invalid/<platform>.png" (platform being qq, weixin or sina).
 * - onActivityResult and release have nothing to do: no client activity is ever started.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用 点击查看错误：https://at.umeng.com/ve4Pbm?cid=476";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(clientPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", account(platform) + "-standin-uid");
        data.put("access_token", account(platform) + "-standin-token");
        answer(activity, platform, UMAuthListener.ACTION_AUTHORIZE, data, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", account(platform) + "-standin-uid");
        data.put("name", account(platform) + " user");
        data.put("iconurl", "http://icon.umeng.invalid/" + account(platform) + ".png");
        answer(activity, platform, UMAuthListener.ACTION_GET_PROFILE, data, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private void answer(Activity activity, final SHARE_MEDIA platform, final int action,
                        final Map<String, String> data, final UMAuthListener listener) {
        final boolean installed = isInstall(activity, platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (installed) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onError(platform, action, new Throwable(NOT_INSTALLED));
                }
            }
        });
    }

    private static String account(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "qq";
            case SINA:
                return "sina";
            default:
                return "weixin";
        }
    }

    private static String clientPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }
}
