/*
 * Shows a paged list of course records for the current coach, with pull-down to reload and pull-up
 * to load the next page. initView takes the inner RecyclerView from the pull-to-refresh wrapper,
 * and initData builds the adapter on an empty list and requests page 1. The presenter answers
 * through onSuccess, onError or onNetError. pageNum and mIsFull are shared between the refresh
 * listener and these callbacks, and failures step pageNum back so the same page is requested
 * again.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.moudule.sidebar.adapter.CourseScoreAdapter;
import com.valsato.handball.moudule.sidebar.entity.CourseScoreEntity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRecordActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View {

    @BindView(R.id.topBar_activityCourseRecord)
    TopTitleBar topBarActivityCourseRecord;
    @BindView(R.id.rv_activityCourseRecord)
    PullToRefreshRecyclerView mRecyclerView;
    /**
     * Not bound by Butter Knife but set in initView from the wrapper. initData configures it, so
     * initView must run first.
     */
    RecyclerView rvActivityCourseRecord;

    private BaseApiVersionPresenter mPresenter;
    private CourseScoreAdapter mAdapter;
    private List<CourseScoreEntity> mData;
    /**
     * Becomes true once a page arrives shorter than pageSize; after that, a pull-up only ends the
     * refresh animation.
     */
    private boolean mIsFull;
    /**
     * A 1-based page counter sent with each request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void initView() {
        topBarActivityCourseRecord.setTitle("课程记录");
        topBarActivityCourseRecord.setIsShowBac(true);
        rvActivityCourseRecord = mRecyclerView.getRefreshableView();
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new CourseScoreAdapter(mData);
        mAdapter.setShowHint(false);
        rvActivityCourseRecord.setLayoutManager(new LinearLayoutManager(this));
        rvActivityCourseRecord.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvActivityCourseRecord);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        queryCourse();
    }

    /**
     * Each of the three callbacks below closes the progress dialog opened here.
     */
    private void queryCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("coachId", String.valueOf(UserPropertyUtils.getCoachId()));
        map.put("type", "2");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.initData("http://api.sports-portal.example/handball_training_api/lesson/selectLessions.do", map, CourseScoreEntity.class, 255, null);
        LodDialogClass.showCustomCircleProgressDialog(this);
    }

    @Override
    protected void bindListener() {
        // Mode BOTH enables pull-down and pull-up. Both paths send a request through queryCourse,
        // except a pull-up after the last page, which completes at once.
        mRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Page 1 makes onSuccess clear the list before adding, so a reload replaces the
                // list instead of appending to it.
                pageNum = 1;
                queryCourse();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mIsFull) {
                    mRecyclerView.onRefreshComplete();
                } else {
                    // Advanced before the request and undone on failure. For example, if page 3
                    // fails, pageNum drops back to 2 and the next pull-up asks for 3 again.
                    pageNum++;
                    queryCourse();
                }
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mRecyclerView.onRefreshComplete();
        List<CourseScoreEntity> data = (List<CourseScoreEntity>) responseBean.pullData();
        // A null list leaves the data, mIsFull and the indicator unchanged.
        if (data == null) {
            return;
        }
        // a short page means there is nothing more to load
        mIsFull = data.size() < pageSize;
        // With pageSize 10, a page of 7 sets mIsFull. A page of exactly 10 leaves it false, so one
        // more pull-up fetches a possibly empty page, which then sets it.
        PullfreshIndicator.initIndicator(mRecyclerView, mIsFull);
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
        // pageNum is only stepped back above 1, so a failed first load or reload keeps it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mRecyclerView.onRefreshComplete();
        // Same recovery as onError, but with a fixed network-error message instead of the
        // server's.
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_record;
    }
}
