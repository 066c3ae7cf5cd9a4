/*
 * Stands in for XTabLayout (com.androidkun.xtablayout.XTabLayout), which no registry here serves.
 * A small working replacement written for this project from the app's callers: a scrollable
 * strip of text tabs with a selection indicator, kept in step with a ViewPager both ways. Only
 * the members the app calls are public.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: a text label in the strip.
     */
    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private int mPosition = -1;

        private Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine();
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = parent.dp(12);
            mView.setPadding(padding, 0, padding, 0);
            mView.setTextColor(parent.mTextColors);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mParent.selectTab(Tab.this);
                }
            });
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ColorStateList mTextColors;
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private int mMode = MODE_FIXED;
    private int mGravity = GRAVITY_FILL;
    private int mDisplayNum;

    // Where the indicator is drawn: under tab mIndicatorPosition, moved mIndicatorOffset (0..1)
    // of the way towards the next tab while the pager is being dragged.
    private int mIndicatorPosition;
    private float mIndicatorOffset;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }

        @Override
        public void onInvalidated() {
            populateFromPager();
        }
    };
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mIndicatorPosition = position;
            mIndicatorOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            if (position < mTabs.size() && mTabs.get(position) != mSelectedTab) {
                selectTab(mTabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to the scroll view. The library reads its xTab… attributes
     * (mode, colours, indicator and the like) from the layout XML. This stub styles itself only
     * through its setters, so those attributes have no effect here.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mIndicatorHeight = dp(2);
        mTextColors = textColors(0xFF666666, 0xFF000000);
        mIndicatorPaint.setColor(0xFF000000);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyModeAndGravity();
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, tabLayoutParams());
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        applyModeAndGravity();
    }

    public void setTabGravity(int gravity) {
        mGravity = gravity;
        applyModeAndGravity();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mTextColors = textColors(normalColor, selectedColor);
        for (Tab tab : mTabs) {
            tab.mView.setTextColor(mTextColors);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * In scrollable mode, sizes each tab to 1/num of this view's width, so num tabs fill it.
     */
    public void setxTabDisplayNum(int num) {
        mDisplayNum = num;
        requestLayout();
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles and keeps both in step: selecting a
     * tab turns the pager, turning the pager selects the tab, and a change of the adapter's data
     * rebuilds the tabs.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(mPageListener);
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        int current = mViewPager.getCurrentItem();
        if (current < mTabs.size()) {
            selectTab(mTabs.get(current));
        }
    }

    private void selectTab(Tab tab) {
        Tab old = mSelectedTab;
        if (old == tab) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
        } else {
            mSelectedTab = tab;
            if (old != null) {
                old.mView.setSelected(false);
            }
            tab.mView.setSelected(true);
            // The indicator jumps straight to the chosen tab here. The TabLayout code the library
            // builds on slides the indicator across with an animation when a tab is picked.
            mIndicatorPosition = tab.mPosition;
            mIndicatorOffset = 0f;
            invalidate();
            scrollToTab(tab);
            if (mListener != null) {
                if (old != null) {
                    mListener.onTabUnselected(old);
                }
                mListener.onTabSelected(tab);
            }
        }
        if (mViewPager != null && mViewPager.getAdapter() == mPagerAdapter
                && mViewPager.getCurrentItem() != tab.mPosition && tab.mPosition < mPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View v = tab.mView;
                smoothScrollTo(v.getLeft() + v.getWidth() / 2 - getWidth() / 2, 0);
            }
        });
    }

    private void applyModeAndGravity() {
        mStrip.setGravity(mGravity == GRAVITY_CENTER ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabLayoutParams());
        }
        requestLayout();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (mMode == MODE_FIXED && mGravity == GRAVITY_FILL) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mMode == MODE_SCROLLABLE && mDisplayNum > 0 && width > 0) {
            for (Tab tab : mTabs) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.mView.getLayoutParams();
                lp.width = width / mDisplayNum;
                lp.weight = 0f;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelectedTab == null || mIndicatorPosition >= mTabs.size()) {
            return;
        }
        View from = mTabs.get(mIndicatorPosition).mView;
        float left = from.getLeft();
        float right = from.getRight();
        if (mIndicatorOffset > 0f && mIndicatorPosition + 1 < mTabs.size()) {
            View to = mTabs.get(mIndicatorPosition + 1).mView;
            left += (to.getLeft() - left) * mIndicatorOffset;
            right += (to.getRight() - right) * mIndicatorOffset;
        }
        float bottom = mStrip.getBottom();
        canvas.drawRect(left, bottom - mIndicatorHeight, right, bottom, mIndicatorPaint);
    }

    private static ColorStateList textColors(int normalColor, int selectedColor) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
