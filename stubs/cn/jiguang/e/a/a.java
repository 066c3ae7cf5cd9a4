/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * The binder PushService makes once JCore is up (never here); it does nothing.
 */
package cn.jiguang.e.a;

public class a extends cn.jiguang.android.b {
}
