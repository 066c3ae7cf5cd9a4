/*
 * Builds a growth screen from a JSON snapshot kept in SharedPreferences under "growUpData", with
 * no network call. The snapshot is parsed into a MyGrowEntity and split into a player part and a
 * coach part. Each part feeds its own horizontal medal list, an "earned/total" count, a medal
 * image and a two-segment progress bar sized by ConstraintLayout weights. The activity registers
 * on EventBus in initData and unregisters in onDestroy, and a CPRZEvent updates one part's status
 * while it is open. Tapping either medal image opens CoachPlayerMedalActivity with that part's
 * object.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.event.CPRZEvent;
import com.valsato.handball.moudule.sidebar.adapter.GrowPlayerMedal50Adapter;
import com.valsato.handball.moudule.sidebar.entity.MedalEntity;
import com.valsato.handball.moudule.sidebar.entity.MyGrowEntity;

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGrowActivity extends BaseAdaptationActivity {

    @BindView(R.id.iv_activityGrow_background)
    ImageView ivActivityGrowBackground;
    @BindView(R.id.iv_activityGrow_userPic)
    ImageView ivActivityGrowUserPic;
    @BindView(R.id.iv_activityGrow_back)
    ImageView ivActivityGrowBack;
    @BindView(R.id.tv_activityGrow_medal)
    TextView tvActivityGrowMedal;
    @BindView(R.id.iv_activityGrowPlayerMedals)
    ImageView ivActivityGrowPlayerMedals;
    @BindView(R.id.iv_activityGrowCoachMedals)
    ImageView ivActivityGrowCoachMedals;
    @BindView(R.id.cv_activityGrow_player)
    CardView cvActivityGrowPlayer;
    @BindView(R.id.tv_activityGrow_playerMedalNum)
    TextView tvActivityGrowPlayerMedalNum;
    @BindView(R.id.rv_activityGrow_playerMedal)
    RecyclerView rvActivityGrowPlayerMedal;
    @BindView(R.id.v_activityGrow_p1)
    View vActivityGrowP1;
    @BindView(R.id.v_activityGrow_p2)
    View vActivityGrowP2;
    @BindView(R.id.tv_activityGrow_playerProgress)
    TextView tvActivityGrowPlayerProgress;
    @BindView(R.id.iv_activityGrow_playerMedal)
    ImageView ivActivityGrowPlayerMedal;
    @BindView(R.id.cv_activityGrow_coach)
    CardView cvActivityGrowCoach;
    @BindView(R.id.tv_activityGrow_coachMedalNum)
    TextView tvActivityGrowCoachMedalNum;
    @BindView(R.id.rv_activityGrow_coachMedal)
    RecyclerView rvActivityGrowCoachMedal;
    @BindView(R.id.v_activityGrow_coachP1)
    View vActivityGrowCoachP1;
    @BindView(R.id.v_activityGrow_coachP2)
    View vActivityGrowCoachP2;
    @BindView(R.id.tv_activityGrow_coachProgress)
    TextView tvActivityGrowCoachProgress;
    @BindView(R.id.iv_activityGrow_coachMedal)
    ImageView ivActivityGrowCoachMedal;
    @BindView(R.id.v_activityGrow_status)
    View vActivityGrowStatus;
    @BindView(R.id.v_activityGrow_coach)
    View vActivityGrowCoach;
    @BindView(R.id.v_activityGrow_player)
    View vActivityGrowPlayer;
    private List<MedalEntity> mDataCoach;
    private List<MedalEntity> mDataPlayer;
    private MyGrowEntity mGrowEntity;
    private GrowPlayerMedal50Adapter mAdapterCoach;
    private GrowPlayerMedal50Adapter mAdapterPlayer;
    /**
     * The same objects that the medal screens receive and that registerSuccess mutates.
     */
    private MyGrowEntity.PlayerEntity mPlayer;
    private MyGrowEntity.CoachEntity mCoach;

    @Override
    protected void initView() {
        ScreenUtils.steepStatus(this);
        // Sizes the status placeholder view through the screen helper right after the status-bar
        // call.
        ScreenUtils.setLayoutHeightStatusHeight(this, vActivityGrowStatus);

    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus throws if the same object registers
        // twice.
        EventBus.getDefault().register(this);
        // Opened and closed within this one synchronous method, around the parsing and view setup.
        LodDialogClass.showCustomCircleProgressDialog(this);
        // Reads the stored snapshot, with "" as the default when the key is absent.
        String strData = (String) SharedPreferencesUtils.get(this, "growUpData", "");
        mGrowEntity = JSON.parseObject(strData, MyGrowEntity.class);
        mDataPlayer = new ArrayList<>();
        mDataCoach = new ArrayList<>();
        mPlayer = mGrowEntity.getPlayer();
        mCoach = mGrowEntity.getCoach();
        List<MedalEntity> coachMedalImgList = mCoach.getCoachMedalImgList();
        List<MedalEntity> playerMedalImgList = mPlayer.getPlayerMedalImgList();
        // The medal lists are copied into the activity's own lists, which back the adapters; the
        // source lists' sizes become the totals shown below.
        mDataPlayer.addAll(playerMedalImgList);
        mDataCoach.addAll(coachMedalImgList);
        rvActivityGrowPlayerMedal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mAdapterCoach = new GrowPlayerMedal50Adapter(mDataCoach);
        // Two instances of the same adapter class, one per list.
        mAdapterPlayer = new GrowPlayerMedal50Adapter(mDataPlayer);
        rvActivityGrowPlayerMedal.setAdapter(mAdapterPlayer);

        rvActivityGrowCoachMedal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvActivityGrowCoachMedal.setAdapter(mAdapterCoach);
        tvActivityGrowMedal.setText(String.format(getString(R.string.hasNumMedal), String.valueOf(mGrowEntity.getMedalNum())));
        int coachMedalNum = mCoach.getCoachMedalNum();
        // For example, 3 earned coach medals and 8 list entries show "3/8".
        tvActivityGrowCoachMedalNum.setText(coachMedalNum + "/" + coachMedalImgList.size());
        int playerMedalNum = mPlayer.getPlayerMedalNum();
        tvActivityGrowPlayerMedalNum.setText(playerMedalNum + "/" + playerMedalImgList.size());
        //获取头像
        ImageUtils.loadCircleImage(this, UserPropertyUtils.getImageUrl(this), ivActivityGrowUserPic, false);
        //获取勋章头像
        ImageUtils.loadCircleImage(this, mCoach.getCoachMedalImg(), ivActivityGrowCoachMedal, true);
        ImageUtils.loadCircleImage(this, mPlayer.getPlayerMedalImg(), ivActivityGrowPlayerMedal, true);
        //设置进度条
        setPlayerProgress();
        // Both bars are set after the views are bound, because they edit those views' layout
        // params.
        setCoachProgress();
        LodDialogClass.closeCustomCircleProgressDialog();

    }

    /**
     * Splits the row between P1 and P2 by horizontal weight. With status 1 and values 30 of max
     * 100, the weights are 30 and 70, so P1 fills 30% of the width in the p1 drawable and P2 fills
     * the rest in the p2 drawable. Any other status gives P1 the full width in the empty drawable
     * and shows a fixed label instead of "values/max".
     */
    private void setCoachProgress() {
        int coachValues = mCoach.getCoachValues();
        int coachMaxValue = mCoach.getCoachMaxValue();
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) vActivityGrowCoachP1.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) vActivityGrowCoachP2.getLayoutParams();
        int coachIsAuthentication = mCoach.getCoachIsAuthentication();
        if (coachIsAuthentication == 1) {
            // Zero progress gives P1 the full width in the empty style. This test comes first, so
            // values 0 with max 0 also lands here.
            if (coachValues == 0) {
                layoutParams1.horizontalWeight = 1;
                layoutParams2.horizontalWeight = 0;
                vActivityGrowCoachP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            } else if (coachValues == coachMaxValue) {
                layoutParams1.horizontalWeight = 1;
                layoutParams2.horizontalWeight = 0;
                vActivityGrowCoachP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_f));
            } else {
                // The int counts become float weights, so only their ratio matters.
                layoutParams1.horizontalWeight = coachValues;
                layoutParams2.horizontalWeight = (coachMaxValue - (coachValues));
                vActivityGrowCoachP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p1));
                vActivityGrowCoachP2.setBackground(getResources().getDrawable(R.drawable.bg_grow_p2));
            }
            String s = coachValues + "/" + coachMaxValue;
            tvActivityGrowCoachProgress.setText(s);
        } else if (coachIsAuthentication == 2) {
            layoutParams1.horizontalWeight = 1;
            layoutParams2.horizontalWeight = 0;
            vActivityGrowCoachP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            tvActivityGrowCoachProgress.setText("未开启");
        } else if (coachIsAuthentication == 3) {
            layoutParams1.horizontalWeight = 1;
            layoutParams2.horizontalWeight = 0;
            vActivityGrowCoachP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            tvActivityGrowCoachProgress.setText("认证中");
        } else {
            layoutParams1.horizontalWeight = 1;
            layoutParams2.horizontalWeight = 0;
            vActivityGrowCoachP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            tvActivityGrowCoachProgress.setText("重新认证");
        }
        // Setting the params back makes the layout pick up the changed weights.
        vActivityGrowCoachP1.setLayoutParams(layoutParams1);
        vActivityGrowCoachP2.setLayoutParams(layoutParams2);
    }

    /**
     * Mirrors setCoachProgress using the player fields and the player bar views.
     */
    private void setPlayerProgress() {
        int playerMaxValue = mPlayer.getPlayerMaxValue();
        int playerValues = mPlayer.getPlayerValues();
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) vActivityGrowP1.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) vActivityGrowP2.getLayoutParams();
        int playerIsAuthentication = mPlayer.getPlayerIsAuthentication();
        if (playerIsAuthentication == 1) {
            if (playerValues == 0) {
                layoutParams1.horizontalWeight = 1;
                layoutParams2.horizontalWeight = 0;
                vActivityGrowP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            } else if (playerValues == playerMaxValue) {
                layoutParams1.horizontalWeight = 1;
                layoutParams2.horizontalWeight = 0;
                vActivityGrowP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_f));
            } else {
                layoutParams1.horizontalWeight = playerValues;
                layoutParams2.horizontalWeight = (playerMaxValue - (playerValues));
                vActivityGrowP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p1));
                vActivityGrowP2.setBackground(getResources().getDrawable(R.drawable.bg_grow_p2));
            }
            String s = playerValues + "/" + playerMaxValue;
            tvActivityGrowPlayerProgress.setText(s);
        } else if (playerIsAuthentication == 2) {
            layoutParams1.horizontalWeight = 1;
            layoutParams2.horizontalWeight = 0;
            vActivityGrowP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            tvActivityGrowPlayerProgress.setText("未开启");
        } else if (playerIsAuthentication == 3) {
            layoutParams1.horizontalWeight = 1;
            layoutParams2.horizontalWeight = 0;
            vActivityGrowP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            tvActivityGrowPlayerProgress.setText("认证中");
        } else {
            layoutParams1.horizontalWeight = 1;
            layoutParams2.horizontalWeight = 0;
            vActivityGrowP1.setBackground(getResources().getDrawable(R.drawable.bg_grow_p_e));
            tvActivityGrowPlayerProgress.setText("重新认证");
        }
        vActivityGrowP1.setLayoutParams(layoutParams1);
        vActivityGrowP2.setLayoutParams(layoutParams2);
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_grow;
    }

    //教练勋章
    @OnClick(R.id.iv_activityGrowCoachMedals)
    public void onIvActivityGrowCoachMedalClicked() {
        Intent intent = new Intent(this, CoachPlayerMedalActivity.class);
        // Type 1 marks the coach variant of the medal screen, and the coach part goes in as
        // "coachData".
        intent.putExtra("type", 1);
        intent.putExtra("coachData", mCoach);
        startActivity(intent);
    }

    //球员勋章
    @OnClick(R.id.iv_activityGrowPlayerMedals)
    public void onIvActivityGrowPlayerMedalsClicked() {
        Intent intent = new Intent(this, CoachPlayerMedalActivity.class);
        // Type 0 marks the player variant, and the player part goes in as "playerData".
        intent.putExtra("type", 0);
        intent.putExtra("playerData", mPlayer);
        startActivity(intent);
    }

    @OnClick(R.id.iv_activityGrow_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Type 0 updates the
     * player side and any other type updates the coach side. Only the status value and label
     * change; the bar keeps its current weights and drawables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(CPRZEvent msg) {
        if (msg.getType() == 0) {
            mPlayer.setPlayerIsAuthentication(3);
            tvActivityGrowPlayerProgress.setText("认证中");
        } else {
            tvActivityGrowCoachProgress.setText("认证中");
            mCoach.setCoachIsAuthentication(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the screen is destroyed, matching the register call in
        // initData.
        EventBus.getDefault().unregister(this);
    }
}
