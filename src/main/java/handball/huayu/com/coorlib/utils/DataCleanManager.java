package handball.huayu.com.coorlib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders (internal, and external when mounted): their size and clearing.
 */
public class DataCleanManager {

    /** Size of the cache folders plus the extra bytes given (another cache), formatted. */
    public static String getTotalCacheSize(Context context, long extraSize) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + extraSize;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Empties the internal cache folder, and the external one only while storage is mounted. Both
     * folders stay in place.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Empties the folder, keeping the folder itself. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            deleteDir(child);
            child.delete();
        }
    }

    /**
     * Bytes of a file, or of everything under a folder. Null, missing or unlistable paths count as
     * zero.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Bytes as "0K" below 1 KB, else in KB, MB or GB with two decimals, e.g. "1.50MB". */
    public static String getFormatSize(long size) {
        // Steps of 1024: 1536 bytes is 1.5 KB, shown as "1.50KB". Anything under 1024 bytes shows
        // "0K".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Rounds half up to two places. toPlainString keeps the result out of exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
