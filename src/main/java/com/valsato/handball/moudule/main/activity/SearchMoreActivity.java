/*
 * Shows one kind of search result in a pull-to-refresh list, backed by either the news list and
 * adapter or the announcement list and adapter, chosen once from searchType. initView builds the
 * list, initData creates the presenter and requests page 1, and bindListener wires paging and item
 * taps. Every request goes through search(), which reads mCurrNum. The replies arrive in
 * onSuccess, onError or onNetError; each closes the dialog and the refresh strip, then either
 * merges the page or steps mCurrNum back.
 */
package com.valsato.handball.moudule.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.main.entity.SearchResultEntity;
import com.valsato.handball.moudule.match.fragment.SimpleDividerItemDecoration;
import com.valsato.handball.moudule.news.activity.AnnounceDetailsActivity;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeNoticeAdapter;
import com.valsato.handball.moudule.news.adapter.NewsRecycleAdapter;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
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
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果的"更多": every result of one kind (searchType 0 news, 1 announcements) for the word
 * SearchActivity searched (redWord), highlighted and paged through the same search call; a pull
 * down reloads page 1, a pull up appends the next page.
 */
public class SearchMoreActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    /**
     * Also the key used to cancel a pending request in onDestroy.
     */
    private static final String URL_SEARCH = "http://api.sportsapp.example/handball_api/news/findByTitleGetaffiche.do";

    private TopTitleBar toolbar;
    private PullToRefreshRecyclerView recySearchMore;
    private int searchType;
    private String redWord;
    /**
     * Handed to the news adapter at construction; onSuccess changes it in place and then notifies
     * the adapter.
     */
    private List<NewsBean> mDataNews = new ArrayList<>();
    private List<CarouselHotMatchEntity.Announcement> mDataAnnounce = new ArrayList<>();
    private NewsRecycleAdapter mAdapterNews;
    private HomeNoticeAdapter mAdapterAnnounce;
    private BaseApiVersionPresenter mPresenter;
    /**
     * The 1-based page to request next. It is raised before a pull-up request and lowered again if
     * that request fails, so a retry asks for the same page.
     */
    private int mCurrNum = 1;
    /**
     * Sent with every request; changing it also changes when isNoMore is set.
     */
    private int pageSize = 10;
    /** A short page came back: a pull up only closes the strip. */
    private boolean isNoMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        recySearchMore = findViewById(R.id.recy_searchMore);
        // Any value other than 0 is treated as announcements throughout, not only 1.
        searchType = getIntent().getIntExtra("searchType", 0);
        redWord = getIntent().getStringExtra("redWord");
        toolbar.setTitle(searchType == 0 ? "新闻" : "公告");
        toolbar.setIsShowBac(true);
        // BOTH enables pull down and pull up, which bindListener maps to reload and next page.
        recySearchMore.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView refreshableView = recySearchMore.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(this));
        if (searchType == 0) {
            refreshableView.addItemDecoration(new SimpleDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
            mAdapterNews = new NewsRecycleAdapter(mDataNews);
            mAdapterNews.setRedWords(redWord);
            refreshableView.setAdapter(mAdapterNews);
            // Binding first gives the adapter the RecyclerView it needs to inflate the empty
            // layout by id on the next line.
            mAdapterNews.bindToRecyclerView(refreshableView);
            mAdapterNews.setEmptyView(R.layout.layout_no_data_layout);
        } else {
            mAdapterAnnounce = new HomeNoticeAdapter(mDataAnnounce);
            mAdapterAnnounce.setRedWord(redWord);
            refreshableView.setAdapter(mAdapterAnnounce);
            mAdapterAnnounce.bindToRecyclerView(refreshableView);
            mAdapterAnnounce.setEmptyView(R.layout.layout_no_data_layout);
        }
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        // The presenter must exist before search() runs, because search uses it at once.
        search();
    }

    private void search() {
        // The dialog opened here is closed by each of the three reply callbacks.
        LodDialogClass.showCustomCircleProgressDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("title", redWord);
        // Page number and size are sent as text because the request map holds only strings.
        map.put("pageNum", "" + mCurrNum);
        map.put("pageSize", "" + pageSize);
        // Asks for the reply parsed as SearchResultEntity, which onSuccess then casts from the
        // response.
        mPresenter.initData(URL_SEARCH, map, SearchResultEntity.class, 207, "");
    }

    @Override
    protected void bindListener() {
        recySearchMore.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Resetting to 1 makes onSuccess clear the list before adding, so a refresh
                // replaces the rows instead of appending to them.
                mCurrNum = 1;
                search();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With no more pages the request is skipped, but the strip is still closed, since
                // it would otherwise keep spinning.
                if (isNoMore) {
                    recySearchMore.onRefreshComplete();
                    return;
                }
                // E.g. after page 2 the next pull up asks for page 3; if that request fails, the
                // error callbacks bring mCurrNum back to 2.
                mCurrNum++;
                search();
            }
        });
        if (searchType == 0) {
            mAdapterNews.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap's position is used as an index into mDataNews, the list the adapter
                    // was built on.
                    NewsBean newsBean = mDataNews.get(position);
                    Intent intent = new Intent();
                    // News types 0 and 1 open the detail page with the article's fields as extras,
                    // type 2 opens the picture gallery, and any other type does nothing.
                    if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
                        intent.setClass(context, NewsDetailsActivity.class);
                        intent.putExtra("item", newsBean.getNewType());
                        intent.putExtra("picUrl", newsBean.getPicUrl());
                        intent.putExtra("videoUrl", newsBean.getVideoUrl());
                        intent.putExtra("shortIntroduce", newsBean.getShortIntroduce());
                        intent.putExtra("mainBody", newsBean.getMainBody());
                        intent.putExtra("shareTemplate", newsBean.getShareTemplate());
                        intent.putExtra("newTitle", newsBean.getNewTitle());
                        intent.putExtra("newId", newsBean.getNewId());
                    } else if (2 == newsBean.getNewType()) {
                        intent.setClass(context, AtlasActivity.class);
                        intent.putExtra("picCollections", newsBean.getPicCollections());
                        intent.putExtra("newId", newsBean.getNewId());
                        intent.putExtra("item", newsBean.getNewType());
                        intent.putExtra("newsBean", newsBean);
                    } else {
                        return;
                    }
                    startActivity(intent);
                }
            });
        } else {
            mAdapterAnnounce.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CarouselHotMatchEntity.Announcement announcement = mDataAnnounce.get(position);
                    Intent intent = new Intent();
                    intent.setClass(context, AnnounceDetailsActivity.class);
                    intent.putExtra("Announcement", announcement);
                    intent.putExtra("MainBody", announcement.getMainBody());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        recySearchMore.onRefreshComplete();
        // pullData is cast to the class requested in search(); a null result leaves the list and
        // isNoMore as they were.
        SearchResultEntity searchResultEntity = (SearchResultEntity) responseBean.pullData();
        if (searchResultEntity == null) {
            return;
        }
        int size;
        if (searchType == 0) {
            List<NewsBean> informationList = searchResultEntity.getInformationList();
            // mCurrNum still names the page just received, so page 1 replaces the list and later
            // pages append to it.
            if (mCurrNum == 1) {
                mDataNews.clear();
            }
            mDataNews.addAll(informationList);
            // The page's own size, not the list total, decides isNoMore. E.g. 7 rows against
            // pageSize 10 ends paging, while exactly 10 rows keeps it open even if no further rows
            // exist.
            size = informationList.size();
            mAdapterNews.notifyDataSetChanged();
        } else {
            List<CarouselHotMatchEntity.Announcement> afficheList = searchResultEntity.getAfficheList();
            if (mCurrNum == 1) {
                mDataAnnounce.clear();
            }
            mDataAnnounce.addAll(afficheList);
            size = afficheList.size();
            mAdapterAnnounce.notifyDataSetChanged();
        }
        // A page shorter than pageSize is the last one.
        isNoMore = size < pageSize;
        // Passes isNoMore to the refresh strip's indicator helper.
        PullfreshIndicator.initIndicator(recySearchMore, isNoMore);
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        recySearchMore.onRefreshComplete();
        // Only a failed later page is rolled back; a failed page 1 stays at 1, and the rows
        // already shown are left in place.
        if (mCurrNum > 1) {
            mCurrNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        recySearchMore.onRefreshComplete();
        // The same rollback as in onError, so the next pull up retries the page that failed.
        if (mCurrNum > 1) {
            mCurrNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search, by its URL, before the activity goes away.
        HttpExecutor.cancleRequest(URL_SEARCH);
        super.onDestroy();
    }
}
