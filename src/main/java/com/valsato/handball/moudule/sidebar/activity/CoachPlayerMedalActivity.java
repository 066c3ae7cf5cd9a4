package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.event.CPRZEvent;
import com.valsato.handball.moudule.sidebar.adapter.GrowPlayerMedal85Adapter;
import com.valsato.handball.moudule.sidebar.entity.MedalEntity;
import com.valsato.handball.moudule.sidebar.entity.MyGrowEntity;

import handball.huayu.com.coorlib.ui.TopTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The medal wall of one role, opened from MyGrowActivity's medal icons: extra "type" 0 is the
 * player ("playerData"), 1 the coach ("coachData"), each that role's part of the cached growth
 * data. Every medal of the role's list shows lit or unlit with its level name, under the count of
 * medals won. While the role is not certified the bottom button leads to its certification
 * (PlayerRZActivity or CoachRZActivity); status 3 shows it is under review.
 */
public class CoachPlayerMedalActivity extends BaseAdaptationActivity {

    @BindView(R.id.topBar_acCoachPlayerMedal)
    TopTitleBar topBarAcCoachPlayerMedal;
    @BindView(R.id.tv_acCoachPlayerMedal_num)
    TextView tvAcCoachPlayerMedalNum;
    @BindView(R.id.rv_acCoachPlayerMedal)
    RecyclerView rvAcCoachPlayerMedal;
    @BindView(R.id.tv_acCoachPlayerMedal_rz)
    TextView tvAcCoachPlayerMedalRz;

    /**
     * 0 is the player; any other value is treated as the coach.
     */
    private int mType;
    private List<MedalEntity> mData;
    private GrowPlayerMedal85Adapter mAdapter;
    /**
     * The role's certification status: 1 certified, 2 not begun, 3 under review, else refused.
     */
    private int mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_player_medal;
    }

    @Override
    protected void initView() {
        topBarAcCoachPlayerMedal.setIsShowBac(true);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mType = getIntent().getIntExtra("type", 0);
        mData = new ArrayList<>();
        int medalNum;
        if (mType == 0) {
            topBarAcCoachPlayerMedal.setTitle("球员勋章");
            MyGrowEntity.PlayerEntity player = getIntent().getParcelableExtra("playerData");
            // The extras must carry this role's data with a non-null medal list, or this throws.
            mData.addAll(player.getPlayerMedalImgList());
            medalNum = player.getPlayerMedalNum();
            mStatus = player.getPlayerIsAuthentication();
        } else {
            topBarAcCoachPlayerMedal.setTitle("教练勋章");
            MyGrowEntity.CoachEntity coach = getIntent().getParcelableExtra("coachData");
            mData.addAll(coach.getCoachMedalImgList());
            medalNum = coach.getCoachMedalNum();
            mStatus = coach.getCoachIsAuthentication();
        }
        // Medals won over all the role's medals, e.g. "已获得勋章 3/8".
        tvAcCoachPlayerMedalNum.setText("已获得勋章 " + medalNum + "/" + mData.size());
        mAdapter = new GrowPlayerMedal85Adapter(mData);
        // Three medals per row.
        rvAcCoachPlayerMedal.setLayoutManager(new GridLayoutManager(this, 3));
        rvAcCoachPlayerMedal.setAdapter(mAdapter);
        setStatus();
    }

    private void setStatus() {
        // Certified: the button is hidden and no further certification is offered.
        if (mStatus == 1) {
            tvAcCoachPlayerMedalRz.setVisibility(View.GONE);
            return;
        }
        tvAcCoachPlayerMedalRz.setVisibility(View.VISIBLE);
        if (mStatus == 3) {
            tvAcCoachPlayerMedalRz.setText("认证中");
        } else if (mStatus == 2) {
            tvAcCoachPlayerMedalRz.setText(mType == 0 ? "认证运动员" : "认证教练员");
        } else {
            // Any status other than 1, 2 or 3, including 0, is shown as refused.
            tvAcCoachPlayerMedalRz.setText("重新认证");
        }
    }

    @Override
    protected void bindListener() {

    }

    @OnClick(R.id.tv_acCoachPlayerMedal_rz)
    public void onTvAcCoachPlayerMedalRzClicked() {
        // Under review nothing more can be sent.
        if (mStatus == 3) {
            return;
        }
        // Opens the certification screen of this screen's role.
        startActivity(new Intent(this, mType == 0 ? PlayerRZActivity.class : CoachRZActivity.class));
    }

    /**
     * A certification of this screen's role was sent: it is under review now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(CPRZEvent event) {
        // Types are matched as player or not player: 0 matches 0, and any nonzero value matches
        // any nonzero value.
        if ((event.getType() == 0) == (mType == 0)) {
            // The status changes locally without asking the server again.
            mStatus = 3;
            setStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
