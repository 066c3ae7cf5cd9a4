/*
 * Loads a department's fast news into mData through the shared BaseApiVersionPresenter and shows
 * it in a pull-to-refresh list. initData reads deptId and requests page 1. The refresh listener
 * sets pageNum and flag before each later request. onSuccess, onError and onNetError all work on
 * pageNum and flag: a success fills or extends the list and records whether the end was reached,
 * and a failure steps pageNum back so the same page is asked for next time. Outstanding requests
 * are cancelled by URL in onDestroy.
 */
package com.valsato.handball.moudule.teens.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.TeensUrl;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeRecommendNewsAdapter;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fast news of one department ("deptId" extra), paged: a pull-down reloads page 1 and a
 * pull-up appends the next page. A news item opens its detail (types 0 and 1) or its atlas (2).
 */
public class FastNewsActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    private TopTitleBar topBarActivityFastNews;
    private PullToRefreshRecyclerView rvActivityFastNews;
    private TextView tvActivityFastNewsEmpty;
    /**
     * Mutated in place and never reassigned, because the adapter was given this list and the click
     * callback reads positions from it.
     */
    private List<NewsBean> mData = new ArrayList<>();
    private HomeRecommendNewsAdapter mAdapter;
    private BaseApiVersionPresenter mPresenter;
    /**
     * Department id from the "deptId" extra; a missing extra gives 0, which is still sent as "0".
     */
    private int deptId;
    /**
     * Page of the latest request, starting at 1; a failed request above page 1 steps it back by
     * one.
     */
    private int pageNum = 1;
    /**
     * Items asked for per page; a page shorter than this marks the end.
     */
    private final int PAGESIZE = 10;
    /**
     * True once a page came back shorter than PAGESIZE: there is nothing more to load.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_news;
    }

    @Override
    protected void initView() {
        topBarActivityFastNews = findViewById(R.id.topBar_activityFastNews);
        rvActivityFastNews = findViewById(R.id.rv_activityFastNews);
        tvActivityFastNewsEmpty = findViewById(R.id.tv_activityFastNews_empty);
        topBarActivityFastNews.setIsShowBac(true);
        topBarActivityFastNews.setTitle("快讯");
        // BOTH turns on pull-down and pull-up; the listener set in bindListener tells them apart.
        rvActivityFastNews.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView recyclerView = rvActivityFastNews.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeRecommendNewsAdapter(this, mData, new HomeRecommendNewsAdapter.OnItemNewsClickListener() {
            @Override
            public void OnClick(int position) {
                // The adapter reports a position in mData, so the tapped item is read from the
                // same list the adapter shows.
                startActivity(mData.get(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The presenter must exist before initFastNewsData, which runs two lines below.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        deptId = getIntent().getIntExtra("deptId", 0);
        // Shown once for the first load only; each of onSuccess, onError and onNetError closes it.
        LodDialogClass.showCustomCircleProgressDialog(this);
        initFastNewsData();
    }

    private void initFastNewsData() {
        // All parameters are strings: deptId 5 on page 2 sends deptId "5", pageNum "2", pageSize
        // "10".
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", PAGESIZE + "");
        // onSuccess casts the parsed result to a list of NewsBean, matching the class passed here.
        mPresenter.initData(TeensUrl.URL_TEENS_FAST_NEWS, map, NewsBean.class, 255, null);
    }

    /**
     * Types 0 and 1 open the article screen and type 2 the picture atlas, with the extras the
     * department page sends.
     */
    private void startActivity(NewsBean newsBean) {
        Intent intent = new Intent();
        // Any newType other than 0, 1 or 2 reaches the final else, and nothing opens.
        if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
            intent.setClass(this, NewsDetailsActivity.class);
            // "item" carries the type itself, so the detail screen can tell type 0 from type 1.
            intent.putExtra("item", newsBean.getNewType());
            intent.putExtra("picUrl", newsBean.getPicUrl());
            intent.putExtra("videoUrl", newsBean.getVideoUrl());
            intent.putExtra("shortIntroduce", newsBean.getShortIntroduce());
            intent.putExtra("mainBody", newsBean.getMainBody());
            intent.putExtra("shareTemplate", newsBean.getShareTemplate());
            intent.putExtra("newTitle", newsBean.getNewTitle());
            intent.putExtra("newId", newsBean.getNewId());
        } else if (2 == newsBean.getNewType()) {
            intent.setClass(this, AtlasActivity.class);
            intent.putExtra("picCollections", newsBean.getPicCollections());
            intent.putExtra("newId", newsBean.getNewId());
            intent.putExtra("item", newsBean.getNewType());
            intent.putExtra("newsBean", newsBean);
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void bindListener() {
        rvActivityFastNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Resetting flag lets a list that had reached its end page again. The indicator is
                // reopened at once, before the reply arrives.
                pageNum = 1;
                flag = false;
                PullfreshIndicator.initIndicator(rvActivityFastNews, flag);
                initFastNewsData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Past the last page only the strip closes again; no request is sent.
                if (flag) {
                    rvActivityFastNews.onRefreshComplete();
                    return;
                }
                // Incremented before the request. If it fails, onError or onNetError step it back:
                // page 3 failing leaves pageNum 2, so the next pull-up asks for 3 again.
                pageNum++;
                initFastNewsData();
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Closes the pull strip whether the load came from a pull-down, a pull-up or initData.
        rvActivityFastNews.onRefreshComplete();
        List<NewsBean> list = (List<NewsBean>) responseBean.pullData();
        // A null list leaves mData, flag and the empty label as they were.
        if (list == null) {
            return;
        }
        // Page 1 replaces the news, later pages are appended.
        if (pageNum == 1) {
            mData.clear();
        }
        // A full page of 10 keeps flag false; 7 items set it true, and later pull-ups then only
        // close the strip.
        flag = list.size() < PAGESIZE;
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        PullfreshIndicator.initIndicator(rvActivityFastNews, flag);
        // The label shows only when nothing is loaded, for example when page 1 came back with zero
        // items.
        tvActivityFastNewsEmpty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        rvActivityFastNews.onRefreshComplete();
        // Never goes below 1, so a failed first page is simply requested again as page 1.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        rvActivityFastNews.onRefreshComplete();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same URL constant initFastNewsData requests with, before the base class
        // is torn down.
        HttpExecutor.cancleRequest(TeensUrl.URL_TEENS_FAST_NEWS);
        super.onDestroy();
    }
}
