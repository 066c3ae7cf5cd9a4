/*
 * Dims or restores an Activity's whole window by setting its alpha to 0.5 or 1.0.
 */
package handball.huayu.com.coorlib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class WindowUtils {
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param boo true代表半透明
     */
    public static void backgroundAlpha(Context context, boolean boo) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (boo) {
            //0.0-1.0
            lp.alpha = 0.5f;
        } else {
            lp.alpha = 1.0f;
        }
        activity.getWindow().setAttributes(lp);
    }
}
