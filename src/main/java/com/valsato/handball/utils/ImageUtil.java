/*
 * Scales a certificate image to the screen width and draws the entity's name centred in a box
 * given in the entity's own image coordinates. drawTextToCenter measures the text first, then
 * scales the bitmap with zoomImg. It maps the entity's box through the ratio of the scaled width
 * to entity.getImgW(). drawTextToBitmap then draws the text on a mutable copy. dp2px and sp2px
 * convert sizes to pixels, rounding to the nearest pixel.
 */
package com.valsato.handball.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.valsato.handball.moudule.certificate.entity.CertificateEntity;

import handball.huayu.com.coorlib.cameralibrary.util.LogUtil;

public class ImageUtil {

    /**
     * 把图片缩放到屏幕宽度，并在实体指定的区域中心写上名字
     *
     * @param srcBitmap
     * @return
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap srcBitmap, CertificateEntity entity) {
        //设置画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#000000"));
        // The text size is 12sp, so it follows the user's font-scale setting.
        paint.setTextSize(sp2px(context, 12));
        Rect bounds = new Rect();
        // The text bounds are measured once here; drawTextToBitmap uses their width and height to
        // centre the text on the target point.
        paint.getTextBounds(entity.getName(), 0, entity.getName().length(), bounds);
        //原始图片的尺寸
        LogUtil.e("原始宽" + srcBitmap.getWidth() + "原始高" + srcBitmap.getHeight());
        //根据手机屏幕进行缩放
        float sww = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // Ratio of screen width to image width, used for both axes so the aspect ratio is kept;
        // for example, a 1080 screen and a 720-wide image give 1.5.
        float sss = sww / srcBitmap.getWidth();
        int height = (int) (sww);
        srcBitmap = zoomImg(srcBitmap, context, sss, height, false);
        //计算比例，好以此来计算字体的位置
        float bl = ((float) srcBitmap.getWidth() / entity.getImgW());
        float x = entity.getX() * bl + entity.getW() * bl / 2;
        float y = entity.getY() * bl + entity.getH() * bl / 2;
        //缩放后的坐标
        return drawTextToBitmap(srcBitmap, entity.getName(), paint, bounds, x, y);
    }

    /**
     * 在图片副本上以给定坐标为中心绘制文字
     *
     * @param srcBitmap 原始的图片
     * @param gText    需要处理的字符
     * @param gPaint   设置画笔信息
     * @param gTextRec 文字的边界
     * @param x        文字中心的x坐标
     * @param y        文字中心的y坐标
     * @return
     */
    private static Bitmap drawTextToBitmap(Bitmap srcBitmap, String gText, Paint gPaint, Rect gTextRec, float x, float y) {
        // getConfig can be null for some bitmaps, in which case the copy falls back to ARGB_8888.
        Bitmap.Config config = srcBitmap.getConfig() != null ? srcBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        gPaint.setDither(true);//防止抖动
        gPaint.setFilterBitmap(true);//被用于对位图进行滤波处理以产生图片平滑效果
        // Canvas needs a mutable bitmap, so the text is drawn on a mutable copy and the scaled
        // source is left as it is.
        Bitmap bitmap = srcBitmap.copy(config, true);

        //计算Y坐标位置
        int ToY = (gTextRec.top + gTextRec.bottom - gPaint.getFontMetricsInt().top - gPaint.getFontMetricsInt().bottom) / 2;
        //这步处理主要为了得到要开始绘制的X坐标的位置
        x = x - gTextRec.width() / 2;
        Canvas canvas = new Canvas(bitmap);
        //这里y加上rect高度的一半，使文字在纵向上以y为中心
        canvas.drawText(gText, x, y + gTextRec.height() / 2, gPaint);
        return bitmap;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.625 gives 26.25 + 0.5, which truncates to 26.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按比例缩放图片
     *
     * @param context
     * @param bitmap
     * @param scaleSize
     * @return
     */
    public static Bitmap zoomImg(Bitmap bitmap, Context context, float scaleSize, int height, boolean isSimple) {
        Bitmap newbm = null;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleSize, scaleSize);
            // Scales the whole bitmap by scaleSize on both axes, with filtering; a null bitmap
            // gives a null result.
            newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        return newbm;
    }

    /**
     * sp转px
     *
     * @param context
     * @param spVal
     * @return
     */
    public static int sp2px(Context context, float spVal) {
        // scaledDensity includes the user's font-size preference, unlike the density used in
        // dp2px.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
