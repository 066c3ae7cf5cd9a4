/*
 * Shows a coach's lessons as a paged, pull-to-refresh list and opens per-lesson screens from
 * buttons inside each row. initView sets up the title bar and takes the inner RecyclerView,
 * initData builds the presenter and adapter and asks for page 1, and bindListener attaches the row
 * and refresh listeners; bindListener needs mAdapter, so initData must run before it. Every
 * request goes out through queryCourse, and the presenter answers on onSuccess, onError or
 * onNetError, which close the progress dialog, end the refresh and adjust pageNum and mData. A
 * ScoreApplyEvent from the event bus lowers the pending counts of the matching row in place.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.event.ScoreApplyEvent;
import com.valsato.handball.moudule.sidebar.adapter.CourseScoreAdapter;
import com.valsato.handball.moudule.sidebar.entity.CourseScoreEntity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view through the callbacks below and as the adapter's listener for
 * clicks on child views of a row.
 */
public class CourseScoreActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Not bound by ButterKnife; it is the RecyclerView inside mRecyclerView, set in initView and
     * used by initData, so initView has to run first.
     */
    RecyclerView rvActivityCourseScore;
    @BindView(R.id.topBar_activityCourseScore)
    TopTitleBar topBarActivityCourseScore;
    @BindView(R.id.rv_activityCourseScore)
    PullToRefreshRecyclerView mRecyclerView;
    @BindView(R.id.v_activityCourseScore_submit)
    View vActivityCourseScoreSubmit;
    @BindView(R.id.tv_activityCourseScore_submit)
    TextView tvActivityCourseScoreSubmit;
    /**
     * The 1-based page asked for next; pull-down resets it to 1, which also makes onSuccess
     * replace the list instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and also used as the threshold that sets mIsFull.
     */
    private int pageSize = 10;
    private CourseScoreAdapter mAdapter;
    /**
     * The adapter's own backing list: it is handed to CourseScoreAdapter, so edits here show after
     * a notify call, and row positions index into it.
     */
    private List<CourseScoreEntity> mData;
    private BaseApiVersionPresenter mPresenter;
    /**
     * True once a page came back shorter than pageSize; it blocks further pull-up loads until a
     * later response clears it.
     */
    private boolean mIsFull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_score;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so updateScoreApplyNum gets
        // ScoreApplyEvent while the activity lives.
        EventBus.getDefault().register(this);
        rvActivityCourseScore = mRecyclerView.getRefreshableView();

        topBarActivityCourseScore.setTitle("课程与积分");
        topBarActivityCourseScore.setIsShowBac(true);
        topBarActivityCourseScore.setRightText("课程记录");
        topBarActivityCourseScore.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CourseRecordActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter reports back through this activity's onSuccess, onError and onNetError.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);

        mData = new ArrayList<>();
        mAdapter = new CourseScoreAdapter(mData);
        rvActivityCourseScore.setLayoutManager(new LinearLayoutManager(this));
        rvActivityCourseScore.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvActivityCourseScore);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);

        // The first load asks for page 1, since pageNum starts at 1.
        queryCourse();
    }

    private void queryCourse() {
        Map<String, String> param = new HashMap<>();
        // Every page request carries the same coachId and type; only pageNum changes between
        // pulls.
        param.put("coachId", String.valueOf(UserPropertyUtils.getCoachId()));
        param.put("type", "1");
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        mPresenter.initData("http://api.sports.example/handball_training_api/lesson/selectLessions.do", param, CourseScoreEntity.class, 0x00ff, null);
        // The progress dialog opened here is closed by whichever of the three presenter callbacks
        // answers.
        LodDialogClass.showCustomCircleProgressDialog(this);

    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // BOTH turns on pull-down refresh as well as pull-up loading of the next page.
        mRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Restarting at page 1 makes onSuccess clear mData before adding, so a refresh
                // replaces the list.
                pageNum = 1;
                //重新请求
                queryCourse();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Once the last page has been seen, the pull-up spinner is stopped without sending
                // a request.
                if (mIsFull) {
                    mRecyclerView.onRefreshComplete();
                    return;
                }
                // pageNum is bumped before the request and rolled back on error, so a failed
                // page is asked for again on the next pull-up.
                pageNum++;
                //重新请求
                queryCourse();
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mRecyclerView.onRefreshComplete();

        // The cast is unchecked; queryCourse told the presenter to parse CourseScoreEntity.
        List<CourseScoreEntity> data = (List<CourseScoreEntity>) responseBean.pullData();

        // A null payload leaves mData, mIsFull and pageNum as they were; the dialog and the
        // refresh are already closed above.
        if (data == null) {
            return;
        }
        // Example: a page of 7 items sets mIsFull, a page of 10 does not, even if it was the last.
        mIsFull = data.size() < pageSize;
        PullfreshIndicator.initIndicator(mRecyclerView, mIsFull);

        // Page 1 replaces the list and later pages append, so two full pages give 20 rows.
        if (pageNum == 1) {
            mData.clear();
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        // pageNum never drops below 1, so a failed first load asks for page 1 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * The submit background and its label both open the same screen.
     */
    @OnClick({R.id.v_activityCourseScore_submit, R.id.tv_activityCourseScore_submit})
    public void onViewClicked(View view) {
        //申请新课程
        startActivity(PublishCourseActivity.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Each row has three actions, and each can be reached through a text view or its matching
        // view.
        switch (view.getId()) {
            case R.id.tv_itemActivityCourse1:
            case R.id.v_itemActivityCourse1:
                intent.setClass(this, TeacherStudentActivity.class);
                break;
            case R.id.tv_itemActivityCourse2:
            case R.id.v_itemActivityCourse2:
                intent.setClass(this, ApplyManageActivity.class);
                break;
            case R.id.tv_itemActivityCourse3:
            case R.id.v_itemActivityCourse3:
                intent.setClass(this, ScoreManageActivity.class);
                break;
        }

        // position indexes mData because it is the adapter's list; the three extras describe that
        // row's lesson to the screen being opened.
        intent.putExtra("courseId", mData.get(position).getLesson().getLessonId());
        intent.putExtra("startTime", mData.get(position).getLesson().getLessonStarttime());
        intent.putExtra("endTime", mData.get(position).getLesson().getLessonEndtime());
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so it can touch mData and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScoreApplyNum(ScoreApplyEvent event) {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            CourseScoreEntity entity = mData.get(i);
            // Stops at the first row whose lesson id matches; when none matches, nothing changes.
            if (event.getCourseId() == entity.getLesson().getLessonId()) {
                // Counts are lowered and clamped at zero: 3 pending minus 5 handled gives 0, not
                // -2.
                int scoreApplyNum = entity.getApplyIntegrationNoNum() - event.getScoreApplyNum();
                int applyNum = entity.getApplyLessonNoNum() - event.getApplyNum();
                entity.setApplyIntegrationNoNum(scoreApplyNum <= 0 ? 0 : scoreApplyNum);
                entity.setApplyLessonNoNum(applyNum <= 0 ? 0 : applyNum);
                // Redraws only the row that changed.
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a list request still running for the same address, alongside the event bus
        // unregister above.
        HttpExecutor.cancleRequest("http://api.sports.example/handball_training_api/lesson/selectLessions.do");
    }
}
