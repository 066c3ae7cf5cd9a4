/*
 * Shows a paged list of work messages in a pull-to-refresh RecyclerView and opens a web-based
 * detail screen when an item is tapped. initView builds the list, the adapter and the empty-state
 * layout. initData fills the first page. The refresh listener set in bindListener reloads the list
 * on pull-down and loads more on pull-up. getMessageData appends ten new WorkMessageEntity objects
 * to the list the adapter shares and then notifies the adapter.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.work.adapter.WorkMessageAdapter;
import com.valsato.handball.moudule.work.entity.WorkMessageEntity;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Use:消息
 */

public class WorkMessageActivity extends BaseEmptyActivity {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.recy_work_message)
    PullToRefreshRecyclerView recyWorkMessage;
    private WorkMessageAdapter workMessageAdapter;
    private List<WorkMessageEntity> workMessageEntityList;
    /**
     * Page number, starting at 1; reset to 1 on pull-down and incremented on pull-up.
     */
    private int mCurrNum = 1;
    /**
     * Passed to PullfreshIndicator.initIndicator on each refresh; set to false on pull-down and
     * left unchanged on pull-up.
     */
    private boolean flag;
    RecyclerView refreshableView;

    @Override
    protected void initView() {
        toolbar.setIsShowBac(true);
        toolbar.setTitle("消息");
        // The adapter receives this same list instance, so entries added later in getMessageData
        // appear after notifyDataSetChanged without building a new adapter.
        workMessageEntityList = new ArrayList<>();
        refreshableView = recyWorkMessage.getRefreshableView();
        // BOTH enables the pull-down and the pull-up gestures, so either callback below can fire.
        recyWorkMessage.setMode(PullToRefreshBase.Mode.BOTH);
        workMessageAdapter = new WorkMessageAdapter(workMessageEntityList);
        refreshableView.setLayoutManager(new LinearLayoutManager(this));
        refreshableView.setAdapter(workMessageAdapter);
        // Must come before setEmptyView(int), which inflates the empty layout against the
        // RecyclerView bound here.
        workMessageAdapter.bindToRecyclerView(refreshableView);
        workMessageAdapter.setEmptyView(R.layout.layout_no_data_layout);
    }

    @Override
    protected void initData() {
        getMessageData();
    }

    private void getMessageData() {
        //mCurrNum 获取当前数据的页面初始的第一页为 1
        {
            // Each call adds ten entries to those already present. The first load gives 10, one
            // pull-up makes 20, and a pull-down after that makes 30, because nothing here clears
            // the list.
            for (int i = 0; i < 10; i++) {
                WorkMessageEntity work = new WorkMessageEntity();
                workMessageEntityList.add(work);
            }
            workMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindListener() {
        //下拉刷新和上拉加载
        recyWorkMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //下拉刷新
                mCurrNum = 1;
                // The dialog is shown and closed inside the same callback because getMessageData
                // runs synchronously on this thread.
                LodDialogClass.showCustomCircleProgressDialog(context);
                flag = false;
                PullfreshIndicator.initIndicator(recyWorkMessage, flag);
                getMessageData();
                LodDialogClass.closeCustomCircleProgressDialog();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //上拉加载
                mCurrNum++;
                LodDialogClass.showCustomCircleProgressDialog(context);
                PullfreshIndicator.initIndicator(recyWorkMessage, flag);
                getMessageData();
                LodDialogClass.closeCustomCircleProgressDialog();
            }
        });

        // Every position opens the same detail screen, and no item data is put into the Intent.
        workMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, WorkMessageDetailsActivityH5.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the toolbar and recy_work_message ids that the view binding
        // looks up.
        return R.layout.activity_work_message;
    }

}
