/*
 * Shows a single-select course calendar limited to the start and end times passed in the intent,
 * and marks the days the server reports for the shown month. initData reads the extras, builds the
 * presenter and uses today's date as the query month before the first request. The arrow callbacks
 * move the month, copy the calendar's month string into mTime and query again. onSuccess turns the
 * returned timestamps into unread day beans, and a day tap returns the tapped time string to the
 * caller as the activity result.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.CoachSelectDateBean;
import com.valsato.handball.view.CustomCalendar;

import handball.huayu.com.coorlib.cameralibrary.util.LogUtil;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoachCalendarActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
  @BindView(R.id.toolbar)
  TopTitleBar toolbar;
  @BindView(R.id.course_dateView)
  CustomCalendar courseDateView;
  @BindView(R.id.calendar_message)
  TextView calendarMessage;

  private BaseApiVersionPresenter mPresenter;

  /**
   * Defaults to 0 when the intent has no courseId extra, and is sent as the lessonId parameter.
   */
  private int mCourseId;

  private long mStartTimes;
  private long mEndTimes;

  /**
   * Month sent as checkTime; starts as today's formatted date and is replaced by the calendar's
   * current month after each arrow click.
   */
  private String mTime;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_coach_calendar;
  }


  @Override
  protected void initView() {
    toolbar.setTitle("日历");
    toolbar.setIsShowBac(true);

  }

  @Override
  protected void initData() {
    mCourseId = getIntent().getIntExtra("courseId", 0);
    mStartTimes = getIntent().getLongExtra("startTime", 0);
    mEndTimes = getIntent().getLongExtra("endTime", 0);
    mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    mTime = StringUtils.getYearMothDay(new Date(System.currentTimeMillis()));
    courseDateView.seletType(CustomCalendar.SELECT_TYPE_RADIO);
    courseDateView.startTime(mStartTimes);
    courseDateView.endTime(mEndTimes);
    // Must come after the presenter assignment above, since queryUnreadDay uses mPresenter.
    queryUnreadDay();
  }


  private void queryUnreadDay() {
    // The progress dialog opened here is closed by whichever of onSuccess, onError or onNetError
    // the presenter calls back.
    LodDialogClass.showCustomCircleProgressDialog(this);
    Map<String, String> maps = new HashMap<>();
    maps.put("checkTime", mTime);
    maps.put("lessonId", String.valueOf(mCourseId));
     mPresenter.initData("http://api.training-service.example/handball_training_api/lesson/selectNoCheckAApplyDate.do", maps, Long.class, 0xff, null);
  }

  @Override
  protected void bindListener() {
    courseDateView.setOnClickListener(new CustomCalendar.onClickListeners() {
      @Override
      public void onLeftRowClick() {
        courseDateView.monthChange(-1);
        mTime = courseDateView.getCurrentMotch();
        queryUnreadDay();
      }

      @Override
      public void onRightRowClick() {
        courseDateView.monthChange(1);
        mTime = courseDateView.getCurrentMotch();
        queryUnreadDay();
      }

      @Override
      public void onDayClick(List<CoachSelectDateBean> dateList, String time) {
        LogUtil.e(time);
        Intent intent=new Intent();
        intent.putExtra("time",time);
        // Only this callback ends the activity; the month arrows keep the screen open, and week
        // and title taps are ignored.
        setResult(RESULT_OK,intent);
        finish();
      }

      @Override
      public void onWeekClick(int type, String time) {

      }

      @Override
      public void onTitleClick(String title, Date date) {

      }
    });
  }


  @Override
  public void onSuccess(ResponseBean responseBean) {
    LodDialogClass.closeCustomCircleProgressDialog();
    List<Long> timeList =( List<Long>)responseBean.pullData();
    // A null or empty list leaves the calendar's unread marks as they were; the dialog has already
    // been closed above.
    if (null==timeList||timeList.size()==0) return;
    List<CoachSelectDateBean> beans=new ArrayList<>();
    // Each timestamp becomes one bean flagged unread, so three returned timestamps give three
    // marked days passed in a single setUnRead call.
    for (int i=0;i<timeList.size();i++){
      Long time=timeList.get(i);
      CoachSelectDateBean bean=new CoachSelectDateBean();
      bean.setMmTime(time);
      bean.setUnRead(true);
      beans.add(bean);
    }
    courseDateView.setUnRead(beans);

  }

  @Override
  public void onError(ResponseBean responseBean) {
    LodDialogClass.closeCustomCircleProgressDialog();
  }

  @Override
  public void onNetError() {
    LodDialogClass.closeCustomCircleProgressDialog();
  }

}
