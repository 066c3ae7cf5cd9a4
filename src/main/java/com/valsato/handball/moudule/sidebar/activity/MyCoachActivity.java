/*
 * Shows a paged three-column grid of coaches fetched from the server, in one of two modes picked
 * by whether the launching intent carries a "tag" bundle. initView sets mType, initData builds the
 * adapter over mData and sends the first request, and bindListener attaches listeners to that
 * adapter, so this order is needed. searchCoach builds the query from mType and pageNum and hands
 * it to the presenter, which answers through onSuccess, onError or onNetError. Pull-down, pull-up
 * and these callbacks all share pageNum and isFull, which decide whether rows are replaced,
 * appended or not requested.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.moudule.sidebar.adapter.BindCoachAdapter;
import com.valsato.handball.moudule.sidebar.entity.CoachEntity;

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
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCoachActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View {

    @BindView(R.id.topBar_acMyCoach)
    TopTitleBar titleBar;
    @BindView(R.id.rv_acMyCoach)
    PullToRefreshRecyclerView mPullToRefresh;
    /**
     * The RecyclerView inside the pull-to-refresh widget, taken from it in initData rather than
     * bound by id.
     */
    RecyclerView rvFragmentTeemsDetails;
    /**
     * onSuccess fills this list in place and then notifies the adapter, and item clicks index into
     * it by adapter position.
     */
    private List<CoachEntity> mData;
    private BindCoachAdapter mAdapter;
    /**
     * One-based page index, reset to 1 on pull-down, raised on pull-up and lowered again on
     * failure, but never below 1.
     */
    private int pageNum = 1;
    /**
     * Sent as the pageSize parameter and parsed back in onSuccess to detect the last page.
     */
    private final String PAGESIZE = "10";
    private final String URL_GETCOACHS = "http://api.sports-portal.example/handball_training_api/lesson/getcoachs.do";
    private BaseApiVersionPresenter mPresenter;
    private Bundle bundle = null;
    private String title;
    /**
     * Mode 1 sends only type "1"; mode 2 also sends the player id and type "2".
     */
    private int mType = 1;
    /**
     * True once a page shorter than PAGESIZE arrives. Starting true means a pull-up before the
     * first response only stops the spinner.
     */
    private boolean isFull = true;


    @Override
    protected void initView() {
        // Any non-null "tag" bundle selects mode 2, which hides the right button so that screen
        // cannot open yet another copy.
        bundle = getIntent().getBundleExtra("tag");
        if (bundle != null) {
            title = bundle.getString("title");
            titleBar.setTitle(R.string.myCoach);
            titleBar.setRightShow(false);
            mType = 2;
        } else {
            mType = 1;
            titleBar.setTitle(R.string.bindcoach);
            titleBar.setRightShow(true);
            titleBar.setRightText(getString(R.string.myCoach));
        }
        titleBar.setIsShowBac(true);

    }

    @Override
    protected void initData() {
        // The presenter gets this activity as its View, so results come back through the three
        // callbacks below.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        rvFragmentTeemsDetails = mPullToRefresh.getRefreshableView();
        mData = new ArrayList<>();
        mAdapter = new BindCoachAdapter(mData);
        rvFragmentTeemsDetails.setLayoutManager(new GridLayoutManager(this, 3));
        rvFragmentTeemsDetails.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvFragmentTeemsDetails);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        // First request, for page 1.
        searchCoach();
    }

    private void searchCoach() {
        // Shown for every request; each of the three callbacks closes it.
        LodDialogClass.showCustomCircleProgressDialog(this);
        Map<String, String> map = new HashMap<>();
        if (mType == 1) {
            map.put("type", "1");
        } else {
            map.put("playerId", UserPropertyUtils.getPlayerId() + "");
            map.put("type", "2");
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(PAGESIZE));
        // Each request is made under this URL; onDestroy cancels by the same URL.
        mPresenter.initData(URL_GETCOACHS, map, CoachEntity.class, 0xff, null);
    }

    @Override
    protected void bindListener() {
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", MyCoachActivity.this.getResources().getString(R.string.myCoach));
                // Opens another instance of this screen with a bundle, which initView reads to
                // switch to mode 2.
                startActivity(MyCoachActivity.class, bundle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped coach's name, id and whole entity to the details screen.
                bundle.putString("title", mData.get(position).getName());
                bundle.putInt("coachId", mData.get(position).getCoachId());
                bundle.putParcelable("coachData", mData.get(position));
                startActivity(CoachDetailsActivity.class, bundle);
            }
        });
        // BOTH enables pull-down and pull-up gestures together.
        mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Back to page 1 so onSuccess clears the old rows before adding the new ones.
                pageNum = 1;
                searchCoach();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The last page is already shown, so only the spinner is stopped and no request is
                // sent.
                if (isFull) {
                    mPullToRefresh.onRefreshComplete();
                    return;
                }
                // pageNum is rolled back when the request fails, so a later pull-up retries the
                // failed page.
                pageNum++;
                searchCoach();
            }
        });
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_coach;
    }

    /**
     * 隐藏输入法键盘
     */
    public static void hideSoftKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Ends any refresh spinner, whether or not a pull started this request.
        mPullToRefresh.onRefreshComplete();
        List data = (List) responseBean.pullData();
        // A null payload leaves the rows and pageNum as they were; the dialog and spinner are
        // already closed.
        if (data == null) return;
        // Page 1 replaces the list; later pages are appended to it.
        if (pageNum == 1) {
            mData.clear();

        }
        // Fewer than PAGESIZE rows means the last page was reached, for example 7 rows gives
        // isFull true. A page of exactly 10 rows still allows one more pull-up, which may come
        // back empty.
        isFull = !(data.size() >= Integer.valueOf(PAGESIZE));
        // Passes the last-page flag to the widget's indicator.
        PullfreshIndicator.initIndicator(mPullToRefresh, isFull);
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        // Undoes the pull-up increment; page 1 stays at 1.
        if (pageNum > 1) pageNum--;
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        if (pageNum > 1) pageNum--;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request still pending under this URL when the screen goes away.
        HttpExecutor.cancleRequest(URL_GETCOACHS);
    }
}
