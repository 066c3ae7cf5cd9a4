package handball.huayu.com.coorlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The one loading dialog of the app: a spinner on a dark rounded square, not closed by a touch
 * outside it. Showing it again while it is up does nothing; closing it when none is up does
 * nothing.
 */
public class LodDialogClass {

    /**
     * Static, so show and close calls from anywhere meet the same dialog. Its context stays
     * referenced until the dialog is closed.
     */
    private static Dialog progressDialog;

    public static void showCustomCircleProgressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // A finishing activity cannot show a window, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // An 80 dp square with 20 dp padding leaves a 40 dp spinner.
        int size = DensityUtils.dp2px(context, 80);
        int padding = DensityUtils.dp2px(context, 20);
        FrameLayout content = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0x99, about 60% opaque.
        background.setColor(0x99000000);
        background.setCornerRadius(DensityUtils.dp2px(context, 8));
        content.setBackground(background);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context), new FrameLayout.LayoutParams(-1, -1));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new FrameLayout.LayoutParams(size, size));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The screen behind is not dimmed.
            window.setDimAmount(0f);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Set before showing, and reset when show throws, so the next call tries again.
        progressDialog = dialog;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // No window to show in (e.g. a receiver's context): no dialog.
            progressDialog = null;
        }
    }

    public static void closeCustomCircleProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException e) {
            // Its window went with a destroyed activity.
        }
        // Cleared in every case, so the next show builds a fresh dialog.
        progressDialog = null;
    }
}
