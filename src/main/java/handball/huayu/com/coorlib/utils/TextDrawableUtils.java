/*
 * Sets one compound drawable on a TextView and passes null for the other three sides, which
 * removes any earlier drawables; clearDrawables removes all four.
 */
package handball.huayu.com.coorlib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts one compound drawable on a TextView, in place of any it had.
 */
public class TextDrawableUtils {

    public static void setDrawableLeft(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(drawable(context, resId), null, null, null);
    }

    public static void setDrawableTop(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, drawable(context, resId), null, null);
    }

    public static void setDrawableRight(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, drawable(context, resId), null);
    }

    public static void clearDrawables(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    private static Drawable drawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws at the drawable's current bounds, so they are set to its
        // intrinsic size here; without this, a freshly loaded drawable has empty bounds and does
        // not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
