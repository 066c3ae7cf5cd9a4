/*
 * Fills a coach's header from the launch bundle, then pages the coach's lessons from
 * CoachUrls.URL_COACH_CURSE into one list shown by MyCoachAdpter. pageNum, isFull and mData are
 * shared by queryLessons and the three presenter callbacks: pull-down goes back to page 1, pull-up
 * asks for the next page only while the last page came back full, and onSuccess replaces or
 * appends. A failed page is taken back, so the next pull-up asks for it again.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.constants.CoachUrls;
import com.valsato.handball.moudule.sidebar.adapter.MyCoachAdpter;
import com.valsato.handball.moudule.sidebar.entity.CoachCourseEntity;
import com.valsato.handball.moudule.sidebar.entity.CoachEntity;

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
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A coach's page, opened from BindCoachActivity and MyCoachActivity with the coach's bundle
 * ("title", "coachId", "coachData"): the coach's details and the coach's lessons, paged ten at a
 * time, each with the current player's status on it. A lesson opens CoachCourseDetailsActivity,
 * where the player applies for it or for its course points.
 */
public class CoachDetailsActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View {

    @BindView(R.id.topBar_acCoachDetails)
    TopTitleBar topBarAcCoachDetails;
    @BindView(R.id.iv_acCoachDetails_pic)
    ImageView ivAcCoachDetailsPic;
    @BindView(R.id.tv_acCoachDetails_name)
    TextView tvAcCoachDetailsName;
    @BindView(R.id.tv_acCoachDetails_info)
    TextView tvAcCoachDetailsInfo;
    @BindView(R.id.tv_acCoachDetails_level)
    TextView tvAcCoachDetailsLevel;
    /**
     * Holds the pull-to-refresh wrapper; the RecyclerView inside it is read into rvAcCoachDetails
     * in initData rather than bound by id.
     */
    @BindView(R.id.rv_acCoachDetails)
    PullToRefreshRecyclerView mPullToRefresh;
    RecyclerView rvAcCoachDetails;

    private BaseApiVersionPresenter mPresenter;
    /**
     * The list the adapter was built on. Its indexes are the adapter's positions, so it is changed
     * in place and never replaced.
     */
    private List<CoachCourseEntity> mData;
    private MyCoachAdpter mAdapter;
    private int mCoachId;
    /**
     * 1-based page that queryLessons asks for next; onError and onNetError step it back after a
     * failed pull-up.
     */
    private int pageNum = 1;
    private final int PAGESIZE = 10;
    /**
     * True when the last page held fewer than PAGESIZE lessons. It starts true, so a pull-up
     * before the first page arrives only stops the spinner.
     */
    private boolean isFull = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_details;
    }

    @Override
    protected void initView() {
        topBarAcCoachDetails.setIsShowBac(true);
        // The caller must put a Bundle under "tag" that holds a CoachEntity under "coachData"; if
        // either is missing, the code below ends in a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("tag");
        topBarAcCoachDetails.setTitle(bundle.getString("title"));
        mCoachId = bundle.getInt("coachId");
        CoachEntity coach = bundle.getParcelable("coachData");
        tvAcCoachDetailsName.setText(coach.getName());
        // Sex, age and zone joined with two spaces; for example, sex M, age 30 and zone Z give "M
        // 30岁  Z".
        tvAcCoachDetailsInfo.setText(coach.getSex() + "  " + coach.getAge() + "岁  " + coach.getZone());
        tvAcCoachDetailsLevel.setText(coach.getCoachLevelName());
        ImageUtils.loadRoundImg(ivAcCoachDetailsPic, coach.getCoachCertificatesUrl(),
                R.drawable.default_300_270, R.drawable.default_300_270, 10);
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        rvAcCoachDetails = mPullToRefresh.getRefreshableView();
        mData = new ArrayList<>();
        mAdapter = new MyCoachAdpter(mData);
        rvAcCoachDetails.setLayoutManager(new LinearLayoutManager(this));
        rvAcCoachDetails.setAdapter(mAdapter);
        // The adapter is attached and bound to the RecyclerView before the empty view is set and
        // before the first query.
        mAdapter.bindToRecyclerView(rvAcCoachDetails);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        queryLessons();
    }

    private void queryLessons() {
        LodDialogClass.showCustomCircleProgressDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("coachId", String.valueOf(mCoachId));
        map.put("playerId", String.valueOf(UserPropertyUtils.getPlayerId()));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(PAGESIZE));
        // Each of onSuccess, onError and onNetError closes the progress dialog opened above.
        mPresenter.initData(CoachUrls.URL_COACH_CURSE, map, CoachCourseEntity.class, 0xff, null);
    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, because the adapter shows exactly that list.
                CoachCourseEntity lesson = mData.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", lesson.getLessonName());
                bundle.putString("content", lesson.getLessonDescription());
                bundle.putInt("courseId", lesson.getLessonId());
                bundle.putInt("courseStatus", lesson.getLessonplayerStatus());
                bundle.putLong("startTime", lesson.getLessonStarttime());
                bundle.putLong("endTime", lesson.getLessonEndtime());
                startActivity(CoachCourseDetailsActivity.class, bundle);
            }
        });
        // BOTH enables pull-down to reload page 1 and pull-up to load the next page.
        mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNum = 1;
                queryLessons();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // No further page exists once one came back short; the refresh is ended at once so
                // the spinner does not hang.
                if (isFull) {
                    mPullToRefresh.onRefreshComplete();
                    return;
                }
                pageNum++;
                queryLessons();
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // The dialog and the refresh are ended before the null check, so a response without data
        // still stops them.
        mPullToRefresh.onRefreshComplete();
        List<CoachCourseEntity> data = (List<CoachCourseEntity>) responseBean.pullData();
        if (data == null) {
            return;
        }
        // A first page, from initData or a pull-down, replaces the list; the old lessons stay on
        // screen until it arrives.
        if (pageNum == 1) {
            mData.clear();
        }
        // With PAGESIZE 10, a page of 7 lessons sets isFull true and pull-up stops. A page of 10
        // sets it false, so the next pull-up asks for page 2, which may hold 0 lessons and end
        // paging then.
        isFull = data.size() < PAGESIZE;
        PullfreshIndicator.initIndicator(mPullToRefresh, isFull);
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        // A failed pull-up of page 3 leaves pageNum at 2, so the next pull-up asks for page 3
        // again; pageNum never goes below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same URL that queryLessons requests, so the lessons request of this screen is
        // the one named.
        HttpExecutor.cancleRequest(CoachUrls.URL_COACH_CURSE);
    }
}
