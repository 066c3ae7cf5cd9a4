/*
 * Shows a paged list of net disc entries for one department and list type, and opens a download
 * screen for the tapped entry. initData reads the index and deptid arguments, sets up the list and
 * adapter, and asks for page 1; bindListener then adds item taps and pulls in both directions.
 * Each request goes through the presenter, which calls back onSuccess, onError or onNetError on
 * this view; all three close the progress dialog and end the refresh animation. pageNum is the
 * state shared between the pull handlers and those callbacks: a pull down resets it to 1 so the
 * next success replaces the list, and a pull up advances it so the next success appends.
 */
package com.valsato.handball.moudule.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;
import com.valsato.handball.moudule.work.adapter.NetDiscFragmentAdapter;
import com.valsato.handball.moudule.work.entity.NetDiscFragmentEntity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetDiscFragment extends BaseLazyFragment implements BaseApiVersionContract.View{

    @BindView(R.id.rv_fragmentNetDisc)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private NetDiscFragmentAdapter mAdapter;
    private List<NetDiscFragmentEntity> mData;
    private BaseApiVersionPresenter mPresenter;
    private int pageNum = 1;
    /**
     * Sent as the deptid request parameter; initData always replaces this starting value with the
     * argument, which is 0 when the key is absent.
     */
    private int deptid = 1;
    /**
     * Sent as the type request parameter, taken from the index argument (0 when absent).
     */
    private int mIndex;
    /**
     * The RecyclerView inside the pull-to-refresh wrapper; layout manager and adapter are set on
     * this inner view, not on the wrapper.
     */
    RecyclerView rvFragmentNetDisc;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_net_disc,container,false);
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
        rvFragmentNetDisc = mPullToRefreshRecyclerView.getRefreshableView();
        mIndex = getArguments().getInt("index",0);
        deptid = getArguments().getInt("deptid",0);

        mData = new ArrayList<>();
        // The adapter holds mData itself, so the callbacks change this list and then only need to
        // notify the adapter.
        mAdapter = new NetDiscFragmentAdapter(mData);
        rvFragmentNetDisc.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFragmentNetDisc.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvFragmentNetDisc);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        initNetDiscData();
    }

    /**
     * Sends one page request with the current pageNum and a fixed page size of 10, all as strings;
     * the reply arrives in one of the three callbacks below.
     */
    private void initNetDiscData(){
        LodDialogClass.showCustomCircleProgressDialog(getContext());
        Map<String,String> params = new HashMap<>();
        params.put("type",""+mIndex);
        params.put("deptid",""+deptid);
        params.put("pageNum",""+pageNum);
        params.put("pageSize","10");
        mPresenter.initData("http://api.club-portal.example/handball_api/skydrive/getWangPan.do",params, NetDiscFragmentEntity.class,255,null);
    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("测试数据");
                Intent intent = new Intent(getContext(), DownLoadActivity.class);
                // position indexes mData, the same list the adapter shows, so the extras belong to
                // the tapped row.
                intent.putExtra("title",mData.get(position).getTitles());
                intent.putExtra("url",mData.get(position).getWangpanUrl());
                intent.putExtra("originalName",mData.get(position).getOriginalName());
                startActivity(intent);
            }
        });

        // BOTH enables pull down, handled as a reload from page 1, and pull up, handled as the
        // next page.
        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNum =1;
                initNetDiscData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageNum is advanced before the response arrives and rolled back on error, so a
                // failed load-more is asked for again on the next pull.
                pageNum++;
                initNetDiscData();
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        List<NetDiscFragmentEntity> netDiscFragmentEntities = (List<NetDiscFragmentEntity>) bean.pullData();
        // A null list leaves the shown rows and pageNum as they were.
        if (netDiscFragmentEntities == null) return;
        // Worked: after a pull down pageNum is 1, so the old rows are cleared and replaced; after
        // one pull up it is 2, so the new rows are added after the existing ones.
        if (pageNum == 1) mData.clear();
        mData.addAll(netDiscFragmentEntities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),bean.getMsg());
        mPullToRefreshRecyclerView.onRefreshComplete();
        // Undoes the pull-up advance; page 1 is never decremented, so a failed reload keeps
        // pageNum at 1 and the old rows stay on screen.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onNetError() {
        // Same recovery as onError, but with a fixed network error message instead of the
        // server's.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
        mPullToRefreshRecyclerView.onRefreshComplete();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }
}
