/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * Called with the service on bind and start; does nothing here.
 */
package cn.jiguang.b.b;

import android.content.Context;

public class b {

    public static void a(Context context) {
    }
}
