/*
 * Builds a horizontal, vertically centred strip with one TextView per string given to addMenuItem.
 * A tap stores the tapped index in mSelected, restyles every child and then notifies the listener.
 * mSelected persists across later addMenuItem calls, which reapply it to the longer row. Every
 * child must be a TextView, because select casts each one.
 */
package handball.huayu.com.coorlib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text menu items for the title bar's right slot. One item is selected at a time (the
 * first to begin with) and shown bold and white; tapping another selects it and tells the
 * listener its position.
 */
public class TopTitleToolContainer extends LinearLayout {

    private TopTitleToolSelectListener mListener;
    private int mSelected;

    public TopTitleToolContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addMenuItem(String... items) {
        for (String item : items) {
            final TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            // 8dp in pixels, truncated: at density 2.75 this is 22px.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, 0, padding, 0);
            // The child count before adding, so indices run on across calls: addMenuItem("A", "B")
            // gives 0 and 1, and a later addMenuItem("C") gives 2.
            final int position = getChildCount();
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles first, so the listener sees the new selection already on screen.
                    select(position);
                    if (mListener != null) {
                        mListener.onSelected(position, v);
                    }
                }
            });
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Restyles all items, including the new ones; on the first call mSelected is still 0, so
        // the first item is selected.
        select(mSelected);
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            // Unselected items are white with alpha 0x99 (153 of 255, about 60% opaque).
            child.setTextColor(i == position ? Color.WHITE : 0x99FFFFFF);
            child.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setTopTitleToolSelectListener(TopTitleToolSelectListener listener) {
        mListener = listener;
    }

    public interface TopTitleToolSelectListener {
        void onSelected(int position, View view);
    }
}
