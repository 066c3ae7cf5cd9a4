/*
 * Shows the signed-in user's profile screen: avatar, nickname with a sex icon, and signature read
 * from local user properties, plus entries that open the message, settings, certificate,
 * coach-binding, course-score and growth screens. On each resume it fetches growth information
 * through the presenter unless an entity is already loaded with both roles authenticated. The
 * success callback caches that entity as JSON under "growUpData", derives the player and coach
 * flags and stores the matching ids. The bind-coach, class and growing entries do nothing until
 * the entity arrives, and the first two also need their role flag; EventBus events refresh the
 * profile, close the screen on logout, or mark a submitted authentication in the cached entity.
 */
package com.valsato.handball.moudule.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.CPRZEvent;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.certificate.activity.ApplyCertificateActivity;
import com.valsato.handball.moudule.sidebar.activity.BindCoachActivity;
import com.valsato.handball.moudule.sidebar.activity.CourseScoreActivity;
import com.valsato.handball.moudule.sidebar.activity.MyGrowActivity;
import com.valsato.handball.moudule.sidebar.entity.MyGrowEntity;
import com.valsato.handball.moudule.work.activity.WorkMessageActivity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
    @BindView(R.id.img_mine_head)
    ImageView imgMineHead;
    @BindView(R.id.txt_mine_name)
    TextView txtMineName;
    @BindView(R.id.txt_mine_signature)
    TextView txtMineSignature;
    @BindView(R.id.lin_mine_message)
    LinearLayout linMineMessage;
    @BindView(R.id.lin_mine_setting)
    LinearLayout linMineSetting;
    /**
     * Shared by all three entries of onViewClicked and replaced with a fresh Intent on every
     * click.
     */
    Intent intent;
    @BindView(R.id.ll_mine_bindCoach)
    LinearLayout llMineBindCoach;
    @BindView(R.id.lin_mine_class)
    LinearLayout linMineClass;
    @BindView(R.id.lin_mine_growing)
    LinearLayout linMineGrowing;
    @BindView(R.id.lin_mine_zhengshu)
    LinearLayout linMineZhengshu;
    @BindView(R.id.topBar_activityMine)
    TopTitleBar topBarActivityMine;
    @BindView(R.id.v_activityMine_status)
    View vActivityMineStatus;
    @BindView(R.id.tv_ac_mine_classScore)
    TextView mTextViewClassScore;
    @BindView(R.id.iv_ac_mine_classScore)
    ImageView mImageViewClassScore;

    private BaseApiVersionPresenter mPresenter;
    /**
     * Stays null until the first successful fetch; while null, registerSuccess and the bind-coach,
     * class and growing clicks return early.
     */
    private MyGrowEntity mGrowEntity;
    /**
     * Both flags start false and are set only in onSuccess, true when the server's authentication
     * value is exactly 1.
     */
    private boolean mIsPlayer;
    private boolean mIsCoach;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        // Makes the status bar see-through, then sizes the placeholder view to the status bar
        // height so the top bar sits below it.
        ScreenUtils.steepStatus(this);
        ScreenUtils.setLayoutHeightStatusHeight(this, vActivityMineStatus);
        topBarActivityMine.setIsShowBac(true);
        topBarActivityMine.setRightText("编辑资料");
        topBarActivityMine.setBackgroundColor(Color.TRANSPARENT);
        topBarActivityMine.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, MyInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; both subscriber methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        setUserInfoData();
        // onResume dereferences mPresenter, so it must be assigned before the first resume.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches whenever no entity is loaded or either role is unauthenticated; e.g. player 1
        // and coach 0 refetches on every resume, while both 1 keeps the cached entity.
        if (mGrowEntity == null || !mIsPlayer || !mIsCoach) {
            // Every presenter callback (success, error, network error) closes this dialog.
            LodDialogClass.showCustomCircleProgressDialog(this);
            // The same URL string is the key onDestroy uses to cancel this request.
            mPresenter.initData("http://api.training.example/handball_training_api/growth/getGrowthInformation.do",
                    null, MyGrowEntity.class, 207, null);
        }
    }

    private void setUserInfoData() {
        ImageUtils.loadCircleImage(this, UserPropertyUtils.getImageUrl(this), imgMineHead, false);
        txtMineName.setText(UserPropertyUtils.getNikename(this));
        // Only an exact match with the stored value picks the first icon; any other value picks
        // the second.
        if (UserPropertyUtils.getSex(this).equals("男")) {
            TextDrawableUtils.setDrawableRight(this, txtMineName, R.mipmap.icon_mine_nan);
        } else {
            TextDrawableUtils.setDrawableRight(this, txtMineName, R.mipmap.icon_mine_nv);
        }

        String signature = UserPropertyUtils.getSignature(this);
        // Null or empty signature is replaced by a placeholder text.
        signature = TextUtils.isEmpty(signature) ? "暂无签名" : signature;
        txtMineSignature.setText(signature);
    }

    @OnClick({R.id.lin_mine_message, R.id.lin_mine_setting,R.id.lin_mine_zhengshu})
    public void onViewClicked(View view) {
        intent = new Intent();
        switch (view.getId()) {
            case R.id.lin_mine_message:
                intent.setClass(context, WorkMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_mine_setting:
                intent.setClass(context, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_mine_zhengshu:
                intent.setClass(context,ApplyCertificateActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ChatEvent event) {
        // TYPE_CHAT_UPDATE_USER_INFO reloads the displayed user info from local storage.
        // TYPE_CHAT_LOGIN_OUT closes the screen. Other types are ignored.
        if (event.getChatType() == ChatEvent.TYPE_CHAT_UPDATE_USER_INFO) {
            setUserInfoData();
        } else if (event.getChatType() == ChatEvent.TYPE_CHAT_LOGIN_OUT) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery and cancels the pending growth request, keyed by its URL, before
        // the base class tears down.
        EventBus.getDefault().unregister(this);
        HttpExecutor.cancleRequest("http://api.training.example/handball_training_api/growth/getGrowthInformation.do");
        super.onDestroy();
    }

    /**
     * 认证提交后更新成长信息中的认证状态 type 0 球员 其他 教练
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(CPRZEvent event) {
        // Events arriving before the first fetch are dropped, so nothing is cached for them.
        if (mGrowEntity == null) {
            return;
        }
        if (event.getType() == 0) {
            // Only the cached entity is changed; mIsPlayer and mIsCoach are not recomputed here
            // and change only on the next onSuccess.
            mGrowEntity.getPlayer().setPlayerIsAuthentication(3);
        } else {
            mGrowEntity.getCoach().setCoachIsAuthentication(3);
        }
        // Overwrites the same "growUpData" entry that onSuccess writes.
        SharedPreferencesUtils.put(this, "growUpData", JSON.toJSONString(mGrowEntity));
    }

    @OnClick(R.id.ll_mine_bindCoach)
    public void onLlMineBindCoachClicked() {
        // Clicks before the entity loads are ignored with no message.
        if (mGrowEntity == null) {
            return;
        }
        // Non-players get a toast asking them to authenticate as a player first.
        if (mIsPlayer) {
            startActivity(BindCoachActivity.class);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance(), "请先认证运动员身份");
        }
    }

    @OnClick(R.id.lin_mine_class)
    public void onLinMineClassClicked() {
        if (mGrowEntity == null) {
            return;
        }
        // Non-coaches get a toast asking them to authenticate as a coach first.
        if (mIsCoach) {
            startActivity(CourseScoreActivity.class);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance(), "请先认证教练员身份");
        }
    }

    @OnClick(R.id.lin_mine_growing)
    public void onLinMineGrowingClicked() {
        if (mGrowEntity == null) {
            return;
        }
        startActivity(MyGrowActivity.class);
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        // Closed before the null check so the dialog never stays up on an empty response.
        LodDialogClass.closeCustomCircleProgressDialog();
        // A null payload returns early, leaving the flags from any earlier fetch unchanged.
        mGrowEntity = (MyGrowEntity) bean.pullData();
        if (mGrowEntity == null) {
            return;
        }
        SharedPreferencesUtils.put(this, "growUpData", JSON.toJSONString(mGrowEntity));
        // Any value other than 1 counts as not authenticated; e.g. a player value of 3 gives
        // mIsPlayer false.
        mIsPlayer = mGrowEntity.getPlayer().getPlayerIsAuthentication() == 1;
        mIsCoach = mGrowEntity.getCoach().getCoachIsAuthentication() == 1;
        // Ids are stored only for authenticated roles; otherwise a previously stored id is left as
        // it was.
        if (mIsCoach) {
            SharedPreferencesUtils.put(this, "coachId", mGrowEntity.getCoach().getCoachId());
        }
        if (mIsPlayer) {
            SharedPreferencesUtils.put(this, "playerId", mGrowEntity.getPlayer().getPlayerId());
        }
        // noCheck 0 hides the class-score image, and any other value shows it.
        if(mGrowEntity.getNoCheck() == 0 ){
            mImageViewClassScore.setVisibility(View.GONE);
        }else{
            mImageViewClassScore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(ResponseBean bean) {
        // Server errors show the response message and leave the current entity and flags as they
        // were.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }
}
