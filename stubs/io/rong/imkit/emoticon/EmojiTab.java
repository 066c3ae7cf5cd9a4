/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.emoticon.EmojiTab); the SDK is not served
 * here. Instead of the kit's paged emoji sheet with its own images it is one grid of standard
 * Unicode emoji (U+1F600 to U+1F61F, drawn by the system font) and a delete key; taps go to the
 * IEmojiItemClickListener.
 */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

public class EmojiTab implements IEmoticonTab {
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 32;
    private static final int COLUMNS = 8;

    private IEmojiItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public View obtainTabPager(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (int i = 0; i < EMOJI_COUNT; i++) {
            final String emoji = new String(Character.toChars(FIRST_EMOJI + i));
            TextView key = newKey(context, emoji, grid);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onEmojiClick(emoji);
                    }
                }
            });
        }
        TextView delete = newKey(context, "\u232B", grid);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick();
                }
            }
        });
        return grid;
    }

    private static TextView newKey(Context context, String text, GridLayout grid) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setTextSize(24);
        key.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        grid.addView(key, params);
        return key;
    }
}
