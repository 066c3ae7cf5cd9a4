/*
 * Lists training activities in a vertical RecyclerView. initData adds ten empty entities, creates
 * the adapter, attaches it with a LinearLayoutManager and sets a no-data layout. bindListener then
 * sets an item click listener on mAdapter, so it needs initData to have run first or the call
 * fails on a null adapter. TrainActivityFragment_ViewBinding fills the annotated fields and routes
 * header clicks to the three handler methods.
 */
package com.valsato.handball.moudule.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.main.adapter.TrainFragmentActivityAdapter;
import com.valsato.handball.moudule.main.entity.TrainFragActivityEntity;

import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练fragment下的活动
 */

public class TrainActivityFragment extends BaseLazyFragment {
    @BindView(R.id.tv_fragTrainActivity_classify)
    TextView tvFragTrainActivityClassify;
    @BindView(R.id.tv_fragTrainActivity_order)
    TextView tvFragTrainActivityOrder;
    @BindView(R.id.tv_fragTrainActivity_filter)
    TextView tvFragTrainActivityFilter;
    @BindView(R.id.rv_fragTrainActivity)
    RecyclerView rvFragTrainActivity;
    private List<TrainFragActivityEntity> mData;
    private TrainFragmentActivityAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false returns the layout root without attaching it to the container, leaving
        // that to the fragment system.
        return inflater.inflate(R.layout.fragment_train_activity, container, false);
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // Ten blank entities give ten rows, each drawn by the adapter with the same default image.
        for (int i = 0; i < 10; i++) {
            mData.add(new TrainFragActivityEntity());
        }
        mAdapter = new TrainFragmentActivityAdapter(mData);
        rvFragTrainActivity.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragTrainActivity.setAdapter(mAdapter);
        // The adapter is set and then bound to this RecyclerView before the empty view is set from
        // a layout id.
        mAdapter.bindToRecyclerView(rvFragTrainActivity);
        // The no-data layout stands in for rows when the list is empty, which the ten entries
        // added above prevent.
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);

    }

    @Override
    protected void bindListener() {

        // The listener receives the clicked row's position, which indexes mData.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }


    @OnClick(R.id.tv_fragTrainActivity_classify)
    public void onTvFragTrainActivityClassifyClicked() {
    }

    @OnClick(R.id.tv_fragTrainActivity_order)
    public void onTvFragTrainActivityOrderClicked() {
    }

    @OnClick(R.id.tv_fragTrainActivity_filter)
    public void onTvFragTrainActivityFilterClicked() {
    }
}
