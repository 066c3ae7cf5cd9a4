/*
 * Draws a one-month calendar on a SurfaceView and turns touch-up positions into title, weekday or
 * day callbacks. setMonth works out the grid for the shown month: the first weekday, the row count
 * and the number of days in the first and last rows. Every public setter updates state and then
 * calls startThread, which runs run() on a new thread; run() draws the title band, the weekday
 * band and the day rows only while the surface exists. Day text colour comes from mList (taken
 * days), selectList (picked days), mUnReadList (dot markers) and the startTime/endTime bounds.
 * Taps pass through setSelectedDay, which rejects out-of-range days and then either reports the
 * day or toggles it in selectList, depending on selectType.
 */
package com.valsato.handball.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.CoachSelectDateBean;
import com.valsato.handball.utils.FontUtil;

import handball.huayu.com.coorlib.cameralibrary.util.LogUtil;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自定义日历View
 */
public class CustomCalendar extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private String TAG = "zy";
    private Context mContext;
    /**
     * 月份--背景颜色
     */
    private int mBgMonth;
    /**
     * 星期--背景颜色
     */
    private int mBgWeek;
    /**
     * 日--背景颜色
     */
    private int mBgDay;
    /**
     * 预约--背景颜色
     */
    private int mBgPre;
    /**
     * Greyed arrow bitmaps that drawMonth draws when the shown month has reached the month of
     * startTime (left) or endTime (right), so the arrow reads as disabled.
     */
    private Bitmap mBitmapNotClickL;
    private Bitmap mBitmapNotClickR;
    private Bitmap mBitmapL;
    private Bitmap mBitmapR;
    /**
     * 月份：选择月份左箭头资源id
     */
    private int mMonthRowL;
    /**
     * 月份：选择月份右箭头资源id
     */
    private int mMonthRowR;
    /**
     * 月份：选择月份白员间距
     */
    private float mMonthRowSpac;
    /**
     * 月份：月份Text--字体颜色
     */
    private int mTextColorMonth;
    /**
     * 月份：月份Text--字体大小
     */
    private float mTextSizeMonth;
    /**
     * 月份：月份与周内间距
     */
    private float mMonthSpac;
    /**
     * 周--字体颜色
     */
    private int mTextColorWeek;
    /**
     * 周--今天所在星期的字体颜色
     */
    private int mSelectWeekTextColor;
    /**
     * 周--字体大小
     */
    private float mTextSizeWeek;
    /**
     * 日--字体颜色
     */
    private int mTextColorDay;
    /**
     * 日--字体大小
     */
    private float mTextSizeDay;
    /**
     * 预约--已完成时字体颜色
     */
    private int mTextColorPreFinish;
    /**
     * 预约--已预约未完成时字体颜色
     */
    private int mTextColorPreUnFinish;
    /**
     * 预约--当天无预约时字体颜色
     */
    private int mTextColorPreNull;
    /**
     * 预约--字体大小
     */
    private float mTextSizePre;
    /**
     * 选中--字体颜色
     */
    private int mSelectTextColor;
    /**
     * 当天--字体背景色
     */
    private int mCurrentBg;
    /**
     * 选中--字体背景色
     */
    private int mSelectBg;
    /**
     * Background colour that drawDayAndPre assigns to bgPaint for days found in mList; it falls
     * back to a colour resource when the attribute is absent.
     */
    private int mSelectDefaultColor;
    /**
     * 选中--字体默认圆角
     */
    private float mSelectRadius;
    /**
     * 当天--圆线 - 间隔
     */
    private float[] mCurrentBgDashPath;
    /**
     * 当天--圆线 - 宽
     */
    private float mCurrentBgStrokeWidth;
    /**
     * 日与预约--与周内间距
     */
    private float mLineSpac;
    /**
     * 数字字体与gt字体--间距
     */
    private float mTextSpac;
    /**
     * 星期栏字体
     */
    private String[] WEEK_STR = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Every callback is fired from the ACTION_UP path of onTouchEvent, and nothing is fired while
     * no listener is set.
     */
    public static interface onClickListeners {
        //点击标题 年月 月日
        void onTitleClick(String timeStr, Date time);

        //点击星期栏
        void onWeekClick(int position, String weekStr);

        //点击某一天
        void onDayClick(List<CoachSelectDateBean> mListSelect, String daystr);

        //点击左箭头
        void onLeftRowClick();

        //点击右箭头
        void onRightRowClick();
    }

    //当前显示的月份
    private Date month;
    /**
     * 月
     */
    private int monthOfYear;
    /**
     * 月份天数
     */
    private int dayofMonth;
    /**
     * 当前日期
     */
    private int currentDay;
    /**
     * 选中日期
     */
    private int selectDay;
    /**
     * 上一次选中日期
     */
    private int lastSelectDay;

    /**
     * Days that may carry a small dot. A cell matches an entry when the entry's mmTime, formatted
     * as yyyy-MM-dd, equals the cell's date string, and the dot is drawn only when isUnRead() is
     * true.
     */
    private List<CoachSelectDateBean> mUnReadList;
    /**
     * Days treated as already taken: drawn with mTextColorStartEnd and refused by setSelectedDay
     * outside radio mode. Filled by setRenwu, addRenwu and addHasApply.
     */
    private List<CoachSelectDateBean> mList;
    /**
     * 选中日期的集合
     */
    private List<CoachSelectDateBean> selectList = new ArrayList<>();
    /**
     * 是否当前月份
     */
    private boolean isCurrentMonth;
    /**
     * Width of one weekday column, set to the view width / 7 in onMeasure. drawWeek and
     * drawDayAndPre multiply by it, and the touch code divides x by it to find a column.
     */
    private int columWidth;
    private float dayHeight;
    private float preHeight;
    /**
     * oneHeight (mLineSpac + dayHeight + mTextSpac + preHeight) is the vertical step between day
     * rows, used both when drawing rows and when hit-testing them in touchDay.
     */
    private float oneHeight;
    /**
     * Arrow hit-box positions are written by drawMonth from the centred title text and the arrow
     * bitmap width, then reused by touchFocusMove, so they always reflect the latest draw.
     */
    private int rowLStart;
    private int rowRStart;
    private int rowWidth;

    /**
     * titleHeight is the month band. weekTitleHeight = titleHeight + 15dp is the y where the
     * weekday labels are drawn, and weekHeight is their font height; day rows start at
     * weekTitleHeight + weekHeight.
     */
    private float titleHeight;
    private float weekHeight;
    private int weekTitleHeight;
    /**
     * Arrow enablement, recomputed on every drawMonth call and checked by touchFocusMove before
     * firing the arrow callbacks.
     */
    private boolean isOnclickLeft;
    private boolean isOnclickRight;
    private boolean isAllFuture;//是否将所有的日子都置为未来

    //今天是星期几（周日为0）
    private int todayWeekIndex;
    /**
     * 月第一天--所在星期几
     */
    private int firstIndex;
    /**
     * 当前年份
     */
    private int year;
    /**
     * 当前月全部行数
     */
    private int linNum;
    /**
     * 当前月--第一行天数
     */
    private int firstLineNum;
    /**
     * 月末--最后一行天数0-7
     */
    private int lastLineNum;
    /**
     * Fill paint for bands, selection circles and unread dots. mPaint draws all text and has its
     * size and colour switched before each piece of text.
     */
    private Paint bgPaint;

    private SurfaceHolder holder = null;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute reading and layout computation run before the arrow bitmaps are decoded.
     * initAttributes also registers this view as the holder callback, so drawing starts once
     * surfaceCreated fires.
     */
    public CustomCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        initAttributes(context, attrs, defStyleAttr);
        mBitmapNotClickL = BitmapFactory.decodeResource(getResources(), R.mipmap.left_arrow);
        mBitmapNotClickR = BitmapFactory.decodeResource(getResources(), R.mipmap.right_arrow);

        mBitmapL = BitmapFactory.decodeResource(getResources(), R.mipmap.left_red_arrow);
        mBitmapR = BitmapFactory.decodeResource(getResources(), R.mipmap.right_red_arrow);
    }


    private void initAttributes (Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        holder = getHolder();
        holder.addCallback(this);
        // Each value below falls back to the second argument when the attribute is absent; ta is
        // recycled only after the last read.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0);
        //背景色
        mBgMonth = ta.getColor(R.styleable.CustomCalendar_mBgMonth, 0);
        mBgWeek = ta.getColor(R.styleable.CustomCalendar_mBgWeek, 0);
        mBgDay = ta.getColor(R.styleable.CustomCalendar_mBgDay, 0);
        mBgPre = ta.getColor(R.styleable.CustomCalendar_mBgPre, 0);
        //月份：左右箭头及间距
        mMonthRowL = ta.getResourceId(R.styleable.CustomCalendar_mMonthRowL, R.mipmap.left_red_arrow);
        mMonthRowR = ta.getResourceId(R.styleable.CustomCalendar_mMonthRowR, R.mipmap.right_red_arrow);
        mMonthRowSpac = ta.getDimension(R.styleable.CustomCalendar_mMonthRowSpac, 20);
        //月份：月份--字体颜色与大小
        mTextColorMonth = ta.getColor(R.styleable.CustomCalendar_mTextColorMonth, Color.BLACK);
        mTextSizeMonth = ta.getDimension(R.styleable.CustomCalendar_mTextSizeMonth, 100);
        //月份：月份--与周栏间距
        mMonthSpac = ta.getDimension(R.styleable.CustomCalendar_mMonthSpac, 20);
        //周：字体颜色与大小
        mTextColorWeek = ta.getColor(R.styleable.CustomCalendar_mTextColorWeek, Color.BLACK);
        mSelectWeekTextColor = ta.getColor(R.styleable.CustomCalendar_mSelectWeekTextColor, Color.BLACK);
        mTextSizeWeek = ta.getDimension(R.styleable.CustomCalendar_mTextSizeWeek, 70);
        //日：字体颜色与大小
        mTextColorDay = ta.getColor(R.styleable.CustomCalendar_mTextColorDay, Color.GRAY);
        mTextSizeDay = ta.getDimension(R.styleable.CustomCalendar_mTextSizeDay, 70);
        //日--预约时
        mTextColorPreFinish = ta.getColor(R.styleable.CustomCalendar_mTextColorPreFinish, Color.BLUE);
        mTextColorPreUnFinish = ta.getColor(R.styleable.CustomCalendar_mTextColorPreUnFinish, Color.BLUE);
        mTextColorPreNull = ta.getColor(R.styleable.CustomCalendar_mTextColorPreNull, Color.BLUE);
        //日--预约时--字体大小
        mTextSizePre = ta.getDimension(R.styleable.CustomCalendar_mTextSizePre, 40);
        //日--选中时--字体颜色
        mSelectTextColor = ta.getColor(R.styleable.CustomCalendar_mSelectTextColor, Color.YELLOW);
        //当天--字体背景色
        mCurrentBg = ta.getColor(R.styleable.CustomCalendar_mCurrentBg, Color.GRAY);
        mSelectDefaultColor = ta.getColor(R.styleable.CustomCalendar_mSelectDefaultColor, mContext.getResources().getColor(R.color.ksw_md_solid_checked_disable));
        //当天--圆虚线间隔
        try{
            // The dash values are read as an int array, either from the attribute's array resource
            // or from the default one, and widened to floats. Any failure falls back to {2, 3, 2,
            // 3}.
            int id = ta.getResourceId(R.styleable.CustomCalendar_mCurrentBgDashPath, R.array.customCalendar_currentDay_bg_DashPath);
            int[] arr = getResources().getIntArray(id);
            mCurrentBgDashPath = new float[arr.length];
            for (int i = 0; i < arr.length; i++) {
                mCurrentBgDashPath[i] = arr[i];
            }
        }catch (Exception e){
            e.printStackTrace();
            mCurrentBgDashPath = new float[]{2f, 3f, 2f, 3f};
        }
        //选中--字体背景色
        mSelectBg = ta.getColor(R.styleable.CustomCalendar_mSelectBg, Color.YELLOW);
        //选中--字体默认圆角
        mSelectRadius = ta.getDimension(R.styleable.CustomCalendar_mSelectRadius, 20);
        //当天--字体背景--圆线--宽度
        mCurrentBgStrokeWidth = ta.getDimension(R.styleable.CustomCalendar_mCurrentBgStrokeWidth, 5);
        //日与预约--与字体间距
        mLineSpac = ta.getDimension(R.styleable.CustomCalendar_mLineSpac, 15);
        mTextSpac = ta.getDimension(R.styleable.CustomCalendar_mTextSpac, 10);
        ta.recycle();
        initCompute();
    }

    private void initCompute() {
        // Font heights are measured with the configured sizes, so this must run after the sizes
        // are read. Example: if FontUtil reports 40 for the month font and mMonthSpac is 20,
        // titleHeight is 80; at density 2, weekTitleHeight is 80 + 30 = 110.
        mPaint = new Paint();
        bgPaint = new Paint();
        mPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSizeMonth);
        titleHeight = FontUtil.getFontHeight(mPaint) + mMonthSpac * 2;
        weekTitleHeight = (int) (titleHeight + dip2px(mContext, 15));
        mPaint.setTextSize(mTextSizeWeek);
        weekHeight = FontUtil.getFontHeight(mPaint);
        mPaint.setTextSize(mTextSizeDay);
        dayHeight = FontUtil.getFontHeight(mPaint);
        mPaint.setTextSize(mTextSizePre);
        preHeight = FontUtil.getFontHeight(mPaint);
        oneHeight = mLineSpac + dayHeight + mTextSpac + preHeight;
        // Formatting to yyyy年MM月 and parsing back leaves the first day of the current month at
        // midnight, which is the form setMonth and monthChange keep in month.
        setMonth(getMonthStr(new Date()));
    }

    private AttributeSet attrs;
    private int defStyleAttr;
    private Paint mPaint;
    /**
     * Epoch-millisecond bounds for selectable days. A value of 0 disables the start-day check, but
     * drawMonth still compares arrows against the month of time zero.
     */
    private long startTime;
    private long endTime;

    private Canvas mCanvas = null;

    /**
     * timeStr must match the yyyy年MM月 pattern used by str2Date. Example: a 31-day month whose
     * first day is a Wednesday gives firstIndex 3 and firstLineNum 4. remainDay then steps 27 → 20
     * → 13 → 6, giving linNum 5 and lastLineNum 6.
     */
    private void setMonth(String timeStr) {
        month = str2Date(timeStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentDay = calendar.get(Calendar.DATE);
        // Calendar.SUNDAY is 1, so subtracting 1 gives Sunday 0 through Saturday 6, matching
        // WEEK_STR.
        todayWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        //月份是否是本月
        if (str2Date(getMonthStr(new Date())).getTime() == month.getTime()) {
            isCurrentMonth = true;
            selectDay = currentDay;
        } else {
            isCurrentMonth = false;
            selectDay = 0;
        }
        // month is the first of the month, so DAY_OF_WEEK below is the weekday of day 1.
        calendar.setTime(month);
        //获取年
        year = calendar.get(Calendar.YEAR);
        //获取月
        monthOfYear = calendar.get(Calendar.MONTH) + 1;
        //获取当月天数
        dayofMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //获取本月第一天是星期几---周日(0)~周一(1)~周六(6)
        firstIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        //判断当月共几行
        linNum = 1;
        firstLineNum = 7 - firstIndex;//日历第一行天数
        lastLineNum = 0;//日历最后一行天数
        int remainDay = dayofMonth - firstLineNum;

        // The loop stops at remainDay ≤ 7, so a full last row leaves remainDay 7 and gives
        // lastLineNum 7, not 0.
        while (remainDay > 7) {
            linNum++;
            remainDay = remainDay - 7;
        }
        if (remainDay > 0) {
            linNum++;
            lastLineNum = remainDay;
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only columWidth is taken from the spec; the measured size is left to getDefaultSize, so
        // the layout must give the view enough height for all rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        columWidth = widthSize / 7;
        float height_title = titleHeight;
        float height_week = weekHeight + dip2px(mContext, 15);
        float height_day = weekHeight * linNum + oneHeight * linNum;
        int widthMode;
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }


    private boolean isCreated = false;

    /**
     * 画月份
     *
     * @param canvas
     */
    private void drawMonth(Canvas canvas) {
        // The title text is centred. The left arrow's box spans from 2·mMonthRowSpac + arrow width
        // before the text up to the text start, with the bitmap drawn mMonthRowSpac into the box;
        // the right box starts at the text end.
        bgPaint.setColor(mBgMonth);
        RectF rectF = new RectF(0, 0, getWidth(), titleHeight);
        canvas.drawRect(rectF, bgPaint);

        mPaint.setTextSize(mTextSizeMonth);
        mPaint.setColor(mTextColorMonth);
        float strLength = FontUtil.getFontlength(mPaint, getMonthStr(month));
        float x = (getWidth() - strLength) / 2;
        canvas.drawText(getMonthStr(month), x, mMonthSpac + FontUtil.getFontLeading(mPaint), mPaint);
        //向左的箭头
        Bitmap leftbm = BitmapFactory.decodeResource(getResources(), mMonthRowL);
        int imgwidth = leftbm.getWidth();
        rowWidth = leftbm.getWidth();
        rowLStart = (int) (x - mMonthRowSpac * 2 - rowWidth);
        //判断是否可以点击向左
        if (getformatYYYYMM(getMonthStrs(month)) <= getformatYYYYMM(getMonthStrs(new Date(startTime)))) {
            isOnclickLeft = false;
            canvas.drawBitmap(mBitmapNotClickL, rowLStart + mMonthRowSpac, (titleHeight - imgwidth) / 2, new Paint());
        } else {
            isOnclickLeft = true;
            canvas.drawBitmap(leftbm, rowLStart + mMonthRowSpac, (titleHeight - imgwidth) / 2, new Paint());
        }
        //向右的箭头
        Bitmap rightbm = BitmapFactory.decodeResource(getResources(), mMonthRowR);
        rowRStart = (int) (x + strLength);
        //判断是否可以点击向右
        if (getformatYYYYMM(getMonthStrs(month)) < getformatYYYYMM(getMonthStrs(new Date(endTime)))) {
            isOnclickRight = true;
            canvas.drawBitmap(rightbm, rowRStart + mMonthRowSpac, (titleHeight - imgwidth) / 2, new Paint());
        } else {
            isOnclickRight = false;
            canvas.drawBitmap(mBitmapNotClickR, rowRStart + mMonthRowSpac, (titleHeight - imgwidth) / 2, new Paint());
        }
    }

    /**
     * 画周栏
     *
     * @param canvas
     */


    private void drawWeek(Canvas canvas) {
        // The band runs from titleHeight to weekTitleHeight + weekHeight. Each label is centred in
        // its column: with columWidth 100 and a 40-wide label, column i starts at 100·i + 30.
        bgPaint.setColor(mBgWeek);
        RectF rectF = new RectF(0, titleHeight, getWidth(), weekTitleHeight + weekHeight);
        canvas.drawRect(rectF, bgPaint);

        mPaint.setTextSize(mTextSizeWeek);
        for (int i = 0; i < WEEK_STR.length; i++) {

            // Today's weekday is highlighted only while the shown month is the current month.
            if (todayWeekIndex == i && isCurrentMonth) {
                mPaint.setColor(mSelectWeekTextColor);
            } else {
                mPaint.setColor(mTextColorWeek);
            }
            int strwidth = (int) FontUtil.getFontlength(mPaint, WEEK_STR[i]);
            int x = columWidth * i + (columWidth - strwidth) / 2;
            canvas.drawText(WEEK_STR[i], x, weekTitleHeight + FontUtil.getFontLeading(mPaint), mPaint);
        }
    }

    /**
     * 画日历主体
     *
     * @param canvas
     */
    private void drawDayAndPre(Canvas canvas) {
        // Row 0 draws firstLineNum days starting at column firstIndex. Each later row is one
        // oneHeight lower and starts at column 0 after firstLineNum + 7·(i−1) days. Example: with
        // firstIndex 3, row 0 holds days 1–4 in columns 3–6 and row 1 starts with day 5.
        float top_day = weekTitleHeight + weekHeight;
        for (int i = 0; i < linNum; i++) {
            if (i == 0) {
                drawDayAndPre(canvas, top_day, firstLineNum, 0, firstIndex);
            } else if (i == linNum - 1) {
                top_day = top_day + oneHeight;
                drawDayAndPre(canvas, top_day, lastLineNum, firstLineNum + 7 * (i - 1), 0);
            } else {
                top_day = top_day + oneHeight;
                drawDayAndPre(canvas, top_day, 7, firstLineNum + 7 * (i - 1), 0);
            }
        }
    }

    /**
     * When true, drawDayAndPre greys every day and touchDay ignores day taps. Nothing is redrawn
     * here, so the change appears on the next startThread.
     */
    public void setAllFuture(boolean allFuture) {
        isAllFuture = allFuture;

    }

    /**
     * @param canvas
     * @param top_day    日期顶部y坐标
     * @param lineNum    日期个数
     * @param preDay     本行之前的天数
     * @param weeknumber 从第几个位置开始画
     */
    private void drawDayAndPre(Canvas canvas, float top_day, int lineNum, int preDay, int weeknumber) {
        // Each row gets a day band from top_day to top_preTag, then a second band below it of
        // height mTextSpac + dayHeight.
        float top_preTag = mLineSpac + top_day + dayHeight;
        RectF rectF;
        //日
        bgPaint.setColor(mBgDay);
        rectF = new RectF(0, top_day, getWidth(), top_preTag);
        canvas.drawRect(rectF, bgPaint);
        //gt背景色
        bgPaint.setColor(mBgPre);
        rectF = new RectF(0, top_preTag, getWidth(), mTextSpac + top_preTag + dayHeight);
        canvas.drawRect(rectF, bgPaint);

        mPaint.setTextSize(mTextSizeDay);
        float day_top = FontUtil.getFontLeading(mPaint);

        mPaint.setTextSize(mTextSizePre);
        float pre_top = FontUtil.getFontLeading(mPaint);

        for (int i = 0; i < lineNum; i++) {
            // Cell x position and day number follow from the row's start column and the days
            // before it, e.g. preDay 4, i 0 gives day 5 at column weeknumber.
            int x_day = columWidth * (weeknumber + i);

            int day = preDay + i + 1;
            //日期Txt
            mPaint.setTextSize(mTextSizeDay);
            //清除虚线效果
            bgPaint.setPathEffect(null);
            //宽度
            bgPaint.setStrokeWidth(0);
            //实心填充
            bgPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColorDay);
            //下面代码为选中某个天的效果代码
            if (mList != null && mList.size() > 0) {
                for (int k = 0; k < mList.size(); k++) {
                    String sstring = getMonthStrs(month) + "-" + conversion(day);
                    String timeStr = getMonthStrss(mList.get(k).getMmTime());
                    if (timeStr.equals(sstring)) {
                        mPaint.setColor(mTextColorStartEnd);
                        bgPaint.setColor(mSelectDefaultColor);
                    }
                }
            }
            // A match in selectList switches to the selected text colour and fills a circle of
            // radius mSelectRadius, centred in the column at the middle of the day text.
            if (selectList != null && selectList.size() > 0) {
                for (int k = 0; k < selectList.size(); k++) {
                    String sstring = getMonthStrs(month) + "-" + conversion(day);
                    String timeStr = selectList.get(k).getTime();
                    if (timeStr.equals(sstring)) {
                        mPaint.setColor(mSelectTextColor);
                        bgPaint.setColor(mSelectBg);
                        canvas.drawCircle(x_day + columWidth / 2, top_day + mLineSpac + dayHeight / 2, mSelectRadius, bgPaint);
                    }
                }
            }


            // An unread match resets the text to mTextColorDay, overriding the earlier list
            // colours. If the entry is unread, a 3dp dot is drawn at two-thirds of the column
            // width, level with the top of the day text.
            if (mUnReadList != null && mUnReadList.size() > 0) {
                String dataSele = getMonthStrs(month) + "-" + conversion(day);
                for (int k = 0; k < mUnReadList.size(); k++) {
                    long mmTime = mUnReadList.get(k).getMmTime();
                    String timeStr = getMonthStrss(mmTime);
                    if (timeStr.equals(dataSele)) {
                        mPaint.setColor(mTextColorDay);
                        if (mUnReadList.get(k).isUnRead()) {
                            bgPaint.setColor(mSelectBg);
                            canvas.drawCircle(columWidth / 3 * 2 + x_day, top_day + mLineSpac, dip2px(mContext, 3), bgPaint);
                        }
                    }
                }
            }
            // These checks run last, so they override every colour above. The text turns grey when
            // the date compared with today or with endTime gives 1, when it compared with
            // startTime gives −1 (bounds of 0 are skipped), or when isAllFuture is set.
            String sstring = getMonthStrs(month) + "-" + conversion(day);
            String mTodayTime = getMonthStrss(new Date().getTime());
            String mStartTime = getMonthStrss(startTime);
            String mEndTime = getMonthStrss(endTime);
            if (StringUtils.judageTwoString(sstring,
                    mTodayTime) == 1) {
                mPaint.setColor(mTextColorStartEnd);
            }

            if (startTime != 0 && StringUtils.judageTwoString(sstring,
                    mStartTime) == -1) {
                mPaint.setColor(mTextColorStartEnd);
            }

            if (endTime != 0 && StringUtils.judageTwoString(sstring,
                    mEndTime) == 1) {
                mPaint.setColor(mTextColorStartEnd);
            }
            if (isAllFuture) {
                mPaint.setColor(mTextColorStartEnd);
            }
            // The number is centred in its column using the measured text width.
            int str_length = (int) FontUtil.getFontlength(mPaint, day + "");
            int x = x_day + (columWidth - str_length) / 2;
            canvas.drawText(day + "", x, top_day + mLineSpac + day_top, mPaint);
        }

    }


    private boolean responseWhenEnd = false;
    //选择类型：1:单选  2:多选
    private int selectType = 0;
    /**
     * selectType starts at 0, which is neither constant. setSelectedDay then runs the mList and
     * toggle checks and reports through onDayClick like the other non-multi path.
     */
    public static int SELECT_TYPE_RADIO = 1;
    public static int SELECT_TYPE_SELECTION = 2;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on. Returning true for every action keeps the view receiving the
        // gesture after ACTION_DOWN, so the UP event arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, true);//事件结束
                break;
        }
        return true;
    }

    //触摸位置（point coord）

    private PointF focusPoint = new PointF();

    /**
     * The y position picks the region: up to weekTitleHeight is the title band (including the 15dp
     * gap), up to weekTitleHeight + weekHeight is the weekday band, and anything lower goes to
     * touchDay.
     */
    public void touchFocusMove(PointF point, boolean isEnd) {
        Log.e(TAG, "点击坐标：(" + point.x + " ，" + point.y + "),事件是否结束：" + isEnd);
        if (point.y <= weekTitleHeight) {//区域选中
            if (isEnd == false || listener == null) {//事件未结束
                return;
            }
            // Arrow taps fire only if drawMonth last marked that arrow enabled. A tap between the
            // arrow boxes reports the title with month in its yyyy年MM月 form.
            if (point.x >= rowLStart && point.x < rowLStart + mMonthRowSpac * 2 + rowWidth && isOnclickLeft) {
                Log.w(TAG, "点击左箭头");
                listener.onLeftRowClick();
            } else if (point.x > rowRStart && point.x < rowRStart + mMonthRowSpac * 2 + rowWidth && isOnclickRight) {
                Log.w(TAG, "点击右箭头");
                listener.onRightRowClick();
            } else if (point.x > rowLStart && point.x < rowRStart) {
                listener.onTitleClick(getMonthStr(month), month);
            }

        } else if (point.y <= weekTitleHeight + weekHeight) {//区域选中
            if (isEnd == false || listener == null) {//事件未结束
                return;
            }
            // The column is the ceiling of x / columWidth, clamped to 1..7. With columWidth 100, x
            // 250 gives 2 and then 3, i.e. Tuesday at index 2.
            int x = (int) point.x / columWidth;
            Log.e(TAG, "列宽：" + columWidth + "  x坐标余数：" + point.x / columWidth);
            if (point.x / columWidth - x > 0) {
                x = x + 1;
            }
            if (x <= 0) {
                x = 1;
            }
            if (x > 7) {
                x = 7;
            }
            if (listener != null) {
                listener.onWeekClick(x - 1, WEEK_STR[x - 1]);
            }
        } else {//区域选中
            touchDay(point, isEnd);
        }
    }

    /**
     * 点击屏幕，选中日期
     *
     * @param point
     */

    private void touchDay(PointF point, boolean isEnd) {
        // Rows are found by stepping row bottoms from weekTitleHeight + weekHeight + oneHeight
        // down by oneHeight until one reaches the tap's y; linIernum is 1-based.
        if (isAllFuture) {
            return;
        }
        boolean mContains = false;//点击在日期背景区内（排除titl，week）
        float day_top = weekTitleHeight + weekHeight;
        int linIernum = 1;
        day_top = day_top + oneHeight;
        for (int i = 1; i <= linNum; i++) {
            if (day_top >= point.y) {
                mContains = true;
                linIernum = i;
                break;
            } else {
                day_top = day_top + oneHeight;
            }
        }
        // A tap below the last row re-posts the current selectDay as a finished event, except in
        // multi-select mode, where it would toggle that day.
        if (!mContains) {
            if (selectType != SELECT_TYPE_SELECTION) {
                setSelectedDay(selectDay, true);
            }
            return;
        }
        //判断列：
        int x = (int) point.x / columWidth;
        if (point.x / columWidth - x > 0) {
            x++;
        }
        if (x <= 0) {
            x = 1;
        }
        if (x > 7) {
            x = 7;
        }
        //判断行：
        if (linIernum == 1) {//第一行
            if (x <= firstIndex) {//开始空位无需处理
                Log.e(TAG, "点到开始空位了");
                if (selectType != SELECT_TYPE_SELECTION) {
                    setSelectedDay(selectDay, true);
                }
            } else {
                setSelectedDay(x - firstIndex, isEnd);
            }
        } else if (linIernum == linNum) {//最后一行
            // Columns past lastLineNum in the last row are blanks after the month ends.
            if (x > lastLineNum) {//结尾空位不用处理
                Log.e(TAG, "点到结尾空位了");
                if (selectType != SELECT_TYPE_SELECTION) {
                    setSelectedDay(selectDay, true);
                }
            } else {
                setSelectedDay(firstLineNum + (linIernum - 2) * 7 + x, isEnd);
            }
        } else {//无需特判处理
            setSelectedDay(firstLineNum + (linIernum - 2) * 7 + x, isEnd);
        }
    }

    /**
     * 设置选中日期
     *
     * @param day
     */

    private void setSelectedDay(int day, boolean isEnd) {
        // The tapped day is built as yyyy-MM-dd and rejected when its comparison with today or
        // endTime gives 1, or with startTime gives −1 while startTime is not 0.
        String sstring = getMonthStrs(month) + "-" + conversion(day);
        LogUtil.e("时间" + sstring);
        String timeNow = getMonthStrss(new Date().getTime());
        String endDayStr = getMonthStrss(endTime);
        String mStartTime = getMonthStrss(startTime);
        if (StringUtils.judageTwoString(sstring,
                timeNow) == 1) {
            return;
        }

        if ((StringUtils.judageTwoString(sstring,
                endDayStr) == 1)) {
            return;
        }
        if (startTime!=0&&(StringUtils.judageTwoString(sstring,
                mStartTime) == -1)) {
            return;
        }

        // Radio mode reports every in-range day immediately and never touches selectList or mList.
        if (selectType == SELECT_TYPE_RADIO) {//单选
            if (listener != null) {
                LogUtil.e("时间1" + sstring);
                listener.onDayClick(selectList, getMonthStrs(month) + "-" + conversion(day));
            }
            return;
        }
        // Outside radio mode, a day already in mList cannot be picked.
        if (mList != null && mList.size() > 0) {
            for (CoachSelectDateBean coachSelectDateBean : mList) {
                String timeStr = getMonthStrss(coachSelectDateBean.getMmTime());
                if (timeStr.equals(sstring)) {
                    return;
                }
            }
        }
        // Tapping a day that is already picked removes its first match from selectList and
        // redraws; nothing is reported.
        boolean ishas = false;
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                CoachSelectDateBean coachSelectDateBean = selectList.get(i);
                if (coachSelectDateBean.getTime().equals(sstring)) {
                    selectList.remove(coachSelectDateBean);
                    ishas = true;
                    break;
                }
            }

        }
        if (ishas) {
            startThread();
            return;
        }
        // Multi-select adds the day with its parsed millis (0 if parsing fails) and redraws
        // without calling the listener. Any other type reports the day with the current
        // selectList.
        if (selectType == SELECT_TYPE_SELECTION) {//多选
            CoachSelectDateBean coachSelectDateBean = new CoachSelectDateBean();
            coachSelectDateBean.setTime(sstring);
            coachSelectDateBean.setMmTime(getformat(sstring));
            selectList.add(coachSelectDateBean);
            startThread();
            return;
        } else {//其他选择类型
            if (listener != null) {
                LogUtil.e("时间1" + sstring);
                listener.onDayClick(selectList, getMonthStrs(month) + "-" + conversion(day));
            }

        }

    }

    @Override
    public void invalidate() {
        // Every invalidate also requests a new layout, so onMeasure recomputes columWidth before
        // the next frame.
        requestLayout();
        super.invalidate();
    }

    /**
     * 设置具有任务的日子
     */
    public void setRenwu(String month, List<CoachSelectDateBean> list) {
        // An empty month string falls back to the current month. A non-empty one must match
        // yyyy年MM月 because setMonth parses it with that pattern; setMonth also resets selectDay.
        if (TextUtils.isEmpty(month)) {
            setMonth(getMonthStr(new Date()));
        } else {
            setMonth(month);
        }

        // A null or empty list leaves the previous mList in place rather than clearing it.
        if (list != null && list.size() > 0) {
            mList = list;
        }

        startThread();
    }


    /**
     * Same list rule as the two-argument form, but the shown month is kept.
     */
    public void setRenwu(List<CoachSelectDateBean> list) {
        if (list != null && list.size() > 0) {
            mList = list;
        }

        startThread();
    }

    public void addRenwu(List<CoachSelectDateBean> list) {
        // Appends to mList, creating it on first use, then redraws.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        startThread();
    }

    /**
     * 设置有任务的未读职业，展示红点显示
     * @param CoachSelectDateBeanList
     */
    public void setUnRead(List<CoachSelectDateBean> CoachSelectDateBeanList) {

        // A null argument keeps the previous unread list; the view is redrawn either way.
        if (CoachSelectDateBeanList != null) {
            mUnReadList = CoachSelectDateBeanList;
        }

        startThread();
    }


    /**
     * 得到当前月份
     */
    public String getCurrentMotch() {
        return StringUtils.getYearMothDay(month);
    }

    /**
     * 月份改变
     *
     * @param i
     */
    public void monthChange(int i) {
        // month holds the first of a month, so adding i months lands on the first of the target
        // month; Calendar rolls the year, e.g. January with i = −1 gives December of the year
        // before. setMonth then recomputes the grid.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        calendar.add(Calendar.MONTH, i);
        monthOfYear = calendar.get(Calendar.MONTH) + 1;
        setMonth(getMonthStr(calendar.getTime()));
        startThread();
    }

    private CustomCalendar.onClickListeners listener;

    /**
     * 点击回调
     */
    public void setOnClickListener(CustomCalendar.onClickListeners listener) {
        this.listener = listener;
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Drawing is possible only after this callback; threads started earlier return without
        // drawing.
        isCreated = true;
        startThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        startThread();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that later threads skip lockCanvas once the surface is gone.
        isCreated = false;
    }

    /**
     * Each redraw runs on a fresh thread, off the UI thread, and reads the fields the setters
     * wrote.
     */
    private void startThread() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        Canvas canvas = null;
        try {
            // lockCanvas can return null; the canvas is posted in finally only when it was
            // obtained, so a drawing exception still releases it.
            if (isCreated) {
                //获得canvas对象
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    //设置底层填充色
                    canvas.drawColor(Color.parseColor("#ffffff"));

                    init(canvas);
                }
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }


    private void init(Canvas canvas) {
        // Order matters for touch handling: drawMonth sets the arrow boxes and enablement that
        // touchFocusMove reads.
        drawMonth(canvas);
        drawWeek(canvas);
        drawDayAndPre(canvas);
    }

    private void drawToday() {

    }

    /**
     * Zero-pads to two digits (5 → "05") so built date strings match yyyy-MM-dd output for string
     * equality.
     */
    private String conversion(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return i + "";
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 15dp at density 2 gives 30.5, truncated to 30.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public List<CoachSelectDateBean> getDateList() {
        return selectList;
    }

    /**
     * Moves every picked day into mList and clears the selection, so those days are then drawn as
     * taken and, outside radio mode, refused by setSelectedDay.
     */
    public void addHasApply() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (selectList != null && selectList.size() > 0) {
            mList.addAll(selectList);
            selectList.clear();
        }
        startThread();
    }

    /**
     * These setters only store values; they take effect on the next redraw or tap, so bounds set
     * before the surface exists are in place for the first draw.
     */
    public void seletType(int selectType) {
        this.selectType = selectType;
    }

    public void startTime(long startTime) {
        this.startTime = startTime;
    }

    public void endTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Three formats are in play: yyyy年MM月 for the title and month parsing, yyyy-MM for arrow
     * comparisons and cell prefixes, and yyyy-MM-dd for cell dates.
     */
    private String getMonthStr(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String dataStr = formatter.format(data);
        return dataStr;
    }

    private String getMonthStrs(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String dataStr = formatter.format(data);
        return dataStr;
    }

    private String getMonthStrss(long timeStamp) {
        Date data = new Date(timeStamp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dataStr = formatter.format(data);
        return dataStr;
    }

    /**
     * Both parsers return 0 on a ParseException, which places a bad string at time zero in any
     * comparison.
     */
    private long getformat(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private long getformatYYYYMM(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null when the string does not match yyyy年MM月.
     */
    private Date str2Date(String str) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
            Date date = formatter.parse(str);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Grey used for days in mList and for days outside the selectable range.
     */
    private int mTextColorStartEnd = Color.parseColor("#BEBEBE");
}
