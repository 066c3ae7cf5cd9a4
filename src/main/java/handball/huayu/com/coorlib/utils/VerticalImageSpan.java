package handball.huayu.com.coorlib.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // The drawable's bounds must already be set, because both the size and the drawing depend
        // on them.
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // keep it the same as paint's fm
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // align text to the middle of the image
            // and extend the bottom to make some padding between lines
            int padding = fontHeight / 4;
            // The line box is sized to the image height, shifted up by a quarter of the font
            // height. For example, an image 40px tall with font height 20 gives padding 5, ascent
            // -25 and descent 15.
            fm.descent = centerY - padding;
            fm.bottom = fm.descent;
            // align the top to the very top of the image
            fm.ascent = -(centerY + padding);
            fm.top = fm.ascent;
        }
        // The width is rect.right, which matches the image width only when the bounds start at
        // left 0.
        return rect.right;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Rect rect = drawable.getBounds();
        // This centres the image in the line. For example, top 0, bottom 50 and an image 40px tall
        // give a shift of 5. The division is integer division.
        float transY = top+(bottom-top-rect.bottom)/2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
