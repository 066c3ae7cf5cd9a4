/*
 * Plain stand-in for the image loader inside RongCloud IMKit 2.x
 * (io.rong.imageloader.utils.StorageUtils); the SDK is not served here. getOwnCacheDirectory
 * gives the named directory on external storage when it is mounted and the app may write there,
 * else the app's own cache directory.
 */
package io.rong.imageloader.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static File getOwnCacheDirectory(Context context, String cacheDir) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File dir = new File(Environment.getExternalStorageDirectory(), cacheDir);
            if (dir.exists() || dir.mkdirs()) {
                return dir;
            }
        }
        return context.getCacheDir();
    }
}
