/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.ui.widget.DanmakuView); the library
 * and its native renderer are not served here. Instead it is an ordinary View that keeps the
 * danmaku it is given (the parser's, then each addDanmaku) and draws their texts with a Paint:
 * a scrolling danmaku crosses the view right to left in SCROLL_DURATION ms (divided by the scroll
 * speed factor) from its time on the danmaku clock, a top one stays centred for as long; each on
 * screen gets its own line, up to the context's line limit. The clock runs from start(), stops
 * while paused; hide() stops drawing the danmaku without hiding the view. Danmaku that have
 * passed are dropped. prepare() answers Callback.prepared() on the main looper.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class DanmakuView extends View {
    private static final long SCROLL_DURATION = 4000;

    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    private final Set<BaseDanmaku> mShown = Collections.newSetFromMap(new IdentityHashMap<BaseDanmaku, Boolean>());
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback mCallback;
    private DanmakuContext mConfig;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mDanmakuVisible = true;
    private long mClockBase;
    private long mPausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stub never calls Callback.drawingFinished(), whereas the library's view reports through
     * it when its drawing is done.
     */
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /**
     * The parser is read at once on the calling thread, and prepared() is posted to the main
     * looper; the library's view prepares on its own handler thread and calls prepared() from that
     * thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        parser.setConfig(config);
        synchronized (mDanmakus) {
            mDanmakus.addAll(parser.getDanmakus().items);
        }
        mPrepared = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    /**
     * There is no drawing cache in the stand-in; the texts are drawn directly.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void start() {
        mClockBase = SystemClock.uptimeMillis();
        mStarted = true;
        mPaused = false;
        postInvalidate();
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mPausedAt = SystemClock.uptimeMillis();
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            mClockBase += SystemClock.uptimeMillis() - mPausedAt;
            mPaused = false;
            postInvalidate();
        }
    }

    public void show() {
        mDanmakuVisible = true;
        postInvalidate();
    }

    public void hide() {
        mDanmakuVisible = false;
        postInvalidate();
    }

    public void release() {
        mStarted = false;
        mPaused = false;
        mPrepared = false;
        mCallback = null;
        synchronized (mDanmakus) {
            mDanmakus.clear();
        }
    }

    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        return (mPaused ? mPausedAt : SystemClock.uptimeMillis()) - mClockBase;
    }

    public void addDanmaku(BaseDanmaku item) {
        synchronized (mDanmakus) {
            mDanmakus.add(item);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mStarted || !mDanmakuVisible) {
            return;
        }
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        long duration = (long) (SCROLL_DURATION / mConfig.getScrollSpeedFactor());
        List<BaseDanmaku> onScreen = new ArrayList<>();
        boolean waiting = false;
        synchronized (mDanmakus) {
            for (int i = mDanmakus.size() - 1; i >= 0; i--) {
                BaseDanmaku danmaku = mDanmakus.get(i);
                long elapsed = now - danmaku.getTime();
                if (elapsed > duration) {
                    mDanmakus.remove(i);
                    mShown.remove(danmaku);
                } else if (elapsed < 0) {
                    waiting = true;
                } else {
                    onScreen.add(0, danmaku);
                }
            }
        }
        int scrollLine = 0;
        int topLine = 0;
        for (BaseDanmaku danmaku : onScreen) {
            mPaint.setTextSize(danmaku.textSize * mConfig.getScaleTextSize());
            String text = String.valueOf(danmaku.text);
            float textWidth = mPaint.measureText(text);
            float lineHeight = mPaint.getFontSpacing() + danmaku.padding * 2;
            float x;
            int line;
            if (danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                if (scrollLine >= maxLines(BaseDanmaku.TYPE_SCROLL_RL, lineHeight)) {
                    continue;
                }
                line = scrollLine++;
                x = getWidth() - (getWidth() + textWidth) * (now - danmaku.getTime()) / duration;
            } else {
                if (topLine >= maxLines(BaseDanmaku.TYPE_FIX_TOP, lineHeight)) {
                    continue;
                }
                line = topLine++;
                x = (getWidth() - textWidth) / 2;
            }
            float y = lineHeight * (line + 1) - danmaku.padding - mPaint.descent();
            drawText(canvas, text, x, y, danmaku.textColor);
            if (mShown.add(danmaku) && mCallback != null) {
                mCallback.danmakuShown(danmaku);
            }
        }
        if (!mPaused && (waiting || !onScreen.isEmpty())) {
            postInvalidateOnAnimation();
        }
    }

    private int maxLines(int type, float lineHeight) {
        int fit = Math.max(1, (int) (getHeight() / lineHeight));
        Integer limit = mConfig.getMaximumLines() == null ? null : mConfig.getMaximumLines().get(type);
        return limit == null ? fit : Math.min(limit, fit);
    }

    private void drawText(Canvas canvas, String text, float x, float y, int color) {
        if (mConfig.getDanmakuStyle() == IDisplayer.DANMAKU_STYLE_STROKEN) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3);
            mPaint.setColor(Color.BLACK);
            canvas.drawText(text, x, y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawText(text, x, y, mPaint);
    }
}
