package handball.huayu.com.coorlib.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A scrolling view (the refreshable view) with a strip above it and one below. When the view is
 * scrolled to its top, dragging further down opens the top strip; let go far enough and the
 * strip stays open while the listener's pull-down (or onRefresh) call loads again. At the
 * bottom, dragging up does the same with the lower strip and the pull-up (or onRefresh) call, which loads the
 * next page. The strip stays open until the screen calls onRefreshComplete. The mode says
 * which of the two pulls are allowed.
 * <p>
 * Views a layout puts inside the tag go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Drag distance per pixel the strip opens: the strip follows the finger at half speed. */
    private static final float FRICTION = 2f;

    /**
     * PULL_FROM_START is the default. Only BOTH lets the lower strip open; the top pull needs just
     * a mode other than DISABLED.
     */
    public enum Mode {
        /** No pull at either end. */
        DISABLED,
        /** Pull down at the top only. */
        PULL_FROM_START,
        /** Pull down at the top and up at the bottom. */
        BOTH
    }

    /**
     * One call for both ends. Setting this listener clears any OnRefreshListener2, so only one
     * kind is ever set.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * A separate call for each end. Setting this listener clears any OnRefreshListener.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private FrameLayout mWrapper;
    private LoadingStrip mHeader;
    private LoadingStrip mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    /**
     * True from a release past the strip height until onRefreshComplete; while true, no new pull
     * starts and no touch is taken.
     */
    private boolean mRefreshing;
    /** While a drag is on: true for the top strip, false for the bottom one. */
    private boolean mPullingStart;
    private boolean mBeingDragged;
    /**
     * Y of the last ACTION_DOWN. The drag distance is measured from it, with the slop included.
     */
    private float mInitialY;
    private final int mTouchSlop;
    private final int mStripHeight;
    private boolean mBuilt;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 56 dp in pixels, e.g. 168 px at density 3. It is also the opening a release must reach
        // to start a refresh.
        mStripHeight = (int) (56 * getResources().getDisplayMetrics().density);

        mHeader = new LoadingStrip(context, "下拉刷新", "松开刷新", "正在刷新...");
        mFooter = new LoadingStrip(context, "上拉加载更多", "松开加载更多", "正在加载...");
        // Runs inside this constructor, before a subclass's own field initializers and constructor
        // body, so an override must not rely on them.
        mRefreshableView = createRefreshableView(context, attrs);
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStripHeight));
        // Height 0 with weight 1: the wrapper takes all the height the two strips leave.
        addView(mWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStripHeight));
        // The strips lie just outside the view, above and below the wrapped view.
        setPadding(0, -mStripHeight, 0, -mStripHeight);
        // From here on, addView sends views into the refreshable view; until now they went into
        // this layout.
        mBuilt = true;
    }

    /** Makes the view that scrolls and is wrapped. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    /** The frame around the refreshable view, where a list's empty view goes. */
    FrameLayout getRefreshableViewWrapper() {
        return mWrapper;
    }

    /**
     * All of ViewGroup's addView overloads, layout inflation included, end up here. Before mBuilt,
     * or when the refreshable view is not a ViewGroup, the child stays in this layout.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mBuilt && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Replaces the listener and clears the other kind.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Closes an open strip; the view can be pulled again. */
    public void onRefreshComplete() {
        mRefreshing = false;
        setOpening(0);
    }

    /**
     * Opens the pulled strip by this many pixels by scrolling the whole view: the scroll offset
     * is negative while the top strip shows and positive for the bottom one, and screens follow
     * it with a View.OnScrollChangeListener.
     */
    private void setOpening(int opening) {
        // The sign follows mPullingStart, so it must be set before any opening. For example,
        // opening 100 on the top strip scrolls to -100.
        scrollTo(0, mPullingStart ? -opening : opening);
        // Once closed, both strips go back to their pull text, which also hides the spinner.
        if (opening == 0) {
            mHeader.showLabel(mHeader.mPullLabel);
            mFooter.showLabel(mFooter.mPullLabel);
        }
    }

    /**
     * The texts the lower strip shows while pulled short, pulled far enough and loading (see
     * PullfreshIndicator).
     */
    public void setEndLabels(String pull, String release, String refreshing) {
        // Only stores the texts. The strip's current text stays until its next change of state.
        mFooter.setLabels(pull, release, refreshing);
    }

    private boolean isReadyForPullStart() {
        // Cannot scroll further up. An empty or short list counts as being at both ends.
        return !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    private boolean canPull() {
        return mMode != Mode.DISABLED && !mRefreshing;
    }

    /** Starts a drag once the finger has moved past the touch slop towards an open end. */
    private void checkDragStart(float y) {
        float dy = y - mInitialY;
        // Moves within the slop stay with the child as taps and clicks.
        if (Math.abs(dy) <= mTouchSlop) {
            return;
        }
        // A move towards an end that is not ready starts nothing; later moves are still measured
        // from the same mInitialY.
        if (dy > 0 && isReadyForPullStart()) {
            mBeingDragged = true;
            mPullingStart = true;
        } else if (dy < 0 && mMode == Mode.BOTH && isReadyForPullEnd()) {
            mBeingDragged = true;
            mPullingStart = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing or disabled, nothing is taken, so the child scrolls as usual.
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkDragStart(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        // Once true, the child gets a cancel and the rest of the gesture comes to onTouchEvent.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. over an empty list.
                mInitialY = event.getY();
                mBeingDragged = false;
                // Returning true keeps the rest of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkDragStart(event.getY());
                }
                if (mBeingDragged) {
                    // Halved by FRICTION from the down position, so a 300 px drag opens 150 px.
                    float distance = (event.getY() - mInitialY) / FRICTION;
                    // Dragging back past the start clamps to 0; it never opens the other strip.
                    int opening = (int) Math.max(0, mPullingStart ? distance : -distance);
                    LoadingStrip strip = mPullingStart ? mHeader : mFooter;
                    setOpening(opening);
                    strip.showLabel(opening >= mStripHeight ? strip.mReleaseLabel : strip.mPullLabel);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    LoadingStrip strip = mPullingStart ? mHeader : mFooter;
                    // getScrollY holds the signed opening. A cancel always closes the strip, even
                    // when it was pulled far enough.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(getScrollY()) >= mStripHeight) {
                        startRefreshing(strip);
                    } else {
                        setOpening(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Holds the strip open at exactly its height, shows the spinner, then calls the listener
     * during ACTION_UP. The strip stays open until onRefreshComplete.
     */
    private void startRefreshing(LoadingStrip strip) {
        mRefreshing = true;
        setOpening(mStripHeight);
        strip.showRefreshing();
        if (strip == mHeader) {
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh(this);
            } else if (mOnRefreshListener2 != null) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        } else if (mOnRefreshListener2 != null) {
            mOnRefreshListener2.onPullUpToRefresh(this);
        } else if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    /** One strip: a spinner shown while loading and a text. */
    private static class LoadingStrip extends LinearLayout {
        private final ProgressBar mProgress;
        private final TextView mLabel;
        private String mPullLabel;
        private String mReleaseLabel;
        private String mRefreshingLabel;

        LoadingStrip(Context context, String pull, String release, String refreshing) {
            super(context);
            setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            mProgress = new ProgressBar(context);
            mProgress.setVisibility(GONE);
            addView(mProgress, new LayoutParams((int) (20 * density), (int) (20 * density)));
            mLabel = new TextView(context);
            mLabel.setTextColor(Color.GRAY);
            mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mLabel.setPadding((int) (8 * density), 0, 0, 0);
            addView(mLabel);
            setLabels(pull, release, refreshing);
            // setLabels does not touch the text view, so the first text is set here.
            mLabel.setText(pull);
        }

        void setLabels(String pull, String release, String refreshing) {
            mPullLabel = pull;
            mReleaseLabel = release;
            mRefreshingLabel = refreshing;
        }

        void showLabel(String label) {
            // Every text except the loading one hides the spinner.
            mProgress.setVisibility(GONE);
            mLabel.setText(label);
        }

        void showRefreshing() {
            mProgress.setVisibility(VISIBLE);
            mLabel.setText(mRefreshingLabel);
        }
    }
}
