/*
 * Lists coaches in a three-column grid: either all coaches with a name search (type 1) or, when
 * opened with a "tag" bundle, the coaches linked to the current player (type 2). initView picks
 * the mode from the intent. initData builds the presenter and adapter and loads page one, and
 * bindListener wires up search, item taps and paging. searchCoach sends one page request built
 * from the shared fields pageNum, mType, isSearch and mCoachName. onSuccess, onError and
 * onNetError close the progress dialog, end the refresh, then update the list or roll back the
 * page number.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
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

public class BindCoachActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View {

    @BindView(R.id.bing_coach_searchview)
    SearchView mSearchView;
    @BindView(R.id.coach_recycler)
    PullToRefreshRecyclerView mPullToRefresh;
    @BindView(R.id.line)
    View line;
    /**
     * Created in initData; searchCoach sends every request through it, so it must exist before the
     * first load.
     */
    private BaseApiVersionPresenter mPresenter;
    RecyclerView rvFragmentTeemsDetails;
    /**
     * Backing list shared with the adapter. onSuccess clears it for page 1 and appends later
     * pages, and item taps read from it by position.
     */
    private List<CoachEntity> mData;
    private BindCoachAdapter mAdapter;
    //当前页
    private int pageNum = 1;
    //每页数量
    private final String PAGESIZE = "10";
    private String title;
    //教练名字
    private String mCoachName;
    /**
     * Set to true by both search listeners and never reset, so once set, every later request,
     * paging included, carries coachName.
     */
    private boolean isSearch;
    private Bundle bundle = null;
    /**
     * 1 asks for all coaches; 2 asks for the player's linked coaches and adds playerId. initView
     * chooses it from whether a tag bundle is present.
     */
    private int mType = 1;
    /**
     * True when the last page returned fewer than PAGESIZE items. It starts true, so a pull-up
     * before any response only ends the refresh.
     */
    private boolean isFull = true;
    @BindView(R.id.toolbar)
    TopTitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_coach;
    }

    @Override
    protected void initView() {
        //获取数据
        bundle = getIntent().getBundleExtra("tag");
        // A tag bundle selects the player's-coaches mode: the search box and its divider are
        // hidden and the right title action is off. Without it, the right action opens
        // MyCoachActivity.
        if (bundle != null) {
            title = bundle.getString("title");
            titleBar.setTitle(R.string.myCoach);
            titleBar.setRightShow(false);
            //隐藏搜索框
            mSearchView.setVisibility(View.GONE);
            //隐藏下划线
            line.setVisibility(View.GONE);
            mType = 2;
        } else {
            mType = 1;
            titleBar.setTitle(R.string.bindcoach);
            titleBar.setRightShow(true);
            titleBar.setRightText(getString(R.string.myCoach));
        }

        titleBar.setIsShowBac(true);
        //赋值搜索框
        //扩大搜索区域
        mSearchView.onActionViewExpanded();
        //搜索框提示语
        mSearchView.setQueryHint(getResources().getString(R.string.search));
        //去掉下划线
        mSearchView.findViewById(R.id.search_plate).setBackground(null);
        // Styles the inner text field directly, then builds a hint of three spaces with the search
        // icon drawn over the middle one, followed by the search text.
        SearchView.SearchAutoComplete mSearchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mSearchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        mSearchText.setHintTextColor(getResources().getColor(R.color.color_999999));
        // The icon side is 1.25 times the text size in pixels; e.g. a 26 px text gives 32.5,
        // truncated to 32 px.
        int textSize = (int) (mSearchText.getTextSize() * 1.25);
        Drawable drawable = getResources().getDrawable(R.mipmap.search);
        drawable.setBounds(0, 0, textSize, textSize);
        SpannableStringBuilder ss = new SpannableStringBuilder("   ");
        ImageSpan span = new ImageSpan(drawable);
        ss.setSpan(span, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append(getResources().getString(R.string.search));
        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(13, true);
        // The 13dp size span covers indexes 0 and 1, including the space that holds the icon, so
        // the icon line height matches the hint text.
        ss.setSpan(textSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSearchText.setHint(ss);
        // Drops the focus that onActionViewExpanded gives the field, so the screen does not open
        // with the search field focused.
        mSearchView.clearFocus();
    }

    @Override
    protected void initData() {

        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);

        rvFragmentTeemsDetails = mPullToRefresh.getRefreshableView();

        mData = new ArrayList<>();
        mAdapter = new BindCoachAdapter(mData);
        // Three coach cells per row.
        rvFragmentTeemsDetails.setLayoutManager(new GridLayoutManager(this,3));
        rvFragmentTeemsDetails.setAdapter(mAdapter);

        mAdapter.bindToRecyclerView(rvFragmentTeemsDetails);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        // Loads the first page as soon as the list is set up; pageNum is still 1 here.
        searchCoach();

    }

    /**
     * Sends one page request. The server reads pageNum and pageSize; coachName is sent only after
     * a search has been made, and a null name (cleared query) is left out of the form.
     */
    private void searchCoach() {
        // The dialog shown here is closed in each of onSuccess, onError and onNetError.
        LodDialogClass.showCustomCircleProgressDialog(this);
        Map<String, String> body = new HashMap<>();
        //1还没关联 2关联
        if (mType == 1){
            body.put("type","1");
        }else {
            body.put("playerId", "" + UserPropertyUtils.getPlayerId());
            body.put("type","2");
        }
        body.put("pageNum", String.valueOf(pageNum));
        body.put("pageSize", String.valueOf(PAGESIZE));
        if (isSearch) {
            body.put("coachName", mCoachName);
        }
        // CoachEntity.class is passed for parsing the response that onSuccess then reads as a list
        // of CoachEntity.
        mPresenter.initData("http://api.sports-league.example/handball_training_api/lesson/getcoachs.do", body,
                CoachEntity.class, 0xff, null);
    }

    @Override
    protected void bindListener() {
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title",getResources().getString(R.string.myCoach));
                startActivity(MyCoachActivity.class,bundle);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query starts a new search from page 1; the current list is replaced
                // once the response arrives.
                mCoachName = query;
                isSearch = true;
                pageNum = 1;
                searchCoach();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the field triggers a request; typing alone does not. The name
                // becomes null while isSearch stays true, so the unfiltered list is reloaded from
                // page 1.
                if (TextUtils.isEmpty(newText)) {
                    mCoachName = null;
                    isSearch = true;
                    pageNum = 1;
                    searchCoach();
                }
                return false;
            }
        });
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's name, coachId and the whole parcelable entity to
                // CoachDetailsActivity.
                Bundle bundle = new Bundle();
                bundle.putString("title", mData.get(position).getName());
                bundle.putInt("coachId", mData.get(position).getCoachId());
                bundle.putParcelable("coachData", mData.get(position));
                startActivity(CoachDetailsActivity.class, bundle);
            }
        });
        //下拉刷新
        mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down reloads page 1 with the current mode and search name; onSuccess then
                // clears the list before adding the results.
                pageNum = 1;
                searchCoach();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // After a short last page nothing is requested and the indicator is just closed.
                // Otherwise the next page is requested, e.g. page 2 after a full page of 10.
                if (isFull) {
                    mPullToRefresh.onRefreshComplete();
                } else {
                    pageNum++;
                    searchCoach();
                }

            }
        });
    }

    /**
     * Hides the soft keyboard using the focused view's window token; does nothing when no view has
     * focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onSuccess(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        // A null list leaves the current items, isFull and the indicator as they were.
        List<CoachEntity> list = (List<CoachEntity>) data.pullData();
        if (list == null) {
            return;
        }
        if (pageNum == 1) {
            mData.clear();
        }
        // e.g. 10 items keeps paging open (isFull false), while 7 items marks the end (isFull
        // true); the indicator is updated to match.
        isFull = list.size() < Integer.valueOf(PAGESIZE) ? true : false;
        PullfreshIndicator.initIndicator(mPullToRefresh, isFull);
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), data.getMsg());
        // Undoes the page step made by a pull-up, so the same page is requested again next time;
        // page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefresh.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        // Same rollback as onError, applied when the connection itself fails.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending for the coach list address once the screen is
        // destroyed.
        HttpExecutor.cancleRequest("http://api.sports-league.example/handball_training_api/lesson/getcoachs.do");
    }

}
