/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.imlib.ipc.RongExceptionHandler); the SDK is not
 * served here. Instead of the SDK's crash handling it logs the uncaught exception and hands it to
 * the default handler that was in place when it was created, so a crash still ends as before.
 */
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public RongExceptionHandler(Context context) {
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("RongExceptionHandler", "uncaught exception in " + t.getName(), e);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
