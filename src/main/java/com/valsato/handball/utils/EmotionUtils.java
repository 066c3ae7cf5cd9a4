package com.valsato.handball.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ReplacementSpan;

/**
 * Sizes the emoji in a text (EmojiEditText, EmojiTextview). The emoji panel inserts standard
 * Unicode emoji, drawn by the system font, so each one found gets a span that draws it at the
 * emoji size, on the baseline (DynamicDrawableSpan.ALIGN_BASELINE) or the line's bottom.
 */
public class EmotionUtils {

    /**
     * Marks the emoji of text from index on, length chars (-1: to the end). With
     * useSystemDefault the emoji are left as the system draws them at textSize.
     */
    public static void addEmojis(Context context, SpannableStringBuilder text, int emojiSize, int emojiAlignment,
                                 int textSize, int index, int length, boolean useSystemDefault) {
        // With the system default the text is left as it is: no span is added and none set before
        // is removed.
        if (useSystemDefault) {
            return;
        }
        // A negative length, or one running past the text, ends at the text's end: index 5 and
        // length 10 on a 12-char text give end 12.
        int end = length < 0 || index + length > text.length() ? text.length() : index + length;
        // Old spans in the range are taken off first, so running it again over the same text does
        // not stack two spans on one emoji.
        for (EmojiSpan old : text.getSpans(index, end, EmojiSpan.class)) {
            text.removeSpan(old);
        }
        int i = index;
        while (i < end) {
            // Emoji above U+FFFF take two chars (a surrogate pair), so the text is walked by code
            // point and not by char.
            int codePoint = Character.codePointAt(text, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                // The span covers every char of the code point, so a surrogate pair is never
                // split.
                text.setSpan(new EmojiSpan(emojiSize, emojiAlignment), i, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += count;
        }
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F300 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    /**
     * Measures and draws its chars with the emoji size in place of the line's text size.
     */
    private static class EmojiSpan extends ReplacementSpan {
        private final int mSize;
        private final int mAlignment;

        EmojiSpan(int size, int alignment) {
            mSize = size;
            mAlignment = alignment;
        }

        /**
         * A copy, so the line's own Paint keeps its text size for the text after the span.
         */
        private Paint sized(Paint paint) {
            Paint emojiPaint = new Paint(paint);
            emojiPaint.setTextSize(mSize);
            return emojiPaint;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(sized(paint).measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint emojiPaint = sized(paint);
            // y is the line's baseline; otherwise the glyph is raised so that its descent ends at
            // the line's bottom.
            float baseline = mAlignment == DynamicDrawableSpan.ALIGN_BASELINE ? y : bottom - emojiPaint.descent();
            canvas.drawText(text, start, end, x, baseline, emojiPaint);
        }
    }
}
