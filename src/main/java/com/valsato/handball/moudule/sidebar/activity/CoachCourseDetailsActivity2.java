/*
 * Runs the same course detail flow as the single-calendar screen, but on a HandballCalendarView.
 * The bundle fills the labels and the initial status. initStatus fetches the lesson bounds, the
 * player's status and the applied dates for the month in mTime, and the apply button sends
 * applyScore or applyCourse depending on the status. Unlike that screen, the days to claim points
 * for are tracked here in mDataCheck from the calendar's check callbacks. The calendar bounds come
 * only from the server reply, and loadData is called after each reply. Any status other than 0 or
 * 1 shows the binding action.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.CoachCourseEntity;
import com.valsato.handball.moudule.sidebar.entity.CourseDetailsEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.CourseDetailsContract;
import com.valsato.handball.moudule.sidebar.mvp.model.CourseDetailsModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.CourseDetailsPresenter;
import com.valsato.handball.view.calendar.CalendarDayEntity;
import com.valsato.handball.view.calendar.HandballCalendarView;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//教练申请课程详情页
public class CoachCourseDetailsActivity2 extends BaseEmptyActivity implements CourseDetailsContract.View {


    @BindView(R.id.course_dateView)
    HandballCalendarView customCalendar;

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;

    @BindView(R.id.course_content)
    TextView courseContent;
    @BindView(R.id.course_time)
    TextView courseTime;
    @BindView(R.id.course_apply)
    TextView courseApply;


    private CourseDetailsPresenter mPresenter;

    private long mStartTime;
    private long mEndTime;
    private String mTime;

    private Bundle bundle = null;

    private int mCourseId;

    /**
     * 0 is under review, 1 lets checked days be claimed for points, and anything else offers
     * applyCourse.
     */
    private int courseStatus;


    /**
     * Holds the days the user has checked and not unchecked, in check order; month changes do not
     * clear it, so checks from several months are sent together.
     */
    private List<CalendarDayEntity> mDataCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coachcourse_details2;
    }

    @Override
    protected void initView() {
        toolbar.setIsShowBac(true);
        bundle = getIntent().getBundleExtra("tag");
        // With no bundle, the id and status stay 0, which leaves the screen under review until
        // initStatusSuccess sets the real status.
        if (bundle != null) {
            toolbar.setTitle(bundle.getString("title"));
            courseContent.setText(bundle.getString("content"));
            mCourseId = bundle.getInt("courseId");
            courseStatus = bundle.getInt("courseStatus");
            mStartTime = bundle.getLong("startTime");
            mEndTime = bundle.getLong("endTime");

            String courseTimeStr = "起始时间" + StringUtils.getYearMothDayDot(mStartTime) + "-" + StringUtils.getYearMothDayDot(mEndTime);
            courseTime.setText(courseTimeStr);
        }
        setStatusText();

    }

    private void setStatusText() {
        if (courseStatus == 0) {
            courseApply.setText("审核中");
            // Only status 1 passes false to setAllFuter; both other branches pass true.
            customCalendar.setAllFuter(true);
        } else if (courseStatus == 1) {
            customCalendar.setAllFuter(false);
            courseApply.setText("申请积分");
        } else {
            customCalendar.setAllFuter(true);
            courseApply.setText("申请绑定");
        }
    }

    @Override
    protected void initData() {
        mDataCheck = new ArrayList<>();
        mPresenter = new CourseDetailsPresenter(new CourseDetailsModel(), this);
        // Single-click mode is off here; the listener ignores singleClick and collects days only
        // from checkClick.
        customCalendar.setSingleClick(false);
        mTime = StringUtils.getYearMothDay(new Date(System.currentTimeMillis()));
        initCourse();
    }

    private void initCourse() {
        LodDialogClass.showCustomCircleProgressDialog(this);
        mPresenter.initStatus(mCourseId, UserPropertyUtils.getPlayerId(), mTime);
    }

    @Override
    protected void bindListener() {
        customCalendar.setOnClickItemListener(new HandballCalendarView.OnClickItemListener() {
            @Override
            public void singleClick(CalendarDayEntity calendarDayEntity) {

            }

            @Override
            public void lastMonth(String time) {
                // The calendar supplies the new month string itself, so no month arithmetic
                // happens here before the query runs again.
                mTime = time;
                initCourse();
            }

            @Override
            public void nextMonth(String time) {
                mTime = time;
                initCourse();
            }

            @Override
            public void checkClick(CalendarDayEntity calendarDayEntity, boolean isCheck) {
                if (isCheck) {
                    mDataCheck.add(calendarDayEntity);
                } else {
                    // Removal uses List.remove(Object), so it matches the entity through its
                    // equals method and drops only the first match.
                    mDataCheck.remove(calendarDayEntity);
                }

            }
        });
        courseApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoachCourseDetailsActivity2.this.applyCourse();
            }
        });
    }

    private void applyCourse() {
        if (courseStatus == 0) {
            ToastUtils.showShort(BaseApplication.getInstance(), "正在审核中");
            return;
        } else if (courseStatus == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            // Status 1 with nothing checked only shows a toast asking for dates; no request or
            // dialog follows.
            if (mDataCheck.size() == 0) {
                ToastUtils.showShort(BaseApplication.getInstance(), "请选择要申请积分的日期");
                return;
            }
            for (int i = 0; i < mDataCheck.size(); i++) {
                // Each checked day contributes its time string, and the strings are joined by
                // commas with no trailing one, so two days x and y give "x,y".
                String time = mDataCheck.get(i).getTimeStr();
                stringBuilder.append(time);
                if (i != mDataCheck.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            mPresenter.applyScore(mCourseId, UserPropertyUtils.getPlayerId(), stringBuilder.toString());
        } else {
            mPresenter.applyCourse(mCourseId, UserPropertyUtils.getPlayerId());

        }
        // Only reached when a request was sent, because status 0 and the empty-selection case
        // return earlier.
        LodDialogClass.showCustomCircleProgressDialog(this);

    }


    @Override
    public void error(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void netError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void applyCourseSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Switches to the under-review state locally instead of querying again.
        courseStatus = 0;
        setStatusText();
    }

    @Override
    public void applyScoreSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // The checked days are handed to the calendar as checked. mDataCheck starts empty
        // afterwards.
        customCalendar.addHasCheckDays(mDataCheck);
        mDataCheck = new ArrayList<>();
    }

    @Override
    public void initStatusSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        CourseDetailsEntity detailsEntity = (CourseDetailsEntity) responseBean.pullData();
        if (detailsEntity == null) return;
        CoachCourseEntity lesson = detailsEntity.getLesson();
        List<Long> applyDateList = detailsEntity.getApplyDateList();

        // The calendar bounds are set only from the server lesson; the bundle times are used just
        // for the label text.
        customCalendar.setStartTime(lesson.getLessonStarttime());
        customCalendar.setEndTime(lesson.getLessonEndtime());
        courseStatus = detailsEntity.getPlayerLessonStatus();
        setStatusText();
        if (applyDateList != null && applyDateList.size() > 0) {
            List<CalendarDayEntity> dateBeanList = new ArrayList<>();
            for (int i = 0; i < applyDateList.size(); i++) {
                CalendarDayEntity dateBean = new CalendarDayEntity();
                dateBean.setTime(applyDateList.get(i));
                dateBeanList.add(dateBean);
            }
            // Each applied timestamp becomes a bare day entity with only its time set.
            customCalendar.setHasCheckDays(dateBeanList);
        }
        // Runs even when no applied dates came back, so the calendar loads its data after every
        // non-null reply, with the new bounds and status already set.
        customCalendar.loadData();

    }
}
