/*
 * Shows the user's department as a background image plus a grid of work modules, and opens the
 * notice, discussion or net disc screen for a tapped module. initData draws the background from
 * the stored work keys at once and requests the department data; each later pull down on the
 * scroll view repeats that request. A successful reply is saved with saveWorkKeys, replaces the
 * whole grid list and redraws the background, so the image first shown may come from an earlier
 * saved reply. Taps read the department id from the stored keys and pass it on as deptid.
 */
package com.valsato.handball.moudule.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.work.activity.DiscussActivity;
import com.valsato.handball.moudule.work.activity.NetDiscActivity;
import com.valsato.handball.moudule.work.activity.NoticeActivity;
import com.valsato.handball.moudule.work.adapter.WorkFragmentAdapter;

import handball.huayu.com.coorlib.entity.UserDepartmentEntity;
import handball.huayu.com.coorlib.entity.WorkFragmentEntity;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshScrollView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseLazyFragment implements BaseApiVersionContract.View{


    @BindView(R.id.rv_fragmentWork)
    RecyclerView rvFragmentWork;
    @BindView(R.id.sv_fragmentWork)
    PullToRefreshScrollView mPullToRefreshScrollView;
    private WorkFragmentAdapter mAdapter;
    private List<WorkFragmentEntity> mData;
    private BaseApiVersionPresenter mPresenter;
    @BindView(R.id.iv_fragmentWork_background)
    ImageView ivFragmentWorkBackground;


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work,container,false);
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);

        mData = new ArrayList<>();
        mAdapter = new WorkFragmentAdapter(mData);
        // Four columns; vertical scrolling is turned off on the grid so drags go to the
        // surrounding pull-to-refresh scroll view.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvFragmentWork.setLayoutManager(layoutManager);
        rvFragmentWork.setAdapter(mAdapter);
        LodDialogClass.showCustomCircleProgressDialog(getContext());
        // No query parameters are sent; the reply is read as a UserDepartmentEntity and comes back
        // through onSuccess, onError or onNetError.
        mPresenter.initData("http://api.club-portal.example/handball_api/login/selectDeptment.do",null, UserDepartmentEntity.class,207,"1.0" );
        // Uses the stored keys, so a background appears before the reply; the corner radius is 5
        // dp converted to pixels.
        ImageUtils.loadRoundRecImage(this,UserPropertyUtils.getWorkKeys().getDeptBg(), ScreenUtils.dpToPx(5),ivFragmentWorkBackground);
    }


    @Override
    protected void bindListener() {
        mAdapter.bindToRecyclerView(rvFragmentWork);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkFragmentEntity workFragmentEntity = mData.get(position);
                Intent intent = new Intent();
                // Matches the module name text exactly. Any other name opens nothing.
                switch (workFragmentEntity.getOmName()){
                    case "通知":
                        intent.setClass(getContext(),NoticeActivity.class);
                        break;
                    case "讨论":
                        intent.setClass(getContext(), DiscussActivity.class);
                        break;
                    case "网盘":
                        intent.setClass(getContext(), NetDiscActivity.class);
                        break;
                    default:
                        return;
                }
                // getDeptId must hold a decimal integer string or parseInt throws
                // NumberFormatException; it is read from the stored keys, which onSuccess updates.
                intent.putExtra("deptid",Integer.parseInt(UserPropertyUtils.getWorkKeys().getDeptId()));
                startActivity(intent);
            }
        });
        // Only pull down is enabled; there is no paging, and each refresh reloads the whole module
        // list.
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Same request as in initData, with the progress dialog shown again until one of
                // the callbacks closes it.
                LodDialogClass.showCustomCircleProgressDialog(getContext());
                mPresenter.initData("http://api.club-portal.example/handball_api/login/selectDeptment.do",null, UserDepartmentEntity.class,207,"1.0" );
            }
        });

    }

    @Override
    public void onSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshScrollView.onRefreshComplete();
        UserDepartmentEntity departmentEntity = (UserDepartmentEntity) bean.pullData();
        // A null reply keeps the current grid, background and stored keys.
        if (departmentEntity == null) return;
        // Kept for getWorkKeys: the background shown at the next start and the dept id the grid's
        // screens get.
        UserPropertyUtils.saveWorkKeys(BaseApplication.getInstance(), departmentEntity);
        // Replaces rather than appends, so a refresh does not add to the modules from the previous
        // reply.
        mData.clear();
        mData.addAll(departmentEntity.getList());
        mAdapter.notifyDataSetChanged();
        //设置背景图
        ImageUtils.loadRoundRecImage(this,departmentEntity.getDeptBg(), ScreenUtils.dpToPx(5),ivFragmentWorkBackground);
    }

    @Override
    public void onError(ResponseBean bean) {
        // The grid and background stay as they were; only the dialog and the refresh indicator are
        // cleared.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),bean.getMsg());
        mPullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void onNetError() {
        // Same handling as onError, with a fixed network error message.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
        mPullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }
}
