/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * init answers false (there is no push server to start), so PushService stops right there.
 */
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static boolean init(Context context, boolean isOwner) {
        return false;
    }
}
