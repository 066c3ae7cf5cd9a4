package handball.huayu.com.coorlib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class AppUtils {

    /** False for a null context or an activity that is finishing or destroyed. */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from API 17; below that, only isFinishing is checked.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application, always count as valid.
        return true;
    }
}
