/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * Called once JCore is up (never here); does nothing.
 */
package cn.jiguang.e;

import android.content.Context;

public class a_2 {

    public static void l(Context context) {
    }
}
