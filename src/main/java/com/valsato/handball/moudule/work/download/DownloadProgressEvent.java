package com.valsato.handball.moudule.work.download;

/**
 * What DownloadService reports on the EventBus about its download. The sizes are in units of 20
 * bytes, as DownLoadActivity multiplies them by 20 before showing them.
 */
public class DownloadProgressEvent {

    public static final int STATE_DOWNLOADING = 0;
    public static final int STATE_FINISHED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FAILED = 3;

    /**
     * Always one of the four STATE_ constants. DownloadService's internal canceled state is never
     * posted.
     */
    private int state;
    public long downloadSize;
    public long totalSize;
    /** Percent done, 0..100. */
    public int progress;

    public DownloadProgressEvent(int state, long downloadSize, long totalSize, int progress) {
        this.state = state;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.progress = progress;
    }

    public int getState() {
        return state;
    }
}
