/*
 * Sets the system bars for one activity. with() wraps the activity, hideBar picks full screen or
 * normal bars, and nothing reaches the window until init applies the choice.
 */
package handball.huayu.com.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar helper for one activity: hideBar chooses what to hide and init
 * applies it to the activity's window.
 */
public class ImmersionBar {

    private final Activity mActivity;
    /**
     * Without a hideBar call, init shows both bars.
     */
    private BarHide mBarHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        View decorView = window.getDecorView();
        if (mBarHide == BarHide.FLAG_HIDE_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Sticky immersive mode lets a swipe show the bars briefly before they hide again;
            // layout-stable keeps the content's insets steady as they come and go.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag that the hide branch set.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
