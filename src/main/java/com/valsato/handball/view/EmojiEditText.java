/*
 * EditText that runs every non-empty text passed to setText through EmotionUtils.addEmojis,
 * inserting emoji drawables sized to the current text size and aligned on the baseline, before
 * storing it. Null or empty text goes to the superclass unchanged.
 */
package com.valsato.handball.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import com.valsato.handball.utils.EmotionUtils;

public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            // The emoji size and the text-size argument are both the current text size in pixels,
            // cast to int.
            EmotionUtils.addEmojis(getContext(), stringBuilder, (int) getTextSize(), DynamicDrawableSpan.ALIGN_BASELINE, (int) getTextSize(), 0, -1, false);
            text = stringBuilder;
        }
        super.setText(text, type);
    }
}
