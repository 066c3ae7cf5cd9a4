/*
 * Shows one paged list of teen department entries inside a lazily loaded tab, keyed by the index
 * passed in its arguments. initPrepare reads that index, initData builds the presenter and adapter
 * and sends the first request, and bindListener wires item taps and pull gestures that call
 * initTeensData again. Replies come back through the BaseApiVersionContract.View callbacks, which
 * close the progress dialog, end the pull animation, and then either merge rows into mData or undo
 * the page step. pageNum is the state shared between requests and replies: 1 means replace the
 * list, and anything higher means append.
 */
package com.valsato.handball.moudule.teens.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.teens.activity.TeensColleagueDetailsActivity;
import com.valsato.handball.moudule.teens.adapter.TeensDetailsAdapter;
import com.valsato.handball.moudule.teens.entity.TeensDetailsFragmentEntity;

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
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeensDetailsFragment extends BaseLazyFragment implements BaseApiVersionContract.View {
    /**
     * Department id sent as depttId; it is -1 when the arguments have no "index" entry.
     */
    private int mIndex;
    @BindView(R.id.rv_fragmentTeemsDetails)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private List<TeensDetailsFragmentEntity> mData;
    private TeensDetailsAdapter mAdapter;
    private BaseApiVersionPresenter mPresenter;
    private String TAG = "TeensDetailsFragment";
    /**
     * Page of the next request, starting at 1; pull-down resets it and pull-up advances it.
     */
    private int pageNum = 1;
    private final String PAGESIZE = "10";

    @BindView(R.id.nationalView)
    RelativeLayout nationalView;
    /**
     * Not bound from the layout; it is the inner list of mPullToRefreshRecyclerView, fetched in
     * initData.
     */
    RecyclerView rvFragmentTeemsDetails;


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teens_details, container, false);

    }

    @Override
    protected void initPrepare() {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle,
        // as TeensFragment does.
        Bundle arguments = getArguments();
        mIndex = arguments.getInt("index", -1);

    }

    @Override
    protected void onInvisible() {
        Log.e(TAG, mIndex + "不可见: ");
    }

    @Override
    protected void initData() {
        rvFragmentTeemsDetails = mPullToRefreshRecyclerView.getRefreshableView();
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        Log.e(TAG, mIndex + "可见: ");
        mData = new ArrayList<>();
        // mData is handed to the adapter and later filled in onSuccess, followed by
        // notifyDataSetChanged.
        mAdapter = new TeensDetailsAdapter(mData);
        rvFragmentTeemsDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFragmentTeemsDetails.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvFragmentTeemsDetails);
        initTeensData();

    }

    private void initTeensData() {
        // The dialog opened here is closed by whichever of onSuccess, onError or onNetError
        // answers.
        LodDialogClass.showCustomCircleProgressDialog(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", PAGESIZE);
        // Example: the tab created with index 3 asks for pageNum 1, pageSize 10 and depttId 3.
        map.put("depttId", mIndex + "");
        mPresenter.initData("http://api.sports-league.example/handball_api/teenager/departmentList.do", map, TeensDetailsFragmentEntity.class, 0XFF, "1.0");
    }

    @Override
    protected void bindListener() {
        // Uses mAdapter, so it relies on initData having run first; the tapped position indexes
        // mData directly.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), TeensColleagueDetailsActivity.class);
                intent.putExtra("deptId", mData.get(position).getDeptId());
                intent.putExtra("deptName", mData.get(position).getDeptName());
                startActivity(intent);
            }
        });
        // BOTH turns on pull-down to refresh and pull-up to load the next page.
        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Resetting to 1 makes onSuccess clear the list before adding the reply.
                pageNum = 1;
                initTeensData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageNum is bumped before the reply arrives and is rolled back on error, so a
                // failed load is retried on the next pull.
                pageNum++;
                initTeensData();
            }
        });
    }


    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        List<TeensDetailsFragmentEntity> list = (List<TeensDetailsFragmentEntity>) responseBean.pullData();
        // A null payload leaves the current rows and the empty view as they were.
        if(list==null)
            return;
        // Only page 1 replaces the rows; later pages append, so page 2 added to 10 rows gives 20.
        if(pageNum == 1)
            mData.clear();
        mData.addAll(list);
        // The empty view follows the merged list, not the size of this reply.
        if(mData.size()==0)
            nationalView.setVisibility(View.VISIBLE);
        else
            nationalView.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(ResponseBean responseBean) {
        // Undoes the pull-up step: a failed load of page 4 sets pageNum back to 3, while a failed
        // page 1 stays at 1.
        if (pageNum > 1)
            pageNum--;
        mPullToRefreshRecyclerView.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),responseBean.getMsg());

    }

    @Override
    public void onNetError() {
        if (pageNum > 1)
            pageNum--;
        mPullToRefreshRecyclerView.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
