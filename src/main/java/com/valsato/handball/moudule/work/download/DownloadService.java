package com.valsato.handball.moudule.work.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import handball.huayu.com.coorlib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads one file at a time to DownLoadUtlis.getDownLoadFile(url) for DownLoadActivity, which
 * drives it through DownloadBinder (start, pause, continue, cancel) and hears DownloadProgressEvent
 * on the EventBus: progress while downloading, then finished, paused or failed (a failure also
 * shows a toast). Goes through java.net, so the JVM's http proxy settings apply.
 * The binder is called on the main thread and every event is posted from it; a progress event of a
 * download paused or cancelled meanwhile is dropped. The screen calls startDownload again on each
 * progress event, which leaves a running download as it is.
 */
public class DownloadService extends Service {

    /**
     * Lives only in Task.state and is never sent in an event, so the screen never sees it.
     */
    private static final int STATE_CANCELED = -1;

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * The binder and every report run on this looper, so task is read and changed on one thread
     * only.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The current (or last) download; read and changed on the main thread only. */
    private Task task;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Lets the download thread leave its loop at its next buffer instead of writing on after
        // the service is gone.
        if (task != null) {
            task.stopped = true;
        }
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {

        /**
         * Downloads the url, or continues it after a pause (from the bytes already saved when the
         * server sends ranges, else from the start). id and type are the screen's; the file's
         * place depends on the url only.
         */
        public void startDownload(String url, String id, int type) {
            boolean resume = false;
            Thread previous = null;
            if (task != null) {
                // The same url while it is downloading does nothing. The screen's repeated
                // startDownload on each progress event relies on this.
                if (task.url.equals(url)) {
                    if (task.state == DownloadProgressEvent.STATE_DOWNLOADING) {
                        return;
                    }
                    // Only a paused download of the same url continues from its file. A finished,
                    // failed or different url starts from zero.
                    resume = task.state == DownloadProgressEvent.STATE_PAUSED;
                }
                // The old thread is told to stop, and the new one joins it, so two threads never
                // write the file at once.
                task.stopped = true;
                previous = task.thread;
            }
            // task is replaced before the old thread ends, so report drops whatever the old thread
            // still posts.
            task = new Task(url, resume, previous);
            task.thread.start();
        }

        public void pauseDownload() {
            if (task != null && task.state == DownloadProgressEvent.STATE_DOWNLOADING) {
                // The state is set here rather than by the thread, so a queued progress event is
                // dropped. The thread reports PAUSED once it leaves its loop.
                task.state = DownloadProgressEvent.STATE_PAUSED;
                task.stopped = true;
            }
        }

        /** Stops the download and removes what it saved; a finished file stays. */
        public void cancelDownload() {
            if (task == null || task.state == DownloadProgressEvent.STATE_FINISHED) {
                return;
            }
            if (task.state == DownloadProgressEvent.STATE_DOWNLOADING) {
                // The download's thread removes the file when it stops.
                task.stopped = true;
            } else {
                // For a paused download whose thread is still leaving its loop, that thread sees
                // STATE_CANCELED and deletes the file as well.
                new File(DownLoadUtlis.getDownLoadFile(task.url)).delete();
            }
            task.state = STATE_CANCELED;
            // With task cleared, report drops everything the stopped thread still posts.
            task = null;
        }
    }

    private class Task implements Runnable {
        final String url;
        final boolean resume;
        /** The thread of the download this one replaces; it is let finish before this one writes. */
        final Thread previous;
        /**
         * Created here but started only after the task is assigned, so report's check already sees
         * this task.
         */
        final Thread thread = new Thread(this);
        /**
         * These are volatile because the main thread sets them and the download thread reads them.
         */
        volatile int state = DownloadProgressEvent.STATE_DOWNLOADING;
        volatile boolean stopped;

        Task(String url, boolean resume, Thread previous) {
            this.url = url;
            this.resume = resume;
            this.previous = previous;
        }

        @Override
        public void run() {
            try {
                if (previous != null) {
                    // Waits for the replaced download to close its streams before this one opens
                    // the file. On interrupt the task ends without an event.
                    previous.join();
                }
            } catch (InterruptedException e) {
                return;
            }
            File file = new File(DownLoadUtlis.getDownLoadFile(url));
            // Example: a paused 3,000-byte file sends Range bytes=3000- and expects 206.
            long done = resume && file.exists() ? file.length() : 0;
            long total = -1;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // 10 s to connect and 30 s without data. A timeout is an IOException and ends as
                // FAILED.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    // The whole file again (no range sent, or the server sends no ranges).
                    done = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    // Any other code takes the failure path, which deletes the saved part.
                    throw new IOException("HTTP " + code);
                }
                long length = connection.getContentLength();
                // Example: 3,000 saved plus 7,000 sent gives 10,000. An unknown length gives -1,
                // and progress then stays 0.
                total = length < 0 ? -1 : done + length;
                file.getParentFile().mkdirs();
                InputStream in = connection.getInputStream();
                // Append only when continuing after a 206. A 200 resets done to 0 and truncates
                // the file.
                OutputStream out = new FileOutputStream(file, done > 0);
                try {
                    byte[] buffer = new byte[8192];
                    int lastProgress = -1;
                    int len;
                    // stopped is checked before each read, so a stop takes effect after the
                    // current buffer. A blocked read can delay it up to the read timeout.
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Example: 5,000 of 10,000 gives 50. An event is posted only when the
                        // percent changes, so at most 101 go out.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            report(DownloadProgressEvent.STATE_DOWNLOADING, done, total, progress);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (!stopped) {
                    report(DownloadProgressEvent.STATE_FINISHED, done, total, 100);
                } else if (state == STATE_CANCELED) {
                    file.delete();
                } else {
                    report(DownloadProgressEvent.STATE_PAUSED, done, total, total > 0 ? (int) (done * 100 / total) : 0);
                }
            } catch (IOException e) {
                // Errors after a stop are not reported and leave the file as it is.
                if (!stopped) {
                    file.delete();
                    report(DownloadProgressEvent.STATE_FAILED, done, total, 0);
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /** Posts the event from the main thread while this is still the service's download. */
        private void report(final int eventState, final long size, final long totalSize, final int progress) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Events of a replaced or canceled download are dropped.
                    if (task != Task.this) {
                        return;
                    }
                    // Progress queued before a pause is dropped. The final PAUSED, FINISHED or
                    // FAILED still goes through.
                    if (eventState == DownloadProgressEvent.STATE_DOWNLOADING
                            && state != DownloadProgressEvent.STATE_DOWNLOADING) {
                        return;
                    }
                    // The task takes the posted state, which startDownload and cancelDownload then
                    // read.
                    state = eventState;
                    if (eventState == DownloadProgressEvent.STATE_FAILED) {
                        ToastUtils.showShort(DownloadService.this, "下载失败");
                    }
                    // Sizes are divided by 20: 2,000 bytes go out as 100. An unknown total of -1
                    // goes out as 0.
                    EventBus.getDefault().post(new DownloadProgressEvent(eventState, size / 20, totalSize / 20, progress));
                }
            });
        }
    }
}
