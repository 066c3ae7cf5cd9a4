/*
 * initData builds the presenter and an adapter over mData, then loads page 1. Each load opens a
 * progress dialog and asks the presenter for deptId's page pageNum. The presenter answers through
 * the NoticeContract.View callbacks, which close the dialog and end the refresh animation. On
 * success the page is merged into mData; on either error a pull-up's page step is undone. pageNum
 * and mData are shared by the pull listeners and these callbacks.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.NationalURLs;
import com.valsato.handball.moudule.teens.activity.TeensColleagueWebViewActivity;
import com.valsato.handball.moudule.work.adapter.NoticeActivityAdapter;
import com.valsato.handball.moudule.work.entity.NoticeEntity;
import com.valsato.handball.moudule.work.mvp.contract.NoticeContract;
import com.valsato.handball.moudule.work.mvp.model.NoticeModel;
import com.valsato.handball.moudule.work.mvp.presenter.NoticePresenter;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The department's notices (extra "deptid"), ten a page: a pull-down reloads page 1, a pull-up
 * appends the next page, and a notice opens the bundled detail page with its title, time and
 * content in the query.
 */
public class NoticeActivity extends BaseEmptyActivity implements NoticeContract.View {

    @BindView(R.id.topBar_activityNotice)
    TopTitleBar topBarActivityNotice;
    @BindView(R.id.rv_activityNotice)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    /**
     * Not bound by ButterKnife: it is the RecyclerView inside the pull-to-refresh wrapper, fetched
     * in initView.
     */
    RecyclerView rvActivityNotice;

    private NoticePresenter mPresenter;
    private NoticeActivityAdapter mAdapter;
    private List<NoticeEntity> mData;
    /**
     * 0 when the launching intent carries no "deptid".
     */
    private int deptId;
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        topBarActivityNotice.setTitle("通知");
        topBarActivityNotice.setIsShowBac(true);
        rvActivityNotice = mPullToRefreshRecyclerView.getRefreshableView();
    }

    @Override
    protected void initData() {
        deptId = getIntent().getIntExtra("deptid", 0);
        mPresenter = new NoticePresenter(this, new NoticeModel());
        mData = new ArrayList<>();
        mAdapter = new NoticeActivityAdapter(mData);
        rvActivityNotice.setLayoutManager(new LinearLayoutManager(this));
        rvActivityNotice.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvActivityNotice);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        initNoticeData();
    }

    private void initNoticeData() {
        // The dialog opened here is closed by each of the three response callbacks.
        LodDialogClass.showCustomCircleProgressDialog(this);
        mPresenter.initNoticeData(deptId, pageNum);
    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly because the adapter was built on this same list.
                NoticeEntity notice = mData.get(position);
                Intent intent = new Intent(context, TeensColleagueWebViewActivity.class);
                intent.putExtra("url", NationalURLs.URL_NOTIFY);
                // Title and contents are URL-encoded because they may hold '&', '=' or spaces that
                // would split the query; publishTime is a long and goes in as is. E.g. a title
                // "A&B" is sent as "A%26B".
                intent.putExtra("params", "&title=" + Uri.encode(notice.getTitle())
                        + "&publishTime=" + notice.getPublishTime()
                        + "&contents=" + Uri.encode(notice.getContents()));
                intent.putExtra("title", getString(R.string.details));
                startActivity(intent);
            }
        });

        // BOTH turns on both gestures the listener below handles.
        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Back to page 1, which initNoticeDataSuccess treats as replacing the list.
                pageNum = 1;
                initNoticeData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Advanced before the request; onError and onNetError step it back if this page
                // fails, so the next pull-up asks for the same page again.
                pageNum++;
                initNoticeData();
            }
        });
    }

    @Override
    public void initNoticeDataSuccess(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        List<NoticeEntity> notices = (List<NoticeEntity>) response.pullData();
        // A null body leaves the list as it is; the dialog and the refresh animation were already
        // ended above.
        if (notices == null) {
            return;
        }
        // Page 1 replaces the list, later pages append; a page shorter than 10 is the last.
        if (pageNum == 1) {
            mData.clear();
        }
        mData.addAll(notices);
        mAdapter.notifyDataSetChanged();
        // E.g. 23 notices arrive as pages of 10, 10 and 3, and only the third passes true.
        PullfreshIndicator.initIndicator(mPullToRefreshRecyclerView, notices.size() < 10);
    }

    /**
     * Nothing here clears notices: NoticeModel.clearNotice sends no request (no clearing endpoint
     * is named anywhere), so this is never called.
     */
    @Override
    public void clearNoticeSuccess(ResponseBean response) {

    }

    @Override
    public void onError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), response.getMsg());
        // Only a pull-up can have moved pageNum past 1, so only that step is undone; e.g. a failed
        // request for page 3 leaves pageNum at 2 and the list unchanged.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onNetError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        // The same rollback as onError; only the toast differs, a fixed network-error string
        // instead of the server's message.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
