/*
 * Shows a paged list of announcements that is refreshed by pulling down and extended by pulling
 * up, and opens a detail screen for a tapped item. Requests go through HomeAnnouncePresenter with
 * the page size and page number. Results arrive in getAnnouncementListSuccess, which replaces the
 * list for page 1 and appends later pages, or in getAnnouncementListError. mCurrNum and flag are
 * shared between the pull listener and these callbacks, so the page number is set before each
 * request goes out.
 */
package com.valsato.handball.moudule.news.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.news.adapter.HomeNoticeAdapter;
import com.valsato.handball.moudule.news.contract.HomeAnnounceContract;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.model.HomeAnnounceModel;
import com.valsato.handball.moudule.news.presenter.HomeAnnouncePresenter;

import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeAnnounceActivity extends BaseEmptyActivity implements HomeAnnounceContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.recy_home_notice)
    PullToRefreshRecyclerView recyHomeNotice;
    RecyclerView refreshableView;
    private List<CarouselHotMatchEntity.Announcement> noticeEntityList = new ArrayList<>();
    /**
     * Holds all loaded announcements. The adapter was built on this same list, so it is changed in
     * place and announced with notifyDataSetChanged, and item taps index into it.
     */
    private List<CarouselHotMatchEntity.Announcement> totalanoticeEntityList = new ArrayList<>();
    private HomeAnnouncePresenter announcePresenter;
    private HomeNoticeAdapter homeNoticeAdapter;
    /**
     * One-based page number sent with each request. It is set to 1 on pull-down, raised on pull-up
     * and lowered again by the error callback.
     */
    private int mCurrNum = 1;
    private int pageSize = 10;
    /**
     * Becomes true once a later page comes back empty or shorter than pageSize. It is handed to
     * PullfreshIndicator.initIndicator after each load and reset to false on pull-down.
     */
    private boolean flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_notice;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("公告");
        toolbar.setIsShowBac(true);
        refreshableView = recyHomeNotice.getRefreshableView();
        // BOTH turns on pulling down and pulling up, matching the two callbacks of the
        // OnRefreshListener2 below.
        recyHomeNotice.setMode(PullToRefreshBase.Mode.BOTH);

        homeNoticeAdapter = new HomeNoticeAdapter(totalanoticeEntityList);
        refreshableView.setLayoutManager(new LinearLayoutManager(this));
        refreshableView.setAdapter(homeNoticeAdapter);
        homeNoticeAdapter.bindToRecyclerView(refreshableView);
        homeNoticeAdapter.setEmptyView(R.layout.layout_no_data_layout);
    }

    @Override
    protected void initData() {
        announcePresenter = new HomeAnnouncePresenter(this, new HomeAnnounceModel());
        // The first page is fetched once here; later pages come only through the pull listener.
        announcePresenter.getAnnouncementList(pageSize, mCurrNum);
    }

    @Override
    protected void bindListener() {
        recyHomeNotice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Going back to page 1 makes the success callback clear and refill the list rather
                // than append to it.
                mCurrNum = 1;
                LodDialogClass.showCustomCircleProgressDialog(context);
                flag = false;
                PullfreshIndicator.initIndicator(recyHomeNotice, flag);
                announcePresenter.getAnnouncementList(pageSize, mCurrNum);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page number goes up before the request is sent and is rolled back if the
                // request fails.
                mCurrNum++;
                announcePresenter.getAnnouncementList(pageSize, mCurrNum);
                LodDialogClass.showCustomCircleProgressDialog(context);
                PullfreshIndicator.initIndicator(recyHomeNotice, flag);
            }
        });

        homeNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, AnnounceDetailsActivity.class);
                // position indexes totalanoticeEntityList, the list the adapter shows. The body
                // text also travels as its own "MainBody" extra.
                intent.putExtra("Announcement", (Parcelable) totalanoticeEntityList.get(position));
                intent.putExtra("MainBody", totalanoticeEntityList.get(position).getMainBody());
                startActivity(intent);
            }
        });

    }

    @Override
    public void getAnnouncementListSuccess(ResponseBean bean) {
        // A null bean returns before the list, the dialog or the pull strip is touched.
        if (bean == null) {
            return;
        }

        noticeEntityList = (List<CarouselHotMatchEntity.Announcement>) bean.pullData();
        // Page 1 replaces the whole list, and a later page is appended when it is not empty. For
        // example, page 2 with 10 items appends and leaves flag false, while page 3 with 4 items
        // appends and sets flag true.
        if (mCurrNum == 1) {
            totalanoticeEntityList.clear();
            totalanoticeEntityList.addAll(noticeEntityList);
        } else {
            if (!noticeEntityList.isEmpty()) {
                flag = false;
                totalanoticeEntityList.addAll(noticeEntityList);
            } else {
                flag = true;
            }
            // A page shorter than pageSize items is taken as the last one, so flag becomes true and
            // more loading is marked as finished.
            if (noticeEntityList.size() < pageSize) {
                flag = true;
            }
        }
        homeNoticeAdapter.notifyDataSetChanged();
        LodDialogClass.closeCustomCircleProgressDialog();
        PullfreshIndicator.initIndicator(recyHomeNotice, flag);
        // Closes the pulled strip, so the list can be pulled again.
        recyHomeNotice.onRefreshComplete();
    }

    @Override
    public void getAnnouncementListError(ResponseBean bean) {
        // On error the progress dialog and the pulled strip are closed and a failed later page is
        // rolled back so it is requested again; the list stays as it is.
        if (mCurrNum > 1) {
            mCurrNum--;
        }
        LodDialogClass.closeCustomCircleProgressDialog();
        recyHomeNotice.onRefreshComplete();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any announcement-list request still running for this URL once the screen is
        // destroyed.
        HttpExecutor.cancleRequest("http://api.sports-org.example/handball_api/announcement/getAnnouncementList.do");
    }
}
