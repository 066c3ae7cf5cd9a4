package com.valsato.handball.moudule.work.download;

import android.os.Environment;

/**
 * Where a downloaded file is kept: the public Downloads folder, named "handball" followed by the
 * url's last segment (".../a.pdf" gives Downloads/handballa.pdf), the path DownLoadActivity opens.
 */
public class DownLoadUtlis {

    public static String getDownLoadFile(String url) {
        String rootDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath();
        // A url with no '/' gives lastIndexOf -1, so the whole url follows "handball".
        return rootDir + "/handball" + url.substring(url.lastIndexOf("/") + 1);
    }
}
