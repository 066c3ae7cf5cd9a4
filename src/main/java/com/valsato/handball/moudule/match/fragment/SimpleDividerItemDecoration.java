/*
 * Reserves one pixel below every row and paints that strip across the list's width, inside its
 * left and right padding, in the line colour from the resources.
 */
package com.valsato.handball.moudule.match.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsato.handball.R;

/**
 * A one-pixel divider below each row of a list laid out in the given orientation
 * (LinearLayoutManager.VERTICAL, as the callers pass).
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight = 1;
    private final Paint paint = new Paint();

    public SimpleDividerItemDecoration(Context context, int orientation) {
        // The colour is read once here and reused on every draw.
        paint.setColor(context.getResources().getColor(R.color.alertdialog_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom offset makes room so that the strip drawn in onDraw does not cover the next
        // row.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so rows that are not attached are never drawn over.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + dividerHeight, paint);
        }
    }
}
