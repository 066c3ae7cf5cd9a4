/*
 * Shows one course from the coach side, with its description, its date range and an action whose
 * text and behaviour follow the course status. Status 0 is under review, 1 allows applying for
 * points on selected days, and any other value allows applying for the course. Values arrive first
 * in the intent bundle and are then overwritten by the initStatus reply, which also resets the
 * calendar bounds and marks the days already applied for. The month arrows re-run initStatus for
 * the new month. The apply button sends either applyScore or applyCourse, and each presenter
 * callback closes the progress dialog.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.CoachCourseEntity;
import com.valsato.handball.moudule.sidebar.entity.CoachSelectDateBean;
import com.valsato.handball.moudule.sidebar.entity.CourseDetailsEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.CourseDetailsContract;
import com.valsato.handball.moudule.sidebar.mvp.model.CourseDetailsModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.CourseDetailsPresenter;
import com.valsato.handball.view.CustomCalendar;

import handball.huayu.com.coorlib.cameralibrary.util.LogUtil;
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
public class CoachCourseDetailsActivity extends BaseEmptyActivity implements CourseDetailsContract.View {


  @BindView(R.id.toolbar)
  TopTitleBar toolbar;

  @BindView(R.id.course_content)
  TextView courseContent;
  @BindView(R.id.course_time)
  TextView courseTime;
  @BindView(R.id.course_apply)
  TextView courseApply;
  @BindView(R.id.course_dateView)
  CustomCalendar customCalendar;


  private CourseDetailsPresenter mPresenter;

  private long mStartTime;
  private long mEndTime;
  private String mTime;

  private Bundle bundle = null;

  private int mCourseId;

  /**
   * Drives setStatusText and applyCourse; with no bundle it stays 0, so the screen starts in the
   * under-review state until the server reply sets it.
   */
  private int courseStatus;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_coachcourse_details;
  }

  @Override
  protected void initView() {
    toolbar.setIsShowBac(true);
    bundle = getIntent().getBundleExtra("tag");
    // Without a bundle, the course id, status and times keep their default of 0, and the title,
    // content and date labels are left unchanged.
    if (bundle != null) {
      toolbar.setTitle(bundle.getString("title"));
      courseContent.setText(bundle.getString("content"));
      mCourseId = bundle.getInt("courseId");
      courseStatus = bundle.getInt("courseStatus");
      mStartTime = bundle.getLong("startTime");
      mEndTime = bundle.getLong("endTime");

      // Both ends use the dotted year-month-day format and are joined by a dash after the
      // start-time label.
      String courseTimeStr = "起始时间" + StringUtils.getYearMothDayDot(mStartTime) + "-" + StringUtils.getYearMothDayDot(mEndTime);
      courseTime.setText(courseTimeStr);
    }
    setStatusText();

  }

  private void setStatusText() {
    // Status 0 and any status other than 1 pass true to setAllFuture; only status 1 passes false,
    // and that is the state in which selected days are sent for points.
    if (courseStatus == 0) {
      courseApply.setText("审核中");
      customCalendar.setAllFuture(true);
    } else if (courseStatus == 1) {
      courseApply.setText("申请积分");
      customCalendar.setAllFuture(false);
    } else {
      courseApply.setText("申请课程");
      customCalendar.setAllFuture(true);
    }
  }

  @Override
  protected void initData() {
    mPresenter = new CourseDetailsPresenter(new CourseDetailsModel(), this);
    // These bounds come from the bundle and are replaced by the lesson times once
    // initStatusSuccess runs.
    customCalendar.startTime(mStartTime);
    customCalendar.endTime(mEndTime);
    customCalendar.seletType(CustomCalendar.SELECT_TYPE_SELECTION);
    mTime = StringUtils.getYearMothDay(new Date(System.currentTimeMillis()));
    initCourse();
  }

  private void initCourse() {
    LodDialogClass.showCustomCircleProgressDialog(this);
    // Queries the player's status and applied dates for the course in the month held by mTime.
    mPresenter.initStatus(mCourseId, UserPropertyUtils.getPlayerId(), mTime);
  }

  @Override
  protected void bindListener() {
    customCalendar.setOnClickListener(new CustomCalendar.onClickListeners() {
      @Override
      public void onLeftRowClick() {
        customCalendar.monthChange(-1);
        mTime = customCalendar.getCurrentMotch();
        initCourse();
      }

      @Override
      public void onRightRowClick() {
        customCalendar.monthChange(1);
        mTime = customCalendar.getCurrentMotch();
        initCourse();
      }

      @Override
      public void onDayClick(List<CoachSelectDateBean> dateList, String time) {
        LogUtil.e(time);
      }

      @Override
      public void onWeekClick(int type, String time) {

      }

      @Override
      public void onTitleClick(String title, Date date) {

      }
    });
    courseApply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CoachCourseDetailsActivity.this.applyCourse();
      }
    });
  }

  private void applyCourse() {
    // Status 0 returns before any request is made, so no progress dialog is shown for it.
    if (courseStatus == 0) {
      ToastUtils.showShort(BaseApplication.getInstance(), "正在审核中");
      return;
    } else if (courseStatus == 1) {

      StringBuilder stringBuilder = new StringBuilder();
      List<CoachSelectDateBean> dateBeanList = customCalendar.getDateList();
      if (dateBeanList.size() == 0) {
        ToastUtils.showShort(BaseApplication.getInstance(), "请选择要申请积分的日期");
        return;
      }
      // Joins the selected day strings with commas and no trailing separator, so days a, b and c
      // are sent as "a,b,c".
      for (int i = 0; i < dateBeanList.size(); i++) {
        String time = dateBeanList.get(i).getTime();
        LogUtil.e(time);
        stringBuilder.append(time);
        if (i != dateBeanList.size() - 1) {
          stringBuilder.append(",");
        }
      }
      mPresenter.applyScore(mCourseId, UserPropertyUtils.getPlayerId(), stringBuilder.toString());
    } else {
      mPresenter.applyCourse(mCourseId, UserPropertyUtils.getPlayerId());

    }
    // Shown after either request is issued; the matching success, error or netError callback
    // closes it.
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
    // Moves the screen into the under-review state locally, without querying the server again.
    courseStatus = 0;
    setStatusText();
  }

  @Override
  public void applyScoreSuccess(ResponseBean responseBean) {
    LodDialogClass.closeCustomCircleProgressDialog();
    // A successful points application is reported to the calendar through addHasApply, and the
    // status stays 1.
    customCalendar.addHasApply();
  }

  @Override
  public void initStatusSuccess(ResponseBean responseBean) {
    LodDialogClass.closeCustomCircleProgressDialog();

    CourseDetailsEntity detailsEntity = (CourseDetailsEntity) responseBean.pullData();
    if (detailsEntity == null) return;
    CoachCourseEntity lesson = detailsEntity.getLesson();
    List<Long> applyDateList = detailsEntity.getApplyDateList();

    // The server's lesson times replace the bounds set from the bundle in initData.
    customCalendar.startTime(lesson.getLessonStarttime());
    customCalendar.endTime(lesson.getLessonEndtime());
    courseStatus = detailsEntity.getPlayerLessonStatus();
    setStatusText();
    // Each applied date is only wrapped as a timestamp; no other bean field is set before setRenwu
    // receives the list.
    if (applyDateList != null && applyDateList.size() > 0) {
      List<CoachSelectDateBean> dateBeanList = new ArrayList<>();
      for (int i = 0; i < applyDateList.size(); i++) {
        CoachSelectDateBean dateBean = new CoachSelectDateBean();
        dateBean.setMmTime(applyDateList.get(i));
        dateBeanList.add(dateBean);
      }
      customCalendar.setRenwu(dateBeanList);
    }

  }
}
