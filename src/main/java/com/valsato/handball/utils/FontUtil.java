package com.valsato.handball.utils;

import android.graphics.Paint;

/**
 * Text measures of a Paint at its current text size, for views that draw text themselves
 * (CustomCalendar).
 */
public class FontUtil {

    /**
     * The height one line of text takes: from the top of the highest glyph to the bottom of the
     * lowest.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative (above the baseline), so this is the sum of both extents.
        return fm.descent - fm.ascent;
    }

    /**
     * The distance from the top of a line to its baseline: add it to a line's top to get the y
     * for drawText.
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With ascent negative, this adds the ascent's size to the leading.
        return fm.leading - fm.ascent;
    }

    /**
     * The width of the text drawn with the paint.
     */
    public static float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }
}
