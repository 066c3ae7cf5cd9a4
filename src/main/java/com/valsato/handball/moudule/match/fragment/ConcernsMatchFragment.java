/*
 * Shows a paged, pull-to-refresh list of followed team fights, fetched through
 * ConnerMatchPresenter, which reports back via getFollowTeamFightListSuccess or
 * getFollowTeamFightListError. mCurrNum holds the page: page 1 replaces mTotalList and later pages
 * append to it, while flag records when no further page is expected and goes to PullfreshIndicator
 * after each load. A floating date bar shows the day of the first visible item and is pushed up as
 * an item from a different day reaches it. EventBus events either reload from page 1 or open a
 * selection popup. The listeners and callbacks use the lists, adapter and presenter created in
 * initView and initData, so those must run first.
 */
package com.valsato.handball.moudule.match.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchLiveActivity;
import com.valsato.handball.moudule.match.adapter.CompetitionDataEXAdapter;
import com.valsato.handball.moudule.match.contract.ConnerMatchContract;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.match.event.MatchSelectEvent;
import com.valsato.handball.moudule.match.model.ConnerMatchModel;
import com.valsato.handball.moudule.match.presenter.ConnerMatchPresenter;
import com.valsato.handball.moudule.news.event.EventBusOrderCompetition;
import com.valsato.handball.moudule.news.event.EventBusOtherCompetition;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConcernsMatchFragment extends BaseFragment implements ConnerMatchContract.View {
    @BindView(R.id.lv_competition_data)
    PullToRefreshRecyclerView lvCompetitionData;

    /**
     * Holds only the most recent response page; mTotalList accumulates every loaded page and is
     * what the adapter shows and click positions index.
     */
    private List<CompetitionMatchMainEntity> connerList;
    private List<CompetitionMatchMainEntity> mTotalList;
    private CompetitionDataEXAdapter competitionDataAdapter;
    private ConnerMatchPresenter connerMatchPresenter;

    @BindView(R.id.real_competition_data)
    RelativeLayout realCompetitionData;
    @BindView(R.id.suspension_bar)
    LinearLayout suspensionBar;
    /**
     * Same view as suspensionBar, looked up again in initView; all scroll, visibility and offset
     * code uses this field.
     */
    LinearLayout suspension_bar;
    @BindView(R.id.rela_root_view)
    RelativeLayout relaRootView;
    @BindView(R.id.tv_activity_postBar_details_refresh)
    TextView tvActivityPostBarDetailsRefresh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private LinearLayoutManager layoutManager_all;
    /**
     * Fixed value passed to the adapter constructor and never changed here.
     */
    private int typeid = 2;
    private boolean isLogin;
    private boolean isorder;
    private boolean isOtherCompetition = false;
    /**
     * Adapter position of the first visible item, whose date the floating bar shows; reset to 0 on
     * pull-down and manual refresh.
     */
    private int mCurrentPosition = 0;
    /**
     * Bar height in pixels, sampled on each scroll-state change and used to push the bar up as the
     * next day's item arrives.
     */
    private int mSuspensionHeight;
    /**
     * Same view as tvTime, looked up in initView; updateSuspensionBar writes the date here.
     */
    TextView tv_time;

    /**
     * 1-based page number of the latest request; incremented on pull-up and rolled back when that
     * request fails.
     */
    private int mCurrNum = 1;
    private int pageSize = 10;
    private String hot_time;
    private PopupWindow popupWindow;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_hot, null);
    }


    @Override
    public void onResume() {
        // Only this field is refreshed; the adapter received the boolean by value at construction
        // and does not see this update.
        isLogin = UserPropertyUtils.isLogin();
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isLogin = UserPropertyUtils.isLogin();
        // Both lists must exist before the adapter is built, because the adapter receives
        // mTotalList and later clears of it are followed by notifyDataSetChanged.
        mTotalList = new ArrayList<CompetitionMatchMainEntity>();
        connerList = new ArrayList<CompetitionMatchMainEntity>();

        suspension_bar = (LinearLayout) view.findViewById(R.id.suspension_bar);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        competitionDataAdapter = new CompetitionDataEXAdapter(mTotalList, isLogin, typeid, isorder, isOtherCompetition);

        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        lvCompetitionData.setMode(PullToRefreshBase.Mode.BOTH);

        layoutManager_all = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lvCompetitionData.getRefreshableView().setLayoutManager(layoutManager_all);

        lvCompetitionData.getRefreshableView().setAdapter(competitionDataAdapter);
        competitionDataAdapter.bindToRecyclerView(lvCompetitionData.getRefreshableView());

        //添加无数据显示
        competitionDataAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_match_layout, null));
    }


    @Override
    protected void initData() {

        connerMatchPresenter = new ConnerMatchPresenter(this, new ConnerMatchModel());
        connerMatchPresenter.getFollowTeamFightList(pageSize, mCurrNum);

    }


    @Override
    protected void bindListener() {
        // View.OnScrollChangeListener exists only from API 23, so older devices skip this offset
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lvCompetitionData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // While the list is pulled down, scrollY is negative, so the bar moves down
                    // with it; for example scrollY -30 places the bar at y 30.
                    if (scrollY <= 0) {
                        suspension_bar.setY(-scrollY);
                    } else {
                        suspension_bar.setY(0);
                    }
                }
            });
        }


        lvCompetitionData.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * 记录悬浮栏高度
                 */
                mSuspensionHeight = suspension_bar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only when the next item starts a different day does the bar get pushed: with a
                // bar height of 40 and the next item's top at 25, setY(-15) slides it up 15
                // pixels.
                if (!iSsameTime(mCurrentPosition + 1)) {
                    View testView = layoutManager_all.findViewByPosition(mCurrentPosition + 1);
                    if (testView != null) {
                        if (testView.getTop() <= mSuspensionHeight) {
                            suspension_bar.setY(-(mSuspensionHeight - testView.getTop()));
                        } else {
                            suspension_bar.setY(0);
                        }
                    }
                }
                // Once the first visible item changes, the bar snaps back to 0 and takes the new
                // item's date.
                if (mCurrentPosition != layoutManager_all.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager_all.findFirstVisibleItemPosition();
                    suspension_bar.setY(0);
                    updateSuspensionBar();
                }
            }
        });

        lvCompetitionData.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mCurrentPosition = 0;
                mCurrNum = 1;
                // Clears the end-of-list state before reloading from the first page.
                flag = false;
                connerMatchPresenter.getFollowTeamFightList(pageSize, mCurrNum);
                PullfreshIndicator.initIndicator(lvCompetitionData, flag);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // If this page fails, the error callback steps mCurrNum back so the next pull-up
                // asks for the same page again.
                mCurrNum = mCurrNum + 1;
                connerMatchPresenter.getFollowTeamFightList(pageSize, mCurrNum);
                PullfreshIndicator.initIndicator(lvCompetitionData, flag);
            }
        });

        competitionDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, MatchLiveActivity.class);
                // Position indexes mTotalList directly.
                intent.putExtra("MatchBean", mTotalList.get(position));
                intent.putExtra("teamfightid", mTotalList.get(position).getTeamFightID());
                startActivity(intent);

            }
        });
    }

    /**
     * True once a later page comes back empty or with fewer than 10 items; passed to
     * PullfreshIndicator after every load.
     */
    private boolean flag;

    @Override
    public void getFollowTeamFightListSuccess(ResponseBean data) {
        // A null payload returns before the progress dialog is closed or the indicator is updated.
        if (data.getData() == null) return;

        // Unchecked raw cast; the payload is treated as a list of CompetitionMatchMainEntity.
        connerList = (List) data.pullData();

        // Page 1 replaces the whole list, so pull-down, manual refresh and events all start from a
        // fresh list.
        if (mCurrNum == 1) {
            mTotalList.clear();
            mTotalList.addAll(connerList);
        } else {
            if (!connerList.isEmpty()) {
                flag = false;
                mTotalList.addAll(connerList);
            } else {
                flag = true;
            }

            // Ten matches pageSize: a short page is taken as the last one; for example page 3
            // returning 6 items is appended and also sets flag true.
            if (connerList.size() < 10) {
                flag = true;
            }

        }

        // The bar is shown only when there is at least one item whose date it can display.
        if (mTotalList != null && mTotalList.size() != 0) {
            suspension_bar.setVisibility(View.VISIBLE);
            updateSuspensionBar();
        } else {
            suspension_bar.setVisibility(View.GONE);
        }


        competitionDataAdapter.setMlist(mTotalList);
        LodDialogClass.closeCustomCircleProgressDialog();
        PullfreshIndicator.initIndicator(lvCompetitionData, flag);
    }

    @Override
    public void getFollowTeamFightListError(ResponseBean data) {
        // Never drops below 1; for example a failed pull-up from page 2 to 3 returns mCurrNum to
        // 2.
        if (mCurrNum > 1) {
            mCurrNum = mCurrNum - 1;
        }
        LodDialogClass.closeCustomCircleProgressDialog();
        PullfreshIndicator.initIndicator(lvCompetitionData, flag);
    }

    /**
     * With the default EventBus thread mode this runs on the poster's thread, whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(EventBusOrderCompetition eventBusOrderCompetition) {
        // Clears the list, then reloads from page 1.
        mTotalList.clear();
        competitionDataAdapter.notifyDataSetChanged();
        mCurrNum = 1;
        connerMatchPresenter.getFollowTeamFightList(pageSize, mCurrNum);
    }


    /**
     * Handled exactly like the order event: empty the list, show it empty, then request page 1.
     */
    @Subscribe
    public void onEventMainThread(EventBusOtherCompetition eventBusOtherCompetition) {
        mTotalList.clear();
        competitionDataAdapter.notifyDataSetChanged();
        mCurrNum = 1;
        connerMatchPresenter.getFollowTeamFightList(pageSize, mCurrNum);

    }


    @Subscribe
    public void onshowPopSelect(MatchSelectEvent matchSelectEvent) {
        // Only a true tag opens the popup; a false tag does nothing.
        if (matchSelectEvent.isTag()) {

            ShowSelectPopupWindow();

        }
    }


    /**
     * 展示选择框
     */
    private void ShowSelectPopupWindow() {
        // A new popup is built on each event and replaces the previous reference.
        popupWindow = new PopupWindow(context);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_match_concern, null);

        ImageView imgColse = view.findViewById(R.id.img_match_concern_close);
        TextView txtEdit = view.findViewById(R.id.txt_match_edit);
        RecyclerView recyMatchSelect = view.findViewById(R.id.recy_match_select);


        popupWindow.setContentView(view);
        popupWindow.setWidth(ScreenUtils.dpToPx(290));
        popupWindow.setHeight(ScreenUtils.dpToPx(360));
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x0000);

        popupWindow.setBackgroundDrawable(dw);
        //设置弹出窗体的背景
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing, by the close icon or an outside touch, restores full window opacity.
                backgroundAlpha(1f);
            }
        });
        //居中显示
        if (!popupWindow.isShowing()) {
            // Dims the activity window to 0.8 while the popup is shown centered over
            // realCompetitionData.
            backgroundAlpha(0.8f);
            popupWindow.showAtLocation(realCompetitionData, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }

        imgColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window, so it needs the fragment attached; FLAG_DIM_BEHIND is
        // added for any value below 1 and cleared at exactly 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }


    //判断该项与上一项是否为同一天
    private boolean iSsameTime(int position) {

        // Position 0 has no previous item and positions past the end have no item, so both count
        // as a new day and let onScrolled push the bar.
        if (position == 0 || position >= mTotalList.size()) {
            return false;
        }

        if (!mTotalList.isEmpty()) {
            // Compares the day labels of the two items, so two times mapped to the same label
            // count as the same day.
            return StringUtils.getTodayOrYesterday(mTotalList.get(position).getMTime()).equals(StringUtils.getTodayOrYesterday(mTotalList.get(position - 1).getMTime()));
        }

        return false;
    }


    //更新悬浮栏日期

    private void updateSuspensionBar() {
        // Guards against a position left over from a longer list, for example after the list was
        // cleared and reloaded with fewer items.
        if (mCurrentPosition >= mTotalList.size()) {
            return;
        }
        tv_time.setText(StringUtils.getTodayOrYesterday(mTotalList.get(mCurrentPosition).getMTime()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.tv_activity_postBar_details_refresh)
    public void onViewClicked() {
        // Ignored while the list is scrolling or flinging, so a reload never starts mid-scroll.
        if (lvCompetitionData.getRefreshableView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mCurrentPosition = 0;
            Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            if (operatingAnim != null) {
                tvActivityPostBarDetailsRefresh.startAnimation(operatingAnim);
            }
            mTotalList.clear();
            competitionDataAdapter.notifyDataSetChanged();
            mCurrNum = 1;
            // The literal 1 equals mCurrNum, which was just reset, so the success callback takes
            // the replace branch.
            connerMatchPresenter.getFollowTeamFightList(pageSize, 1);
        }
    }
}
