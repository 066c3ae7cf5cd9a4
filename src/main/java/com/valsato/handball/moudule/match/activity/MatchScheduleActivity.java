/*
 * Shows the match schedule for one game id as a date-ordered list that grows in both directions:
 * pulling down asks the presenter for the page before the first loaded item and prepends it,
 * pulling up asks for the page after the last item and appends it. getTeamFightListSuccess reads
 * the pull_type of the latest request to decide where the page goes. A floating day header
 * (suspension_bar/tv_time) shows the day label of the first visible row and slides up when the
 * next row starts a new day. EventBus follow events flip the follow flag of matching rows in the
 * shared mTotalList, which backs the adapter and item clicks.
 */
package com.valsato.handball.moudule.match.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.match.adapter.CompetitionDataEXAdapter;
import com.valsato.handball.moudule.match.contract.MatchScheduleContract;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;
import com.valsato.handball.moudule.match.model.MatchScheduleModel;
import com.valsato.handball.moudule.match.presenter.MatchSchedulePresenter;
import com.valsato.handball.moudule.news.event.EventBusOrderCompetition;
import com.valsato.handball.moudule.news.event.EventBusOtherCompetition;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 赛程
 */
public class MatchScheduleActivity extends BaseEmptyActivity implements MatchScheduleContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.lv_competition_data)
    PullToRefreshRecyclerView lvCompetitionData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.suspension_bar)
    LinearLayout suspensionBar;
    @BindView(R.id.real_competition_data)
    RelativeLayout realCompetitionData;
    /**
     * Read in initView and passed to the adapter constructor; onResume updates this field only,
     * not the adapter.
     */
    private boolean isLogin;
    /**
     * The one list behind the adapter; adapter positions index straight into it for clicks, header
     * text and day comparisons.
     */
    private List<CompetitionMatchMainEntity> mTotalList;
    /**
     * Date cursor sent whenever no items are loaded yet; nothing in this class reassigns it.
     */
    private String hot_time = "";
    /**
     * Holds only the most recently received page.
     */
    private List<CompetitionMatchMainEntity> hotListBeen;
    private MatchSchedulePresenter schedulePresenter;
    private CompetitionDataEXAdapter competitionDataAdapter;
    private boolean isorder;
    /**
     * True after a pull-up returned an empty page; passed to PullfreshIndicator and reset on
     * pull-down or a non-empty append.
     */
    private boolean flag;
    /**
     * typeid and isorder are never assigned here, so the adapter is built with 0 and false.
     */
    private int typeid;
    private int gameid;
    private Intent intent;
    private boolean isOtherCompetition = false;
    /**
     * suspension_bar and tv_time are found by the same ids as the bound suspensionBar and tvTime,
     * and they are the references that all scroll and header code uses.
     */
    LinearLayout suspension_bar;
    private LinearLayoutManager layoutManager_all;
    TextView tv_time;
    /**
     * Adapter position of the first visible row, which selects the header's day label.
     */
    private int mCurrentPosition = 0;
    @BindView(R.id.tv_activity_postBar_details_refresh)
    TextView tvActivityPostBarDetailsRefresh;
    private MatchMatchEntity.GamesBean gamesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_schedule;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        toolbar.setTitle("赛程");
        toolbar.setIsShowBac(true);
        toolbar.setRightImage(R.mipmap.icon_match_report);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mTotalList = new ArrayList<>();
        hotListBeen = new ArrayList<>();
        // Falls back to 0 when the launching intent carries no game id.
        gameid = intent.getIntExtra("gameid", 0);
        gamesBean = intent.getParcelableExtra("match_report");
        suspension_bar = (LinearLayout) findViewById(R.id.suspension_bar);
        tv_time = (TextView) findViewById(R.id.tv_time);
        isLogin = UserPropertyUtils.isLogin();
        // Created here because bindListener and the callbacks all dereference this adapter.
        competitionDataAdapter = new CompetitionDataEXAdapter(mTotalList, isLogin, typeid, isorder, isOtherCompetition);

        // BOTH enables both pull directions handled in onPullDownToRefresh and onPullUpToRefresh.
        lvCompetitionData.setMode(PullToRefreshBase.Mode.BOTH);
        layoutManager_all = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lvCompetitionData.getRefreshableView().setLayoutManager(layoutManager_all);
        lvCompetitionData.getRefreshableView().setAdapter(competitionDataAdapter);
        competitionDataAdapter.bindToRecyclerView(lvCompetitionData.getRefreshableView());
        competitionDataAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_match_layout, null));

    }

    @Override
    protected void initData() {
        schedulePresenter = new MatchSchedulePresenter(this, new MatchScheduleModel());
        // pull_type is still 0, so the first page is appended to the empty list.
        schedulePresenter.getTeamFightList(gameid, pull_type, hot_time);
    }

    @Override
    public void onResume() {
        isLogin = UserPropertyUtils.isLogin();
        super.onResume();
    }

    /**
     * Captured on each scroll-state change and stays 0 until the first one, so the push-up check
     * cannot trigger before a real scroll gesture.
     */
    private int mSuspensionHeight;
    /**
     * 1 means prepend (pull-down) and 0 means append (pull-up); the success callback reads it, so
     * only the latest request's type counts.
     */
    private int pull_type = 0;

    @Override
    protected void bindListener() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices skip the
        // header-follow effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lvCompetitionData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("赛程", "onScrollChange: " + scrollY);
                    // A negative scrollY means the wrapper is being pulled past its top; for
                    // example, scrollY -40 moves the header to Y 40 so it follows the list down.
                    if (scrollY <= 0) {
                        suspension_bar.setY(-scrollY);
                    } else {
                        suspension_bar.setY(0f);
                    }
                }
            });
        }

        lvCompetitionData.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight = suspension_bar.getHeight();
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the header is shown again once scrolling
                // stops.
                if (newState == 0) {

                    suspension_bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // when the next item starts a new day, push the floating date header up as it approaches
                if (!iSsameTime(mCurrentPosition + 1)) {
                    // Example: with mSuspensionHeight 60 and the next row's top at 40, Y becomes
                    // -(60-40) = -20, so the header slides 20px up as the new day's row
                    // approaches.
                    View view = layoutManager_all.findViewByPosition(mCurrentPosition + 1);
                    if (view != null) {
                        if (view.getTop() <= mSuspensionHeight) {
                            suspension_bar.setY(-(mSuspensionHeight - view.getTop()));
                        } else {
                            suspension_bar.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the offset is reset before the label is
                // refreshed, so the new day's header starts fully in place.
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
                // Resetting to 0 keeps the header on the top row, where the prepended page will
                // start.
                mCurrentPosition = 0;
                pull_type = 1;
                flag = false;
                if (mTotalList.size() > 0) {
                    // Uses the first item's day as the cursor so the server returns the page
                    // before it.
                    schedulePresenter.getTeamFightList(gameid, pull_type, StringUtils.getYearMothDay(mTotalList.get(0).getMTime()));
                } else {
                    schedulePresenter.getTeamFightList(gameid, pull_type, hot_time);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                pull_type = 0;

                if (mTotalList.size() > 0) {
                    // Uses the last item's day as the cursor so the server returns the page after
                    // it.
                    schedulePresenter.getTeamFightList(gameid, pull_type, StringUtils.getYearMothDay(mTotalList.get(mTotalList.size() - 1).getMTime()));
                } else {
                    schedulePresenter.getTeamFightList(gameid, pull_type, hot_time);
                }
            }
        });

        competitionDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, MatchLiveActivity.class);
                // position is used directly as an mTotalList index, which relies on the adapter
                // showing exactly this list.
                intent.putExtra("MatchBean", mTotalList.get(position));
                intent.putExtra("teamfightid", mTotalList.get(position).getTeamFightID());
                startActivity(intent);
            }
        });

        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MatchReportActivity.class);
                intent.putExtra("match_report", gamesBean);
                startActivity(intent);
            }
        });

    }

    /**
     * Compares the day labels of the row at position and the one before it, so position must be
     * between 1 and size-1; with fewer than two items it reports "different day".
     */
    private boolean iSsameTime(int position) {
        if ((!mTotalList.isEmpty()) && mTotalList.size() > 1) {
            return StringUtils.getTodayOrYesterday(mTotalList.get(position).getMTime()).equals(StringUtils.getTodayOrYesterday(mTotalList.get(position - 1).getMTime()));
        }
        return false;
    }


    @Override
    public void getTeamFightListSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // A null payload returns before the refresh indicator is reset.
        if (bean.getData() == null) {
            return;
        }
        hotListBeen = (List<CompetitionMatchMainEntity>) bean.pullData();
        if (pull_type == 1) {
            // addAll(0, …) keeps the page's order ahead of existing rows: existing [C, D] plus
            // page [A, B] gives [A, B, C, D].
            mTotalList.addAll(0, hotListBeen);
        } else {
            // An empty append page sets flag, which is what PullfreshIndicator receives to mark
            // that no later data exists.
            if (!hotListBeen.isEmpty()) {
                flag = false;
                mTotalList.addAll(hotListBeen);
            } else {
                flag = true;
            }
        }
        PullfreshIndicator.initIndicator(lvCompetitionData, flag);

        LOG.e("赛事数据热门" + " data=========" + " =========" + mTotalList.toString() + "==hot_time==" + hot_time);
        // mTotalList is never null here; an empty list hides the header and skips the adapter
        // update.
        if (mTotalList == null || mTotalList.size() == 0) {
            suspension_bar.setVisibility(View.GONE);
            return;
        }
        // The header text comes from mTotalList at mCurrentPosition before the adapter gets the
        // merged list.
        updateSuspensionBar();

        competitionDataAdapter.setMlist(mTotalList);
        LodDialogClass.closeCustomCircleProgressDialog();
    }


    /**
     * Flips isFollow for every row whose TeamFightID, as a string, equals the event tag: 1 becomes
     * 0 and any other value becomes 1.
     */
    @Subscribe
    public void onEventMainThread(EventBusOrderCompetition event) {

        if (mTotalList == null || mTotalList.size() == 0) {
            suspension_bar.setVisibility(View.INVISIBLE);
            return;
        }
        suspension_bar.setVisibility(View.VISIBLE);
        updateSuspensionBar();
        for (int i = 0; i < mTotalList.size(); i++) {
            CompetitionMatchMainEntity competitionListBean = mTotalList.get(i);
            if (event.getTag().equals("" + competitionListBean.getTeamFightID())) {
                competitionListBean.setIsFollow(competitionListBean.getIsFollow() == 1 ? 0 : 1);
            }
        }
        competitionDataAdapter.notifyDataSetChanged();
    }

    /**
     * Same toggle as the EventBusOrderCompetition handler, triggered by the other event type.
     */
    @Subscribe
    public void onEventMainThread(EventBusOtherCompetition event) {
        if (mTotalList == null || mTotalList.size() == 0) {

            suspension_bar.setVisibility(View.INVISIBLE);
            return;
        }
        suspension_bar.setVisibility(View.VISIBLE);
        updateSuspensionBar();
        for (int i = 0; i < mTotalList.size(); i++) {
            CompetitionMatchMainEntity competitionListBean = mTotalList.get(i);
            if (event.getTag().equals("" + competitionListBean.getTeamFightID())) {
                competitionListBean.setIsFollow(competitionListBean.getIsFollow() == 1 ? 0 : 1);
            }
        }
        competitionDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeamFightListError(ResponseBean bean) {
        // Only resets the pull indicator; loaded rows stay as they were.
        PullfreshIndicator.initIndicator(lvCompetitionData, flag);
    }

    private void updateSuspensionBar() {
        // Guards against a stale position after the list was cleared or shrank.
        if (mCurrentPosition >= mTotalList.size()) {
            return;
        }
        tv_time.setText(StringUtils.getTodayOrYesterday(mTotalList.get(mCurrentPosition).getMTime()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_activity_postBar_details_refresh)
    public void onViewClicked() {
        // Runs only while the list is idle, so the clear cannot race a scroll that reads
        // mTotalList by position.
        if (lvCompetitionData.getRefreshableView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mCurrentPosition = 0;
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            loadAnimation.setInterpolator(lin);
            if (loadAnimation != null) {
                tvActivityPostBarDetailsRefresh.startAnimation(loadAnimation);
            }
            // With the list emptied first, the reload lands in an empty list whether the last
            // pull_type was 0 or 1.
            mTotalList.clear();
            competitionDataAdapter.notifyDataSetChanged();
            schedulePresenter.getTeamFightList(gameid, pull_type, hot_time);
        }
    }
}
