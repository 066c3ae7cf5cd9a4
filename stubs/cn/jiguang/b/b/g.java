/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * A counter PushService logs; here always 0.
 */
package cn.jiguang.b.b;

import java.util.concurrent.atomic.AtomicInteger;

public class g {
    public static final AtomicInteger a_4 = new AtomicInteger();
}
