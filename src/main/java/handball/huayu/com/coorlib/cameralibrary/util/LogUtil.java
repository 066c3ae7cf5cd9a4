/*
 * Logs error lines under one fixed tag; a null message logs as "null".
 */
package handball.huayu.com.coorlib.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "CameraLibrary";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
