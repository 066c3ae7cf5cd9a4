/*
 * Stands in for Android-PickerView 3.x's com.bigkoo.pickerview.lib.WheelView, which no registry
 * here serves. A small working replacement written for this project: the picker layouts
 * (address_picker_view, time_picker_view) name it as a tag, and the pickers in
 * com.bigkoo.pickerview fill it through its public setters. It shows a list of text items around
 * a current one; dragging or flinging turns it, it settles on the nearest item, a tap on an item
 * above or below turns to that item, and the pickers are told when the current item changes.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;

    private List<String> mItems = new ArrayList<>();
    private String mLabel = "";
    private int mCurrent;
    private int mReported = -1;
    private boolean mCyclic;
    private float mLineSpacingMultiplier = 1.6f;
    // How far the items are moved down from their settled places, in pixels, during a drag.
    private float mOffset;
    private int mLastScrollY;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xFFA8A8A8);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF2A2A2A);
        mDividerPaint.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    public void setItems(List<String> items, String label) {
        mItems = items;
        mLabel = label;
        mScroller.forceFinished(true);
        mOffset = 0f;
        mCurrent = Math.max(0, Math.min(mCurrent, items.size() - 1));
        mReported = mCurrent;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mOffset = 0f;
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        mReported = mCurrent;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * (1f + mLineSpacingMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mItems.size();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrent + k;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight + mOffset;
            float distance = Math.abs(y - centerY);
            Paint paint = distance < itemHeight / 2 ? mCenterPaint : mOuterPaint;
            int alpha = (int) (255 * Math.max(0f, 1f - distance / (itemHeight * (half + 0.5f))));
            paint.setAlpha(alpha);
            canvas.drawText(mItems.get(index) + mLabel, centerX, y + baselineShift, paint);
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveBy(event.getY() - mLastY);
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    mLastScrollY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    moveBy(-steps * itemHeight());
                    settle();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                settle();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            boolean stopped = !moveBy(y - mLastScrollY);
            mLastScrollY = y;
            if (stopped) {
                mScroller.forceFinished(true);
            }
            if (mScroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    /**
     * Moves the items by dy pixels, turning the current item as they pass the centre. Returns
     * false when a non-cyclic wheel hit its first or last item.
     */
    private boolean moveBy(float dy) {
        float itemHeight = itemHeight();
        int count = mItems.size();
        mOffset += dy;
        boolean moved = true;
        while (mOffset > itemHeight / 2) {
            if (!mCyclic && mCurrent == 0) {
                mOffset = 0f;
                moved = false;
                break;
            }
            mCurrent = (mCurrent - 1 + count) % count;
            mOffset -= itemHeight;
        }
        while (mOffset < -itemHeight / 2) {
            if (!mCyclic && mCurrent == count - 1) {
                mOffset = 0f;
                moved = false;
                break;
            }
            mCurrent = (mCurrent + 1) % count;
            mOffset += itemHeight;
        }
        invalidate();
        return moved;
    }

    private void settle() {
        mOffset = 0f;
        invalidate();
        if (mCurrent != mReported) {
            mReported = mCurrent;
            if (mListener != null) {
                mListener.onItemSelected(mCurrent);
            }
        }
    }
}
