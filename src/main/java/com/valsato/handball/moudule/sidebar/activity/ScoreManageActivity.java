/*
 * Shows a paged, checkable list of students for one course and date, lets the coach change each
 * student's added points, and submits the checked entries. The course id and start and end times
 * come from the launching Intent, and the presenter loads pages into mData. Each presenter reply
 * comes back through initStudentSuccess, applyScoreSuccess or error; each of these closes the
 * progress dialog. The refresh listener and these callbacks share the paging state in pageNum,
 * isNoMore and isLoadingMore. Completing sends the checked entries as JSON, then drops them from
 * the list and posts a ScoreApplyEvent with their count.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.event.ScoreApplyEvent;
import com.valsato.handball.moudule.sidebar.adapter.ScoreManageAdapter;
import com.valsato.handball.moudule.sidebar.entity.ScoreManageEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ScoreManageContract;
import com.valsato.handball.moudule.sidebar.mvp.model.ScoreManageModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.ScoreManagePresenter;
import com.valsato.handball.view.FixScoreDialog;

import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScoreManageActivity extends BaseAdaptationActivity implements ScoreManageContract.View {
  @BindView(R.id.topBar_acScoreManage)
  TopTitleBar topBarAcScoreManage;
  @BindView(R.id.v_acScoreManage)
  View vAcScoreManage;
  @BindView(R.id.tv_acScoreManage_time)
  TextView tvAcScoreManageTime;
  @BindView(R.id.rv_acScoreManage)
  PullToRefreshRecyclerView mRecyclerView;
  @BindView(R.id.btn_acScoreManage_complete)
  Button btnAcScoreManageComplete;

  /**
   * mData is the list the adapter shows; the add, cut, fix and check actions change each entity's
   * check flag and addIntegration in place.
   */
  private ScoreManageAdapter mAdapter;
  private List<ScoreManageEntity> mData;
  private ScoreManagePresenter mPresenter;
  /**
   * The inner RecyclerView of the pull-to-refresh wrapper, taken in initView.
   */
  RecyclerView rvAcScoreManage;
  /**
   * Flipped by the title-bar action and recomputed from the rows' check flags before each
   * submission.
   */
  private boolean isAllChoose;
  /**
   * Entries sent by the last submission; applyScoreSuccess reads their count, then removes them
   * from mData.
   */
  private List<ScoreManageEntity> mCheckData;
  private Date mDate;
  /**
   * 1-based page asked for next; page 1 replaces the list and later pages are appended.
   */
  private int pageNum = 1;
  private int pageSize = 10;
  private boolean isNoMore;
  private boolean isLoadingMore;
  private static final int CODE_CALENDAR = 8221;
  /**
   * Date string sent with every list query and every submission.
   */
  private String mTime;
  private long mStartTimes;
  private long mEndTimes;
  private FixScoreDialog mDialog;
  private int mCourseId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_score_manage;
  }

  @Override
  protected void initView() {
    // initData sets the layout manager and adapter on this view, so it has to be assigned here
    // first.
    rvAcScoreManage = mRecyclerView.getRefreshableView();
    topBarAcScoreManage.setTitle("积分管理");
    topBarAcScoreManage.setIsShowBac(true);
    topBarAcScoreManage.setRightText("全选");
    topBarAcScoreManage.setRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        allChoose();
      }
    });
    // 关闭条目刷新动画，避免闪动
    ((SimpleItemAnimator) rvAcScoreManage.getItemAnimator()).setSupportsChangeAnimations(false);
    // Shows today's date until initData replaces the text with mTime.
    mDate = new Date();
    tvAcScoreManageTime.setText(StringUtils.getYearMothDay(mDate));
  }

  private void allChoose() {
    // Flips the flag and writes the new value into every row, then redraws all rows at once.
    isAllChoose = !isAllChoose;
    for (int i = 0; i < mData.size(); i++) {
      if (isAllChoose) {
        mData.get(i).setCheck(true);
      } else {
        mData.get(i).setCheck(false);
      }
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void initData() {
    // Missing extras fall back to 0 for the course id and for both times.
    mCourseId = getIntent().getIntExtra("courseId", 0);
    mStartTimes = getIntent().getLongExtra("startTime", 0);
    mEndTimes = getIntent().getLongExtra("endTime", 0);
    mPresenter = new ScoreManagePresenter(new ScoreManageModel(), this);
    mData = new ArrayList<>();
    mAdapter = new ScoreManageAdapter(mData);
    rvAcScoreManage.setLayoutManager(new LinearLayoutManager(this));
    rvAcScoreManage.setAdapter(mAdapter);
    mAdapter.bindToRecyclerView(rvAcScoreManage);
    mAdapter.setEmptyView(R.layout.layout_no_data_layout);
    // Both dates are formatted by getYearMothDay, and StringUtils.getSmallString picks the value
    // kept as mTime.
    mTime = StringUtils.getSmallString(StringUtils.getYearMothDay(new Date()),
            StringUtils.getYearMothDay(mEndTimes));
    tvAcScoreManageTime.setText(mTime);

    queryStudent();
  }

  private void queryStudent() {
    // The blocking progress dialog stays up until a presenter callback closes it; the query uses
    // the current pageNum and mTime.
    LodDialogClass.showCustomCircleProgressDialog(this);
    mPresenter.initStudent(mCourseId, mTime, pageNum, pageSize);
  }

  @Override
  protected void bindListener() {
    // item点击
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        checkPosition(position);
      }
    });
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The add and cut icons step the score by one, the name toggles the row's check, and the
        // score text opens the edit dialog.
        switch (view.getId()) {
          case R.id.iv_itemACScoreManage_add:
            addScore(position);
            break;
          case R.id.iv_itemACScoreManage_cut:
            cutScore(position);
            break;
          case R.id.tv_itemACScoreManage_name:
            checkPosition(position);
            break;
          case R.id.tv_itemACScoreManage_score:
            fixScore(position);
            break;
        }
      }
    });

    // BOTH turns on pull-down, which reloads page 1, and pull-up, which asks for the next page.
    mRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
    mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        pageNum = 1;
        queryStudent();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With isNoMore set, pull-up stops the spinner at once and sends no request.
        if (isNoMore) {
          mRecyclerView.onRefreshComplete();
        } else {
          // pageNum goes up before the reply arrives and is rolled back in error, so the next
          // pull-up asks for the failed page again.
          pageNum++;
          isLoadingMore = true;
          queryStudent();
        }
      }
    });
  }

  private void checkPosition(int position) {
    // Toggles one row and redraws only that row; isAllChoose is not touched here and is recomputed
    // at submit time.
    ScoreManageEntity scoreManageVo = mData.get(position);
    boolean check = scoreManageVo.isCheck();
    scoreManageVo.setCheck(!check);
    mAdapter.notifyItemChanged(position);
  }

  private void judageAllChoose() {
    // Sets the flag true only when no row is unchecked, so an empty list also gives true.
    Iterator<ScoreManageEntity> iterator = mData.iterator();
    while (iterator.hasNext()) {
      ScoreManageEntity next = iterator.next();
      if (!next.isCheck()) {
        isAllChoose = false;
        return;
      }
    }
    isAllChoose = true;
  }

  private void fixScore(final int position) {
    ScoreManageEntity scoreManageVo = mData.get(position);
    int score = scoreManageVo.getAddIntegration();
    // One dialog is reused; its listener is replaced on every open, so ensure writes to the row
    // tapped last.
    if (mDialog == null) {
      mDialog = new FixScoreDialog(this);
    }
    mDialog.setListener(new FixScoreDialog.OnFixScoreListener() {
      @Override
      public void cancel() {
        mDialog.dismiss();
      }

      @Override
      public void ensure(int score) {
        mDialog.dismiss();
        // The row is read again by position when the value is confirmed.
        ScoreManageEntity scoreManageVo = mData.get(position);
        scoreManageVo.setAddIntegration(score);
        mAdapter.notifyItemChanged(position);
      }
    });
    // The dialog opens prefilled with the row's current score.
    mDialog.setScore(score);
    mDialog.show();
  }

  private void cutScore(int position) {
    ScoreManageEntity scoreManageVo = mData.get(position);
    int score = scoreManageVo.getAddIntegration();
    // Stops at exactly 0: a score of 1 becomes 0, and further taps at 0 do nothing.
    if (score == 0) {
      return;
    }
    score -= 1;
    scoreManageVo.setAddIntegration(score);
    mAdapter.notifyItemChanged(position);
  }

  private void addScore(int position) {
    ScoreManageEntity scoreManageVo = mData.get(position);
    int score = scoreManageVo.getAddIntegration();
    // Stops at exactly 100: 99 becomes 100, and further taps at 100 do nothing.
    if (score == 100) {
      return;
    }
    score += 1;
    scoreManageVo.setAddIntegration(score);
    mAdapter.notifyItemChanged(position);
  }

  @Override
  protected void onDestroy() {
    if (mDialog != null) {
      // Dismissed so its window does not outlive the activity.
      mDialog.dismiss();
    }
    // Cancels the pending list-load and score-update requests before the activity is torn down.
    HttpExecutor.cancleRequest("http://api.coach-portal.example/handball_training_api/lesson/selectLessonPlayerIntegrationOfWait.do",
            "http://api.coach-portal.example/handball_training_api/lesson/updateLessonPlayerIntegration.do");
    super.onDestroy();
  }


  @OnClick(R.id.btn_acScoreManage_complete)
  public void onViewClicked() {
    // Closes the score dialog if it is open before the selection is read.
    if (mDialog != null) {
      mDialog.dismiss();
    }
    // 按当前勾选状态更新全选标记
    judageAllChoose();
    mCheckData = new ArrayList<>();
    // With every row checked the whole list is copied; otherwise only checked rows are taken, in
    // list order, so 3 checked rows out of 10 give 3 entries.
    if (isAllChoose) {
      mCheckData.addAll(mData);
    } else {
      for (int i = 0; i < mData.size(); i++) {
        ScoreManageEntity vo = mData.get(i);
        if (vo.isCheck()) {
          mCheckData.add(vo);
        }
      }
    }
    // With no row checked a toast is shown and nothing is sent.
    if (mCheckData.size() == 0) {
      ToastUtils.showShort(BaseApplication.getInstance(), "请选人员");
      return;
    }
    // The whole entities are serialized with fastjson into a JSON array string, including each
    // edited addIntegration.
    String s = JSON.toJSONString(mCheckData);
    LodDialogClass.showCustomCircleProgressDialog(this);
    mPresenter.applyScore(mTime, s,mCourseId);
  }

  @OnClick({R.id.v_acScoreManage, R.id.tv_acScoreManage_time})
  public void onViewClicked(View view) {
    // The overlay view and the date text both open the calendar with the same course and time
    // range; the picked date returns through onActivityResult.
    Intent intent = new Intent(this, CoachCalendarActivity.class);
    intent.putExtra("courseId", mCourseId);
    intent.putExtra("startTime", mStartTimes);
    intent.putExtra("endTime", mEndTimes);
    startActivityForResult(intent, CODE_CALENDAR);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker leaves the date and the list as they were.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == CODE_CALENDAR) {
      // The picked string becomes mTime for later queries and submissions.
      mTime = data.getStringExtra("time");
      tvAcScoreManageTime.setText(mTime);
      // Reloads for the chosen date from page 1, so the reply replaces the list.
      pageNum = 1;
      queryStudent();
    }
  }

  @Override
  public void initStudentSuccess(ResponseBean o) {
    // The spinner and loading flag are reset before the payload is checked, so a null list still
    // ends the refresh.
    mRecyclerView.onRefreshComplete();
    isLoadingMore = false;
    LodDialogClass.closeCustomCircleProgressDialog();
    List<ScoreManageEntity> entity = (List<ScoreManageEntity>) o.pullData();
    if (entity == null) {
      return;
    }
    // For example, a reply for pageNum 2 with 10 rows, added to 10 shown rows, gives 20 rows.
    if (pageNum == 1) {
      mData.clear();
    }
    mData.addAll(entity);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void applyScoreSuccess(ResponseBean o) {
    LodDialogClass.closeCustomCircleProgressDialog();
    // Subscribers get the course id and how many entries were submitted.
    ScoreApplyEvent scoreApplyEvent = new ScoreApplyEvent();
    scoreApplyEvent.setCourseId(mCourseId);
    scoreApplyEvent.setScoreApplyNum(mCheckData.size());
    EventBus.getDefault().post(scoreApplyEvent);
    // The submitted rows leave the list, and mCheckData is cleared only after its size has gone
    // into the event.
    mData.removeAll(mCheckData);
    mAdapter.notifyDataSetChanged();
    mCheckData.clear();
  }

  @Override
  public void error(ResponseBean s) {
    // Used for failed list loads and failed submissions alike, so it closes the dialog and stops
    // the refresh in both cases.
    LodDialogClass.closeCustomCircleProgressDialog();
    mRecyclerView.onRefreshComplete();
    // The pageNum > 1 guard keeps it at 1 or more; a failed page-1 load leaves it at 1.
    if (isLoadingMore && pageNum > 1) {
      pageNum--;
    }
    isLoadingMore = false;
    ToastUtils.showShort(BaseApplication.getInstance(), s.getMsg());
  }
}
