/*
 * Plain stand-in for part of the JCore SDK behind JPush (cn.jiguang.*, names as in the decompiled
 * cn/jpush/android/service/PushService.java); JCore and its push server are not served here.
 * A reporter PushService makes on create; reporting does nothing here.
 */
package cn.jiguang.e;

public class m {

    public void a(String tag, String msg) {
    }
}
