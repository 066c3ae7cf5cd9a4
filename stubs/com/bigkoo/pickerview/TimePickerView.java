/*
 * Stands in for Android-PickerView 3.x's com.bigkoo.pickerview.TimePickerView, which no registry
 * here serves. A small working replacement written for this project from WheelChooseUtils' calls:
 * date and time wheels (year, month, day, hour, min, second in the caller's layout; the type says
 * which are shown) limited to the range given, starting on the date given; returnData reports the
 * chosen date. A hidden wheel keeps the starting date's value.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {

    /**
     * Only two of the library's types are defined here. The library's Type also lists ALL,
     * HOURS_MINS, YEAR_MONTH and YEAR_MONTH_DAY_HOUR_MIN, and none of those can be chosen with
     * this stub.
     */
    public enum Type {
        YEAR_MONTH_DAY(true, true, true, false, false, false),
        MONTH_DAY_HOUR_MIN(false, true, true, true, true, false);

        private final boolean[] shown;

        Type(boolean... shown) {
            this.shown = shown;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int dividerColor = 0xFFD5D5D5;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean outSideCancelable = true;
        private int layoutRes;
        private CustomListener customListener;
        private Type type = Type.YEAR_MONTH_DAY;
        private int gravity = Gravity.BOTTOM;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Here the unit label is drawn with every item, which is what false asks for.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    /**
     * The unit labels are fixed here, and the Builder offers no setLabel. The library's Builder
     * does have setLabel, which lets the caller choose them.
     */
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener mListener;
    private final PickerOverlay mOverlay;
    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];
    private final int[] mValues = new int[6];
    private final int[] mMin = new int[6];

    private TimePickerView(Builder builder) {
        mListener = builder.listener;
        mOverlay = new PickerOverlay(builder.context, builder.layoutRes, builder.customListener,
                builder.outSideCancelable, builder.gravity);
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start == null || end == null) {
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        for (int i = 0; i < 6; i++) {
            mStart[i] = start.get(FIELDS[i]);
            mEnd[i] = end.get(FIELDS[i]);
            mValues[i] = date.get(FIELDS[i]);
            final int level = i;
            WheelView wheel = mOverlay.wheel(IDS[i]);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setVisibility(builder.type.shown[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[level] = mMin[level] + index;
                    refresh(level + 1);
                }
            });
            mWheels[i] = wheel;
        }
        refresh(0);
    }

    public void show() {
        mOverlay.show();
    }

    public void dismiss() {
        mOverlay.dismiss();
    }

    /**
     * Tells the select listener the chosen date; the picker stays shown.
     */
    public void returnData() {
        if (mListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
            mListener.onTimeSelect(c.getTime(), mOverlay.getContent());
        }
    }

    /**
     * Refills the wheels from the given level down: each level's range is cut to the range's start
     * (end) only while every level above it sits on the start's (end's) value.
     */
    private void refresh(int fromLevel) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < fromLevel; i++) {
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
        }
        for (int i = fromLevel; i < 6; i++) {
            int min = atStart ? mStart[i] : lowest(i);
            int max = atEnd ? mEnd[i] : highest(i);
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            mMin[i] = min;
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(String.valueOf(i == 1 ? v + 1 : v));
            }
            mWheels[i].setItems(items, LABELS[i]);
            mWheels[i].setCurrentItem(mValues[i] - min);
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
        }
    }

    private int lowest(int level) {
        return FIELDS[level] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int highest(int level) {
        switch (FIELDS[level]) {
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mValues[0], mValues[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }
}
