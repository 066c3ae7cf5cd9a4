/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * The type of PushService's binder; it does nothing.
 */
package cn.jiguang.android;

import android.os.Binder;

public class b extends Binder {
}
