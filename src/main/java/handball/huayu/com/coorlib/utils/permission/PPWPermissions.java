/*
 * Builds a permission request with with and permissions. request then checks each permission
 * against the activity and, if any is missing on Android 6.0 or later, hands them to a view-less
 * fragment that it adds or reuses under a fixed tag. The fragment keeps the callback from the
 * latest request and turns the system's answer into one of hasPermission, doNotAsk or
 * noPermission.
 */
package handball.huayu.com.coorlib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the requesting activity, which implements
 * {@link BasePermissionCallback}, the outcome. The system's answer is caught by a fragment
 * without a view, so the activity's own onRequestPermissionsResult is left alone.
 * Usage: PPWPermissions.with(activity).permissions(...).request(activity).
 */
public class PPWPermissions {

    private static final String FRAGMENT_TAG = "PPWPermissions";

    private final Activity activity;
    private String[] permissions = new String[0];

    private PPWPermissions(Activity activity) {
        this.activity = activity;
    }

    public static PPWPermissions with(Activity activity) {
        return new PPWPermissions(activity);
    }

    public PPWPermissions permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Activity callbackActivity) {
        // callbackActivity must implement BasePermissionCallback, or this cast throws
        // ClassCastException; the check itself uses the activity given to with.
        BasePermissionCallback callback = (BasePermissionCallback) callbackActivity;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.hasPermission();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        // Reusing the tagged fragment keeps repeated requests from stacking fragments, and
        // commitNow attaches it before requestPermissions, which needs an attached fragment.
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        // Each request replaces the callback, so only the latest requester hears the answer.
        fragment.callback = callback;
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    /** Receives the system's answer; not for use elsewhere. */
    public static class RequestFragment extends Fragment {

        static final int REQUEST_CODE = 0x70;
        BasePermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // The system returns empty arrays when a request is interrupted. That counts as
            // refused, and because the loop then does not run, it ends in noPermission.
            boolean denied = permissions.length == 0 || grantResults.length == 0;
            boolean forGood = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                    // After a refusal, a false rationale means the user chose not to be asked
                    // again.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        forGood = true;
                    }
                }
            }
            if (!denied) {
                callback.hasPermission();
            } else if (forGood) {
                callback.doNotAsk();
            } else {
                callback.noPermission();
            }
        }
    }
}
