/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * A state value PushService logs; here always 0.
 */
package cn.jiguang.b;

public class a_2 {
    public static int c_2;
}
