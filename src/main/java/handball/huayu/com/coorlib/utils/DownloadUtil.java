/*
 * One shared instance starts a new thread for each download call. The only state it keeps is a
 * Handler on the main looper, through which every listener call is posted. On a worker thread, the
 * connection is checked for HTTP 200, the body is streamed into the target file while the progress
 * percentage is computed, and the streams are closed. After that, success is posted with the
 * absolute path. Any exception, including a non-200 status, deletes the file if one was made and
 * posts failure.
 */
package handball.huayu.com.coorlib.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a folder on a background thread, as the file named by the URL's last path
 * segment. The listener hears on the main thread: the percentage whenever it grows, then the
 * file's path, or the failure (the partial file is removed).
 * Goes through java.net, so the JVM's http proxy settings apply.
 */
public class DownloadUtil {

    /**
     * Created lazily on the first call to the synchronized getInstance.
     */
    private static DownloadUtil instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(30000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // This is -1 when the server sends no length; the total > 0 check then skips
                    // all progress calls and only success or failure is reported.
                    long total = connection.getContentLength();
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    file = new File(dir, getNameFromUrl(url));
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long sum = 0;
                        // Starts at -1 so the first computed percentage is posted, even when it is
                        // 0.
                        int lastProgress = -1;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Computed in long to avoid overflow: 4096 of 8192 bytes gives 50.
                                // Only changes in this whole percent are posted, so there are at
                                // most 101 progress calls.
                                final int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onDownloading(progress);
                                        }
                                    });
                                }
                            }
                        }
                    } finally {
                        // In finally, so the streams are closed and the connection is released
                        // even when a read or write throws; the catch below then removes the
                        // partial file.
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                    // Success is posted only after the file has been fully written and closed.
                    final String path = file.getAbsolutePath();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (Exception e) {
                    // file is still null when the failure happened before the target was chosen,
                    // such as a connection error or a non-200 status, so there is nothing to
                    // delete.
                    if (file != null) {
                        file.delete();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed();
                        }
                    });
                }
            }
        }).start();
    }

    private void post(Runnable runnable) {
        // Queues the runnable on the main thread, so listener methods can touch views.
        mainHandler.post(runnable);
    }

    /** The last path segment of the URL, without query. */
    private static String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public interface OnDownloadListener {
        /**
         * Called on the main thread with the saved file's absolute path.
         */
        void onDownloadSuccess(String path);

        /** Percent done, 0..100. */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
