package com.valsato.handball.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage-permission gate before sharing and downloading. Callers check, share or download
 * when granted, otherwise ask with setPermission; the answer comes back to the activity's
 * onRequestPermissionsResult with request code 5 (code 6 is the callers' own return from the
 * app's settings page, after which they ask again).
 */
public class Permission {

    /**
     * onRequestPermissionsResult tells the answer to this prompt by this code.
     */
    private static final int REQUEST_CODE = 5;

    private static final String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** True when every storage permission is granted. */
    public static boolean checkPermission(Context context) {
        // Both must be granted; the first one missing gives false.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same check as checkPermission.
     */
    public static boolean isPermissionGranted(Context context) {
        return checkPermission(context);
    }

    /** Shows the system prompt for the storage permissions; the context is the asking activity. */
    public static void setPermission(Context context) {
        // A context that is not an Activity throws ClassCastException here.
        ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, REQUEST_CODE);
    }
}
