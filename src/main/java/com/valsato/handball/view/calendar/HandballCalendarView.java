package com.valsato.handball.view.calendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsato.handball.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar for a lesson: a title with arrows to the month before and after, the week
 * days, and the days of the month. A day can be picked when it lies between the lesson's start
 * and end, is not after today and is not among the days already applied for (the "has check"
 * days, drawn grey); with "all future" set no day can be picked. With single click on, a picked
 * day is reported through singleClick; otherwise each pick toggles the day's check and is
 * reported through checkClick. Changing the month reports the new month's first day
 * ("yyyy-MM-dd"); loadData draws the month again with what was set since.
 */
public class HandballCalendarView extends LinearLayout {

    /**
     * Sunday first, matching DAY_OF_WEEK - 1 used as the first day's column in loadData.
     */
    private static final String[] WEEK_STR = {"日", "一", "二", "三", "四", "五", "六"};

    private Calendar mMonth;
    private long mStartTime;
    private long mEndTime;
    private boolean mAllFuture;
    private boolean mSingleClick = true;
    private List<CalendarDayEntity> mHasCheckDays = new ArrayList<>();
    private List<CalendarDayEntity> mCheckDays = new ArrayList<>();
    private OnClickItemListener mListener;

    private TextView mTvLast;
    private TextView mTvTitle;
    private TextView mTvNext;
    private LinearLayout mDays;

    public HandballCalendarView(Context context) {
        this(context, null);
    }

    public HandballCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonth = Calendar.getInstance();
        // mMonth is always kept on day 1 at midnight; adding months keeps it there, and the title
        // and month callbacks rely on it.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        toDayStart(mMonth);

        LinearLayout title = new LinearLayout(context);
        title.setGravity(Gravity.CENTER);
        // Title cells weigh 1:3:1, so the month name gets the middle three fifths.
        mTvLast = cell(context, "<");
        mTvTitle = cell(context, "");
        mTvNext = cell(context, ">");
        title.addView(mTvLast, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        title.addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        title.addView(mTvNext, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(title);

        LinearLayout week = new LinearLayout(context);
        for (String weekStr : WEEK_STR) {
            week.addView(cell(context, weekStr), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);

        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays);

        mTvLast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        mTvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        loadData();
    }

    private TextView cell(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // 10dp turned into pixels for this screen's density.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        return textView;
    }

    private static void toDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The month as yyyyMM, to compare months.
     */
    private static int monthOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, but the number still orders months: month index 4 of year
        // Y gives Y*100+4, below any month of year Y+1, since the index stays under 100.
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH);
    }

    private static String dayStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    private boolean canLast() {
        // A start time of 0 means no bound, so going back is always allowed.
        return mStartTime == 0 || monthOf(mMonth.getTimeInMillis()) > monthOf(mStartTime);
    }

    private boolean canNext() {
        // An end time of 0 means no bound forward.
        return mEndTime == 0 || monthOf(mMonth.getTimeInMillis()) < monthOf(mEndTime);
    }

    private void changeMonth(int amount) {
        // At the lesson's first or last month nothing happens and no callback is made.
        if (amount < 0 ? !canLast() : !canNext()) {
            return;
        }
        mMonth.add(Calendar.MONTH, amount);
        loadData();
        if (mListener == null) {
            return;
        }
        // mMonth is on day 1, so this reports the new month's first day.
        String month = dayStr(mMonth.getTimeInMillis());
        if (amount < 0) {
            mListener.lastMonth(month);
        } else {
            mListener.nextMonth(month);
        }
    }

    /**
     * Whether the day can be picked; days are compared as "yyyy-MM-dd".
     */
    private boolean canPick(CalendarDayEntity day) {
        String dayStr = day.getTimeStr();
        // "yyyy-MM-dd" is zero-padded, so comparing the strings orders days like dates. Today
        // comes from the device clock.
        if (mAllFuture || dayStr.compareTo(dayStr(System.currentTimeMillis())) > 0) {
            return false;
        }
        if (mStartTime != 0 && dayStr.compareTo(dayStr(mStartTime)) < 0) {
            return false;
        }
        if (mEndTime != 0 && dayStr.compareTo(dayStr(mEndTime)) > 0) {
            return false;
        }
        // contains uses CalendarDayEntity.equals, so any time on an applied day matches.
        return !mHasCheckDays.contains(day);
    }

    private void pick(CalendarDayEntity day) {
        if (!canPick(day)) {
            return;
        }
        if (mSingleClick) {
            if (mListener != null) {
                mListener.singleClick(day);
            }
            return;
        }
        // Toggle: remove uses equals, so it takes out the listed entry of the same day even though
        // it is another object.
        boolean isCheck = !mCheckDays.contains(day);
        if (isCheck) {
            mCheckDays.add(day);
        } else {
            mCheckDays.remove(day);
        }
        // Redrawn before the listener runs, so the cell already shows its new state.
        loadData();
        if (mListener != null) {
            mListener.checkClick(day, isCheck);
        }
    }

    /**
     * Draws the shown month: the title, the arrows (grey where the lesson has no month that way)
     * and a row of seven cells per week.
     */
    public void loadData() {
        mTvTitle.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(mMonth.getTime()));
        int grey = getResources().getColor(R.color.color_999999);
        int black = getResources().getColor(R.color.color_333333);
        mTvLast.setTextColor(canLast() ? black : grey);
        mTvNext.setTextColor(canNext() ? black : grey);

        mDays.removeAllViews();
        // A copy walks the days, so mMonth stays on day 1.
        Calendar day = (Calendar) mMonth.clone();
        // Blank cells before day 1: a month starting on Wednesday gives 3. A 31-day month then
        // needs 34 cells, five rows, the last with 6 cells.
        int firstIndex = day.get(Calendar.DAY_OF_WEEK) - 1;
        int dayOfMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < firstIndex + dayOfMonth; i++) {
            // A new row every seven cells, one per week.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                mDays.addView(row);
            }
            TextView cell = cell(getContext(), "");
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i < firstIndex) {
                continue;
            }
            final CalendarDayEntity entity = new CalendarDayEntity();
            entity.setTime(day.getTimeInMillis());
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setTag(entity.getTimeStr());
            // An applied day shows as applied even if also checked; checked is red, and other days
            // that cannot be picked get grey text.
            if (mHasCheckDays.contains(entity)) {
                cell.setTextColor(getResources().getColor(R.color.white));
                cell.setBackgroundColor(getResources().getColor(R.color.color_999999));
            } else if (mCheckDays.contains(entity)) {
                cell.setTextColor(getResources().getColor(R.color.white));
                cell.setBackgroundColor(getResources().getColor(R.color.color_e60012));
            } else if (!canPick(entity)) {
                cell.setTextColor(grey);
            }
            // Every day cell gets a listener; pick decides whether the click counts.
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(entity);
                }
            });
            // Advanced only for real days, after this cell has used it.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Rows of a short last week keep their cells the width of a full week's.
        if (row != null) {
            while (row.getChildCount() < 7) {
                row.addView(cell(getContext(), ""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /**
     * No redraw; call loadData after setting the bounds.
     */
    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    /**
     * With allFuture every day counts as in the future and none can be picked.
     */
    public void setAllFuter(boolean allFuture) {
        // Unlike the other setters, this redraws at once.
        mAllFuture = allFuture;
        loadData();
    }

    public void setSingleClick(boolean singleClick) {
        mSingleClick = singleClick;
    }

    /**
     * The days already applied for, in place of any set before.
     */
    public void setHasCheckDays(List<CalendarDayEntity> days) {
        // A copy of the list; checked days that are now applied are dropped from the checked ones.
        // No redraw.
        mHasCheckDays = new ArrayList<>(days);
        mCheckDays.removeAll(days);
    }

    /**
     * Adds days that were just applied for: they turn from checked into applied.
     */
    public void addHasCheckDays(List<CalendarDayEntity> days) {
        // Added to what is there, and redrawn at once.
        mHasCheckDays.addAll(days);
        mCheckDays.removeAll(days);
        loadData();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    public interface OnClickItemListener {
        void singleClick(CalendarDayEntity calendarDayEntity);

        void lastMonth(String time);

        void nextMonth(String time);

        void checkClick(CalendarDayEntity calendarDayEntity, boolean isCheck);
    }
}
