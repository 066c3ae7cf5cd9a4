/*
 * Logs through android.util.Log under the fixed tag "HandBall" unless a tag is passed.
 * String.valueOf prints a null message as "null".
 */
package handball.huayu.com.coorlib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "HandBall";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
