/*
 * Stands in for Android-PickerView 3.x's com.bigkoo.pickerview.OptionsPickerView, which no
 * registry here serves. A small working replacement written for this project from
 * WheelChooseUtils' calls: up to three linked wheels (the second lists the entries for the first's
 * current item, the third those for the first two), in the caller's layout with the wheels
 * options1..options3; returnData reports the three current indices (0 for an unused wheel).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;
        private int layoutRes;
        private CustomListener customListener;
        private boolean cyclic1, cyclic2, cyclic3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener mListener;
    private final PickerOverlay mOverlay;
    private final WheelView[] mWheels = new WheelView[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private OptionsPickerView(Builder builder) {
        mListener = builder.listener;
        mOverlay = new PickerOverlay(builder.context, builder.layoutRes, builder.customListener,
                builder.outSideCancelable, Gravity.BOTTOM);
        boolean[] cyclic = {builder.cyclic1, builder.cyclic2, builder.cyclic3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = mOverlay.wheel("options" + (i + 1));
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setCyclic(cyclic[i]);
            mWheels[i] = wheel;
        }
        mWheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheels[1].setCurrentItem(0);
                mWheels[2].setCurrentItem(0);
                refreshLinked();
            }
        });
        mWheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheels[2].setCurrentItem(0);
                refreshLinked();
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mWheels[0].setItems(texts(options1Items), "");
        mWheels[0].setCurrentItem(0);
        mWheels[1].setCurrentItem(0);
        mWheels[2].setCurrentItem(0);
        refreshLinked();
    }

    public void show() {
        mOverlay.show();
    }

    public void dismiss() {
        mOverlay.dismiss();
    }

    /**
     * Tells the select listener the wheels' current indices; the picker stays shown.
     */
    public void returnData() {
        if (mListener != null) {
            // Passes the picker's layout as the view; the library passes the view given to
            // show(View), or null after show().
            mListener.onOptionsSelect(currentItem(0), currentItem(1), currentItem(2), mOverlay.getContent());
        }
    }

    private int currentItem(int wheel) {
        return mWheels[wheel].getVisibility() == View.VISIBLE ? mWheels[wheel].getCurrentItem() : 0;
    }

    private void refreshLinked() {
        int first = mWheels[0].getCurrentItem();
        if (mOptions2 == null || first >= mOptions2.size()) {
            mWheels[1].setVisibility(View.GONE);
            mWheels[2].setVisibility(View.GONE);
            return;
        }
        mWheels[1].setVisibility(View.VISIBLE);
        mWheels[1].setItems(texts(mOptions2.get(first)), "");
        int second = mWheels[1].getCurrentItem();
        if (mOptions3 == null || first >= mOptions3.size() || second >= mOptions3.get(first).size()) {
            mWheels[2].setVisibility(View.GONE);
            return;
        }
        mWheels[2].setVisibility(View.VISIBLE);
        mWheels[2].setItems(texts(mOptions3.get(first).get(second)), "");
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }
}
