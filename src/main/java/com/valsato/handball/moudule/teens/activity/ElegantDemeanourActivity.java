/*
 * Loads a department's demeanour photos page by page through BaseApiVersionPresenter and shows
 * them in a three-column pull-to-refresh grid. initData reads the department and requests page 1.
 * The pull listener moves pageNum and flag and requests again. onSuccess, onError and onNetError
 * close the loading UI, merge the page into mData and settle pageNum. mData is shared by the
 * adapter and the click handler, and pageNum and flag by the listener and the callbacks, so each
 * reply is judged by the current pageNum.
 */
package com.valsato.handball.moudule.teens.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.TeensUrl;
import com.valsato.handball.moudule.teens.adapter.ElegantDemeanourAdapter;
import com.valsato.handball.moudule.teens.entity.ElegantDenmeanourEntity;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;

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
 * All demeanour photos of one department ("deptId" extra), three to a row, paged: a pull-down
 * reloads page 1 and a pull-up appends the next page. A photo opens the photo viewer on the
 * photos loaded so far.
 */
public class ElegantDemeanourActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    private TopTitleBar topBarActivityElegantDemeanour;
    private PullToRefreshRecyclerView rvActivityElegantDemeanour;
    private TextView tvActivityElegantDemeanourEmpty;
    /**
     * Backs the adapter and also supplies the photo viewer's URL list, so it holds every page
     * loaded so far.
     */
    private List<ElegantDenmeanourEntity> mData = new ArrayList<>();
    private ElegantDemeanourAdapter mAdapter;
    private BaseApiVersionPresenter mPresenter;
    private int deptId;
    /**
     * Page asked for or last loaded: pull-down sets it to 1, pull-up adds one, and a failure steps
     * it back.
     */
    private int pageNum = 1;
    /**
     * Twelve photos per page fill four rows of three in the grid.
     */
    private final int PAGESIZE = 12;
    /**
     * True once a page came back shorter than PAGESIZE: there is nothing more to load.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elegant_demeanour;
    }

    @Override
    protected void initView() {
        topBarActivityElegantDemeanour = findViewById(R.id.topBar_activityElegantDemeanour);
        rvActivityElegantDemeanour = findViewById(R.id.rv_activityElegantDemeanour);
        tvActivityElegantDemeanourEmpty = findViewById(R.id.tv_activityElegantDemeanour_empty);
        topBarActivityElegantDemeanour.setIsShowBac(true);
        topBarActivityElegantDemeanour.setTitle("风采展示");
        // BOTH turns on pull-down and pull-up, which bindListener maps to reload and next page.
        rvActivityElegantDemeanour.setMode(PullToRefreshBase.Mode.BOTH);
        RecyclerView recyclerView = rvActivityElegantDemeanour.getRefreshableView();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ElegantDemeanourAdapter(this, mData, new ElegantDemeanourAdapter.OnItemNewsClickListener() {
            @Override
            public void OnClick(int position) {
                // The URLs are rebuilt from mData on each tap, so position indexes the order the
                // grid shows. With 30 photos loaded and a tap on the fifth, the viewer gets 30
                // URLs and currentPosition 4.
                ArrayList<String> urls = new ArrayList<>();
                for (ElegantDenmeanourEntity item : mData) {
                    urls.add(item.getImgUrl());
                }
                Intent intent = new Intent(ElegantDemeanourActivity.this, PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("type", 1);
                intent.putExtra("urls", urls);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        // A missing extra gives deptId 0, which is still sent as the department.
        deptId = getIntent().getIntExtra("deptId", 0);
        // Only this first load shows the progress dialog; later loads show only the pull strip.
        LodDialogClass.showCustomCircleProgressDialog(this);
        initDemeanourData();
    }

    private void initDemeanourData() {
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", PAGESIZE + "");
        // The reply comes back to this activity, as the presenter's view, through onSuccess,
        // onError or onNetError.
        mPresenter.initData(TeensUrl.URL_TEENS_ELEGANDEMEANOUR, map, ElegantDenmeanourEntity.class, 255, null);
    }

    @Override
    protected void bindListener() {
        rvActivityElegantDemeanour.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Paging and the end marker are reset before the request, so pull-up works again
                // after a reload.
                pageNum = 1;
                flag = false;
                PullfreshIndicator.initIndicator(rvActivityElegantDemeanour, flag);
                initDemeanourData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Past the last page only the strip closes again; no request is sent.
                if (flag) {
                    rvActivityElegantDemeanour.onRefreshComplete();
                    return;
                }
                // pageNum moves forward before the request; onError and onNetError undo it so the
                // same page is asked for next time.
                pageNum++;
                initDemeanourData();
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        // Dialog and strip close first, so they close even when the reply carries no list.
        LodDialogClass.closeCustomCircleProgressDialog();
        rvActivityElegantDemeanour.onRefreshComplete();
        List<ElegantDenmeanourEntity> list = (List<ElegantDenmeanourEntity>) responseBean.pullData();
        if (list == null) {
            return;
        }
        // Page 1 replaces the photos, later pages are appended.
        if (pageNum == 1) {
            mData.clear();
        }
        // A short page marks the end: a page of 7 sets flag. A full page of 12 leaves it false, so
        // the next pull-up asks again, and an empty reply then sets it.
        flag = list.size() < PAGESIZE;
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        PullfreshIndicator.initIndicator(rvActivityElegantDemeanour, flag);
        // The hint follows mData, not this page, so an empty later page keeps the loaded photos on
        // screen.
        tvActivityElegantDemeanourEmpty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        rvActivityElegantDemeanour.onRefreshComplete();
        // pageNum never drops below 1; after a failed page 3 it is back at 2, so the next pull-up
        // asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        rvActivityElegantDemeanour.onRefreshComplete();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        // The pending request is cancelled by its URL before super.onDestroy.
        HttpExecutor.cancleRequest(TeensUrl.URL_TEENS_ELEGANDEMEANOUR);
        super.onDestroy();
    }
}
