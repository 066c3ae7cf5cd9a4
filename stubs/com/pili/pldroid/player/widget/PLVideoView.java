/*
 * Plain stand-in for the Qiniu PLDroidPlayer (com.pili.pldroid.player.widget.PLVideoView); the
 * player and its native decoder cannot run here. Instead it is an empty FrameLayout that keeps the
 * player's state so the screens around it run:
 * - setVideoPath() opens the path: the buffering indicator (and cover view) show, then, on the
 *   main looper, they hide and onPrepared(0) is called; with an empty path onError(-3)
 *   (ERROR_CODE_IO_ERROR) is called instead. start() plays once prepared (at once, or as soon as
 *   the preparing ends, after onPrepared, as the platform's VideoView does: the listener still
 *   sees the video not playing).
 * - while playing, the position advances with the clock from where start() or seekTo() left it;
 *   pause() holds it, stopPlayback() ends playback and forgets the path.
 * - no media is decoded, so the duration is unknown and reported as 0 (as for a live stream);
 *   for the same reason onCompletion is never called. Once prepared the buffer counts as full
 *   (getBufferPercentage() 100).
 * - the aspect ratio, looping and AVOptions are kept but change nothing.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoView extends FrameLayout {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private AVOptions mAVOptions;
    private int mAspectRatio;
    private boolean mLooping;
    private View mBufferingIndicator;
    private View mCoverView;
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnCompletionListener mOnCompletionListener;
    private int mOpenCount;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private boolean mPlaying;
    private long mPosition;
    private long mPlayingSince;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(final String path) {
        mPath = path;
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
        final int openCount = ++mOpenCount;
        setLoadingViews(View.VISIBLE);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (openCount != mOpenCount) {
                    // given another path, or stopped, meanwhile
                    return;
                }
                if (TextUtils.isEmpty(path)) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(PLOnErrorListener.ERROR_CODE_IO_ERROR);
                    }
                    return;
                }
                setLoadingViews(View.GONE);
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(0);
                }
                if (mPlayWhenPrepared) {
                    play();
                }
            }
        });
    }

    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setCoverView(View view) {
        mCoverView = view;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void start() {
        mPlayWhenPrepared = true;
        if (mPrepared) {
            play();
        }
    }

    public void pause() {
        mPlayWhenPrepared = false;
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
        }
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, position);
        mPlayingSince = SystemClock.uptimeMillis();
    }

    public void stopPlayback() {
        mOpenCount++;
        mPlayWhenPrepared = false;
        mPlaying = false;
        mPrepared = false;
        mPosition = 0;
        mPath = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        if (!mPlaying) {
            return mPosition;
        }
        return mPosition + SystemClock.uptimeMillis() - mPlayingSince;
    }

    public int getBufferPercentage() {
        return mPrepared ? 100 : 0;
    }

    private void play() {
        if (!mPlaying) {
            mPlayingSince = SystemClock.uptimeMillis();
            mPlaying = true;
        }
    }

    private void setLoadingViews(int visibility) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(visibility);
        }
        if (mCoverView != null) {
            mCoverView.setVisibility(visibility);
        }
    }
}
