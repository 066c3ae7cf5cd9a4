/*
 * Shows a paged, pull-to-refresh list of national team news whose query is fixed by the "types"
 * and "nncId" arguments. initData reads the arguments, wires the RecyclerView and adapter over the
 * shared mData list, shows a progress dialog and requests page 1. bindListener lets a pull down
 * reload page 1 and a pull up fetch the next page. Each request goes through a new
 * BaseApiVersionPresenter that reports back to onSuccess, onError or onNetError, and those
 * callbacks close the dialog, end the refresh animation and update mData, pageNum and flag.
 */
package com.valsato.handball.moudule.national.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.adapter.HomeRecommendNewsAdapter;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationalNewsFragment extends BaseLazyFragment implements BaseApiVersionContract.View {

    @BindView(R.id.rv_fragmentNationalNews)
    PullToRefreshRecyclerView rvFragmentNationalNews; // 下拉刷新控件
    @BindView(R.id.nationalView)
    RelativeLayout nationalView;  // 暂无数据

    private RecyclerView mRecyclerView;
    private List<NewsBean> mData;
    private HomeRecommendNewsAdapter mAdapter;
    private BaseApiVersionPresenter mPresenter = null;
    private LinearLayoutManager mLinearManager = null;

    /**
     * Items requested per page; a reply shorter than this marks the last page.
     */
    private int pageSize = 10;
    /**
     * 1-based page to request next; moved forward on pull up and rolled back when that request
     * fails.
     */
    private int pageNum;
    private int nncId = 0;
    private int types = 0;
    /**
     * True once a page came back shorter than pageSize, meaning there are no more pages; it stops
     * pull up from requesting and is cleared only by pull down.
     */
    private boolean flag = false;
    private Intent intent=null;

    /**
     * 重写方法
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_national_news, container, false);
    }

    /**
     * 请求网络数据方法
     */
    @Override
    protected void initData() {
        pageNum = 1;
        mData = new ArrayList<>();
        // getArguments() is read without a check, so the fragment must be created with a Bundle; a
        // missing key reads as 0.
        types = getArguments().getInt("types");
        nncId = getArguments().getInt("nncId");
        mRecyclerView = rvFragmentNationalNews.getRefreshableView();
        // DividerItemDecoration - 用于在列表项中绘制分隔线的修饰
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // LinearLayoutManager - 将项目排列在水平或垂直菜单中的单个列或行中的布局管理器
        mLinearManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearManager);
        // The adapter is given the same mData list that onSuccess fills, so new items show after
        // notifyDataSetChanged; a click opens the item at that position.
        mAdapter = new HomeRecommendNewsAdapter(getContext(), mData, new HomeRecommendNewsAdapter.OnItemNewsClickListener() {
            @Override
            public void OnClick(int position) {
               startActivity(mData.get(position));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // The dialog shown here is closed by whichever of onSuccess, onError or onNetError answers
        // the request.
        LodDialogClass.showCustomCircleProgressDialog(getActivity());
        initFastNewsData();
    }


    /**
     * 点击Item事件
     */
    private void startActivity(NewsBean newsBean) {
        // Overload of the Fragment's startActivity(Intent): picks the target screen by news type
        // and copies into extras only the fields that screen needs.
        intent = new Intent();
        // Types 0 and 1 open the article screen, which gets the type as "item" plus the body,
        // media, title, share and id fields.
        if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
            intent.setClass(mContext, NewsDetailsActivity.class);
            intent.putExtra("item", newsBean.getNewType());
            intent.putExtra("picUrl",newsBean.getPicUrl());
            intent.putExtra("videoUrl",newsBean.getVideoUrl());
            intent.putExtra("shortIntroduce",newsBean.getShortIntroduce());
            intent.putExtra("mainBody",newsBean.getMainBody());
            intent.putExtra("shareTemplate",newsBean.getShareTemplate());
            intent.putExtra("newTitle",newsBean.getNewTitle());
            intent.putExtra("newId",newsBean.getNewId());

        } else if (2 == newsBean.getNewType()) {//图集的跳转
            // Type 2 is a picture gallery, which needs only the picture collection, id and type.
            intent.setClass(mContext, AtlasActivity.class);
            intent.putExtra("picCollections",newsBean.getPicCollections());
            intent.putExtra("newId",newsBean.getNewId());
            intent.putExtra("item", newsBean.getNewType());
        }
        startActivity(intent);
    }

    /**
     * 国家对新闻的网络请求
     */
    private void initFastNewsData() {
        // All parameters go as strings; for example, page 2 sends pageNum "2" and pageSize "10",
        // with nncId and types taken from the arguments.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("nncId", String.valueOf(nncId));
        map.put("types", String.valueOf(types));
        // A new presenter is built on each request, with this fragment as the View that receives
        // the result.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        mPresenter.initData("http://api.teamnews.example/handball_api/nationteam/newsList.do", map, NewsBean.class, 255, null);
    }

    /**
     * 必须要的重写方法
     */
    @Override
    protected void initPrepare() {
    }

    /**
     * 添加监听的方法
     */
    @Override
    protected void bindListener() {
        // BOTH turns on pull down and pull up.
        rvFragmentNationalNews.setMode(PullToRefreshBase.Mode.BOTH);
        rvFragmentNationalNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
               // Pull down restarts at page 1 and clears flag so paging works again; onSuccess
               // then clears mData because pageNum is 1.
               pageNum = 1;
               flag = false;
               PullfreshIndicator.initIndicator(rvFragmentNationalNews, flag);
               initFastNewsData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                PullfreshIndicator.initIndicator(rvFragmentNationalNews, flag);
                // When flag is set the last page is already loaded, so only the indicator is
                // updated and pageNum stays the same.
                if (!flag) {
                    pageNum++;
                    initFastNewsData();
                }
            }
        });

    }

    /**
     * 从ViewPager切换到其他Fragment的方法
     */
    @Override
    protected void onInvisible() {

    }

    /**
     * 请求网络失败后执行的方法
     */
    @Override
    public void onError(ResponseBean bean) {
        rvFragmentNationalNews.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
        // Undoes the pull up's increment so the next pull up asks for the same page again; for
        // example, a failed request for page 3 leaves pageNum at 2. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 请求网络失败后执行的方法
     */
    @Override
    public void onNetError() {
        rvFragmentNationalNews.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        // Same page rollback as in onError.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 请求网络成功后执行的方法
     */
    @Override
    public void onSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        rvFragmentNationalNews.onRefreshComplete();
        // The pullData() result is cast to a list of NewsBean; a null list returns here and leaves
        // the shown data as it was.
        List<NewsBean> list = (List<NewsBean>) bean.pullData();
        if (list == null) {
            return;
        }
        // Page 1 replaces the list instead of appending, which is how a pull down discards the
        // pages loaded earlier.
        if (pageNum == 1) {
            mData.clear();
        }
        // A short page marks the end: with pageSize 10, a reply of 7 items sets flag, so pull up
        // stops requesting.
        if (list.size() < pageSize) {
            flag = true;
        }
        PullfreshIndicator.initIndicator(rvFragmentNationalNews, flag);
        mData.addAll(list);
        // The no-data view shows only when the whole list is empty after the merge, such as when
        // page 1 returns no items.
        if (mData.size() == 0){
            nationalView.setVisibility(View.VISIBLE);
        }else{
            nationalView.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }
}
