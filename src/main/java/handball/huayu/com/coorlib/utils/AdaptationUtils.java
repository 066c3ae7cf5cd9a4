package handball.huayu.com.coorlib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: an adapted activity is laid out as if the screen were 360dp wide, whatever
 * its real density. The application's own density is kept so that font scaling still applies.
 */
public class AdaptationUtils {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static float appDensity;
    private static float appScaledDensity;

    /** Records the application's density once, and follows later font-size changes. */
    public static void initAppDensity(final Application application) {
        // A zero density means nothing is recorded yet; after the first call the callback is not
        // registered again.
        if (appDensity != 0) {
            return;
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        appDensity = metrics.density;
        appScaledDensity = metrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    // Only scaledDensity is refreshed; appDensity keeps its first value.
                    appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /** Sets the activity's density to the 360dp design width; call before its layout inflates. */
    public static void setDefault(Activity activity) {
        initAppDensity(activity.getApplication());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, 1080px wide gives density 3.0, and 720px gives 2.0.
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.density = density;
        // This keeps the user's font scale: a ratio of 1.15 with density 3 gives 3.45.
        metrics.scaledDensity = density * (appScaledDensity / appDensity);
        // For example, 160 × 3 gives 480 dpi.
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
