package com.valsato.android.module_im.server.utils;

import android.util.Log;

/**
 * The chat module's log: writes to the Android log only while debug is on.
 */
public class NLog {
    /**
     * Off until setDebug(true); messages written while off are dropped, not kept.
     */
    private static boolean isDebug = false;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
