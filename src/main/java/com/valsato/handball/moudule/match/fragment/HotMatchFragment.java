/*
 * Shows hot matches in a pull-to-refresh list with a floating header that names the day of the top
 * visible row. Data arrives from HotMatchPresenter through getHotTeamFightListSuccess: a pull-down
 * reply is prepended to mTotalList, and any other reply is appended. Each pull sends the date of
 * the first or last row as its key. Two scroll listeners keep the header's label and offset in
 * step with the rows. EventBus follow events flip the follow state of matching rows in place.
 */
package com.valsato.handball.moudule.match.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchLiveActivity;
import com.valsato.handball.moudule.match.adapter.CompetitionDataEXAdapter;
import com.valsato.handball.moudule.match.contract.HotMatchContract;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.match.model.HotMatchModel;
import com.valsato.handball.moudule.match.presenter.HotMatchPresenter;
import com.valsato.handball.moudule.news.event.EventBusOrderCompetition;
import com.valsato.handball.moudule.news.event.EventBusOtherCompetition;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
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
 * 热门赛事fragment
 */

public class HotMatchFragment extends BaseFragment implements HotMatchContract.View {

    @BindView(R.id.lv_competition_data)
    PullToRefreshRecyclerView lvCompetitionData;//上拉下啦刷新
    @BindView(R.id.suspension_bar)
    LinearLayout suspensionBar;//悬浮头部时间

    @BindView(R.id.real_competition_data)
    RelativeLayout realCompetitionData;//赛事数据
    @BindView(R.id.rela_root_view)
    RelativeLayout relaRootView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_activity_postBar_details_refresh)
    TextView tvActivityPostBarDetailsRefresh;
    private CompetitionDataEXAdapter competitionDataAdapter;
    private HotMatchPresenter hotMatchPresenter;
    private List<CompetitionMatchMainEntity> hotListBeen;
    private LinearLayoutManager layoutManager_all;
    private boolean isLogin;
    private boolean isorder;
    private int typeid;
    /**
     * Every row on screen, in display order; this same list object is handed to the adapter, and
     * all loads, clicks and header lookups index into it.
     */
    private List<CompetitionMatchMainEntity> mTotalList;
    /**
     * Header height in pixels, recorded on each scroll state change; it stays 0 until the first
     * one.
     */
    private int mSuspensionHeight;
    /**
     * Found again by findViewById in initView from the same ids as suspensionBar and tvTime; the
     * scroll and header code works through these two fields.
     */
    LinearLayout suspension_bar;
    TextView tv_time;
    private boolean isOtherCompetition = false;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_hot, null);
    }

    @Override
    public void onResume() {
        isLogin = UserPropertyUtils.isLogin();
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        // The guard avoids a second registration, which EventBus rejects with an exception, if the
        // view is built again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        isLogin = UserPropertyUtils.isLogin();
        mTotalList = new ArrayList<>();
        hotListBeen = new ArrayList<>();
        suspension_bar = (LinearLayout) view.findViewById(R.id.suspension_bar);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        competitionDataAdapter = new CompetitionDataEXAdapter(mTotalList, isLogin, typeid, isorder, isOtherCompetition);
        // BOTH enables pull-down refresh and pull-up load-more, which are handled in bindListener.
        lvCompetitionData.setMode(PullToRefreshBase.Mode.BOTH);
        layoutManager_all = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lvCompetitionData.getRefreshableView().setLayoutManager(layoutManager_all);
        lvCompetitionData.getRefreshableView().setAdapter(competitionDataAdapter);
        competitionDataAdapter.bindToRecyclerView(lvCompetitionData.getRefreshableView());
        // The adapter shows this layout when mTotalList has no rows.
        competitionDataAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_match_layout, null));

    }

    /**
     * pull_type: 上啦 pull_type=0  下拉 pull_type=1
     * hot_time: 为空查最新比赛
     */
    private String hot_time = "";
    /**
     * Adapter position of the first visible row; updateSuspensionBar reads the header's day from
     * this row.
     */
    private int mCurrentPosition = 0;
    /**
     * Set to 1 on pull-down and 0 on pull-up; the success callback reads it to choose between
     * prepend and append.
     */
    private int pull_type = 0;

    protected void initData() {
        hotMatchPresenter = new HotMatchPresenter(this, new HotMatchModel());
        // The first request uses pull_type 0 and an empty hot_time, so the newest matches are
        // asked for.
        hotMatchPresenter.getHotTeamFightList(pull_type, hot_time);
    }


    @Override
    protected void bindListener() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lvCompetitionData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // While the list is pulled past its top, scrollY is negative and the header
                    // follows the content: scrollY -40 places it 40 pixels down.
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
                mSuspensionHeight = suspension_bar.getHeight();
            }

            /**
             * 滑动时调用
             * */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If the row below the top one starts a new day, the header is pushed up by the
                // part of that row that overlaps it. With a height of 60 and the next row's top at
                // 20, the header moves to -40; with the top at 80 it sits at 0.
                if (!iSsameTime(mCurrentPosition + 1)) {
                    View view = layoutManager_all.findViewByPosition(mCurrentPosition + 1);
                    if (view != null) {
                        if (view.getTop() <= mSuspensionHeight) {
                            suspension_bar.setY(-(mSuspensionHeight - view.getTop()));
                        } else {
                            suspension_bar.setY(0);
                        }
                    }
                }
                // When a different row becomes first visible, the push-up offset is cleared and
                // the label is rewritten for the new day.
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
                //下拉刷新操作
                mCurrentPosition = 0;
                pull_type = 1;

                // Clears the no-more-data state so the indicator is reset after the refresh.
                flag = false;

                if (mTotalList.size() > 0) {
                    // Keys the request on the year-month-day of the first row; the reply is
                    // prepended in getHotTeamFightListSuccess.
                    hotMatchPresenter.getHotTeamFightList(pull_type, StringUtils.getYearMothDay(mTotalList.get(0).getMTime()));
                } else {
                    hotMatchPresenter.getHotTeamFightList(pull_type, hot_time);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //上啦加载更多操作
                pull_type = 0;
                if (mTotalList.size() > 0) {
                    // Keys the request on the date of the last row, so the next page continues
                    // from the bottom.
                    hotMatchPresenter.getHotTeamFightList(pull_type, StringUtils.getYearMothDay(mTotalList.get((mTotalList.size() - 1)).getMTime()));

                } else {
                    hotMatchPresenter.getHotTeamFightList(pull_type, hot_time);
                }
            }
        });
        //比赛数据跳转详情
        competitionDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, MatchLiveActivity.class);
                // position indexes mTotalList directly.
                intent.putExtra("MatchBean", mTotalList.get(position));
                intent.putExtra("teamfightid", mTotalList.get(position).getTeamFightID());
                startActivity(intent);
            }
        });
    }


    /**
     * True after a pull-up that returned no rows; PullfreshIndicator receives it, and a pull-down
     * or a non-empty page clears it.
     */
    private boolean flag;

    @Override
    public void getHotTeamFightListSuccess(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // A response without data returns here and leaves the list and the indicator as they were.
        if (data.getData() == null) return;
        hotListBeen = (List<CompetitionMatchMainEntity>) data.pullData();
        // Pull-down inserts the page at index 0. With 5 rows already shown and 3 returned, the new
        // rows become 0–2 and the old ones 3–7. An empty pull-up page only sets flag.
        if (1 == pull_type) {
            mTotalList.addAll(0, hotListBeen);
        } else {
            if (!hotListBeen.isEmpty()) {
                flag = false;
                mTotalList.addAll(hotListBeen);
            } else {
                flag = true;
            }
        }
        PullfreshIndicator.initIndicator(lvCompetitionData, flag);
        LOG.e("赛事数据热门 data========= =========" + mTotalList.toString() + "==hot_time==" + hot_time);
        // With no rows the header is hidden and the adapter shows its empty view.
        if (mTotalList == null || mTotalList.size() == 0) {
            suspension_bar.setVisibility(View.GONE);
            competitionDataAdapter.notifyDataSetChanged();
            return;
        }
        suspension_bar.setVisibility(View.VISIBLE);
        // Relabels the header for mCurrentPosition, which a pull-down reset to 0, and then passes
        // the list to the adapter.
        updateSuspensionBar();
        competitionDataAdapter.setMlist(mTotalList);
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void getHotTeamFightListError(ResponseBean data) {
        // On failure only the refresh indicator is reset, using the current flag; the rows stay as
        // they are.
        PullfreshIndicator.initIndicator(lvCompetitionData, flag);
    }

    /**
     * Flips isFollow between 1 and 0 on each row whose TeamFightID, as a string, equals the event
     * tag; tag "42" matches the row with id 42. The header is hidden with INVISIBLE here, where
     * the success path uses GONE.
     */
    @Subscribe
    public void onEventMainThread(EventBusOrderCompetition data) {

        if (mTotalList == null || mTotalList.size() == 0) {
            suspension_bar.setVisibility(View.INVISIBLE);
            return;
        }
        suspension_bar.setVisibility(View.VISIBLE);
        updateSuspensionBar();
        for (int i = 0; i < mTotalList.size(); i++) {
            CompetitionMatchMainEntity competition = mTotalList.get(i);
            if (data.getTag().equals("" + competition.getTeamFightID())) {
                competition.setIsFollow(competition.getIsFollow() == 1 ? 0 : 1);
            }
        }
        competitionDataAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same toggle as the order-competition event, for the other event type.
     */
    @Subscribe
    public void onEventMainThread(EventBusOtherCompetition data) {

        if (mTotalList == null || mTotalList.size() == 0) {
            suspension_bar.setVisibility(View.INVISIBLE);
            return;
        }
        suspension_bar.setVisibility(View.VISIBLE);
        updateSuspensionBar();
        for (int i = 0; i < mTotalList.size(); i++) {
            CompetitionMatchMainEntity competition = mTotalList.get(i);
            if (data.getTag().equals("" + competition.getTeamFightID())) {
                competition.setIsFollow(competition.getIsFollow() == 1 ? 0 : 1);
            }
        }
        competitionDataAdapter.notifyDataSetChanged();
    }

    /**
     * 是否是同一天
     *
     * @param now 时间数据
     * @return 是否是同一天
     */
    private boolean iSsameTime(int now) {
        // Index 0 has no previous row, and an index past the end has no row at all, so both return
        // false. Otherwise two rows count as the same day when getTodayOrYesterday gives equal
        // labels for both.
        if (now == 0 || now >= mTotalList.size())
            return false;
        if (!mTotalList.isEmpty()) {
            String s = StringUtils.getTodayOrYesterday(mTotalList.get(now).getMTime());
            return s.equals(StringUtils.getTodayOrYesterday(mTotalList.get(now - 1).getMTime()));
        } else {
            return false;
        }
    }

    /**
     * 悬浮头部显示时间
     */
    private void updateSuspensionBar() {
        // Skips the label update when the position is past the end, as it is right after the list
        // is cleared.
        if (mCurrentPosition >= mTotalList.size()) return;
        tv_time.setText(StringUtils.getTodayOrYesterday(mTotalList.get(mCurrentPosition).getMTime()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView so this fragment no longer receives follow
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新
     */
    @OnClick(R.id.tv_activity_postBar_details_refresh)
    public void onViewClicked() {
        // Acts only when the list is not scrolling. It spins the refresh icon, empties the list so
        // the empty view shows, and reloads. The reload uses the last pull_type and the empty
        // hot_time, so after a pull-down the reply is prepended into the emptied list.
        if (lvCompetitionData.getRefreshableView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mCurrentPosition = 0;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            if (animation != null) {
                tvActivityPostBarDetailsRefresh.startAnimation(animation);
            }
            mTotalList.clear();
            competitionDataAdapter.notifyDataSetChanged();
            hotMatchPresenter.getHotTeamFightList(pull_type, hot_time);
        }
    }
}
