package com.valsato.handball.moudule.tabs;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Test help: what a list shows, read from its laid-out rows, and a pull-up at its end. */
class Rows {

    /** The texts of the views with this id in the list's rows, top to bottom. */
    static List<String> texts(RecyclerView list, int textId) {
        // A RecyclerView creates only the rows that fit its height. A 20000 px tall layout lets
        // every row exist before the texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, textId, texts);
        return texts;
    }

    /** Drags the list up from its last row, as a finger asks a paged list for its next page. */
    static void pullUp(PullToRefreshRecyclerView ptr) {
        RecyclerView list = ptr.getRefreshableView();
        // Scrolls to the last row so the list counts as being at its end, where the pull-up loads
        // more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(ptr);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at y 380, inside the 400 px frame laid out above.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 380, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 36 px take the finger from 380 to 20 (380 - 10 * 36), at 10 ms steps.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 380 - 36 * i, 0));
        }
        // The finger lifts at y 20, where the last move ended, 120 ms after touching down.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 20, 0));
        layout(ptr);
    }

    /**
     * This 480 x 400 frame is the one the touch coordinates in pullUp are chosen for.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
    }

    private static void collect(View view, int textId, List<String> texts) {
        // The search is depth first in child order, so the texts come out in row order, top to
        // bottom.
        if (view.getId() == textId && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), textId, texts);
            }
        }
    }
}
