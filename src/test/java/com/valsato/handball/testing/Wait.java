/*
 * Polls a condition for tests whose answers arrive off the main thread. Each round runs the queued
 * main-looper tasks, checks the condition, then sleeps 10 ms. The one-argument form waits up to
 * 10000 ms.
 */
package com.valsato.handball.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Idles the (paused) main looper until a condition holds; fails after the timeout. */
public class Wait {

    public static void until(Callable<Boolean> condition) throws Exception {
        until(condition, 10000);
    }

    public static void until(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The check runs before the deadline test, so a condition met late still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
        }
    }
}
