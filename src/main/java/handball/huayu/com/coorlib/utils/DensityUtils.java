package handball.huayu.com.coorlib.utils;

import android.content.Context;

public class DensityUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(Context context, int dp) {
        // The 0.5 makes the cast round: 3 dp at density 1.5 is 4.5 + 0.5, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
