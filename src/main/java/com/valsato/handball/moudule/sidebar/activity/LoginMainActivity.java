/*
 * Lets the user choose between password login, registration, a QQ, WeChat or Weibo sign-in, and
 * skipping to MainActivity. A third-party sign-in runs in three steps: UMShareAPI fetches the
 * platform profile, SidebarUrls.URL_THIRD_LOGIN is asked with it through the presenter, and a
 * returned token is decrypted to log in the chat. The resulting ChatEvent ends the flow in
 * loginChatStats. Because mThirdLogin marks that this screen started the chain, a ChatEvent from a
 * login elsewhere is handled apart. A server reply that no phone is bound sends the saved profile
 * to BindingPhoneActivity.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.SidebarUrls;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.utils.ChatUtils;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The login chooser: log in or register, sign in with QQ, WeChat or Weibo, or go on to the main
 * screen without an account. The extras it is opened with (isExit, otherLogin, tokenOut) are
 * handed on to LoginActivity, which reads them. A third-party account the server knows logs in
 * here; an unknown one goes to BindingPhoneActivity with its id, typeid, name and headpic. Once a
 * login from here or from the screens opened here succeeds (ChatEvent 2), the chooser closes.
 */
public class LoginMainActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    /** msgCode of userThridLogin.do for a third-party account no phone is bound to yet. */
    private static final String THIRD_NOT_BOUND = "2";

    private BaseApiVersionPresenter mPresenter;
    /**
     * Profile of the latest third-party sign-in, kept for BindingPhoneActivity in case the server
     * finds no account for it.
     */
    private Bundle mThirdData;
    /** True while a third-party login of this screen waits for the chat login. */
    private boolean mThirdLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.btn_activityLoginMain_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginMainActivity.this, LoginActivity.class);
                // Guarded because getExtras() returns null for an intent opened without extras.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_activityLoginMain_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginMainActivity.this, RegisterActivity.class));
            }
        });
        findViewById(R.id.iv_activityLoginMain_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource id is the toast shown when the platform's app is not installed.
                thirdLogin(SHARE_MEDIA.QQ, "1", R.string.my_share_qq);
            }
        });
        findViewById(R.id.iv_activityLoginMain_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(SHARE_MEDIA.WEIXIN, "2", R.string.my_share_wx);
            }
        });
        findViewById(R.id.iv_activityLoginMain_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(SHARE_MEDIA.SINA, "3", R.string.my_share_SINA);
            }
        });
        findViewById(R.id.tv_activityLoginMain_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });
    }

    /**
     * Signs in on the platform's client, then asks the server for the account bound to it.
     * typeid: 1 QQ, 2 WeChat, 3 Weibo.
     */
    private void thirdLogin(SHARE_MEDIA platform, final String typeid, int notInstalledHint) {
        // Without the platform's app installed, the sign-in is not started at all.
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            ToastUtils.showShort(this, notInstalledHint);
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The uid, name and iconurl of the platform's reply are kept under the keys the
                // server takes, both for BindingPhoneActivity and for the request below.
                mThirdData = new Bundle();
                mThirdData.putString("id", data.get("uid"));
                mThirdData.putString("typeid", typeid);
                mThirdData.putString("name", data.get("name"));
                mThirdData.putString("headpic", data.get("iconurl"));

                LodDialogClass.showCustomCircleProgressDialog(LoginMainActivity.this);
                Map<String, String> params = new HashMap<>();
                params.put("id", data.get("uid"));
                params.put("typeid", typeid);
                params.put("name", data.get("name"));
                params.put("headpic", data.get("iconurl"));
                // Alongside the profile, the request carries the push id, phoneType "1" and a
                // device id.
                params.put("jiguangid", UserPropertyUtils.getJPushId());
                params.put("phoneType", "1");
                params.put("phoneid", StringUtils.getUniqueDeviceId());
                mPresenter.initData(SidebarUrls.URL_THIRD_LOGIN, params, UserInfoEntity.class, 207, "1.0");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShort(BaseApplication.getInstance(), t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean response) {
        UserInfoEntity entity = (UserInfoEntity) response.pullData();
        // With no user in the reply, the dialog is closed and mThirdLogin stays false.
        if (entity == null) {
            LodDialogClass.closeCustomCircleProgressDialog();
            return;
        }
        // The user is saved before the chat login, so it is in place however that login ends.
        UserPropertyUtils.saveData(this, entity);
        // Set before any ChatEvent can be posted. EventBus delivers a MAIN-mode event posted on
        // the main thread at once, and with the flag still false, loginChatStats would only finish
        // this screen.
        mThirdLogin = true;
        // Without a token the chat login is skipped and success is posted at once; loginChatStats
        // turns this into the move to MainActivity.
        if (TextUtils.isEmpty(entity.getToken())) {
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setChatType(ChatEvent.TYPE_CHAT_LOGIN_SUCCESS);
            EventBus.getDefault().post(chatEvent);
            return;
        }
        try {
            // Only the part of the token before the first colon is decrypted; for example, "a:b"
            // gives "a". A failure here resets the flag and closes the dialog, because this path
            // posts no ChatEvent of its own.
            ChatUtils.loginChat(RSAUtils.decryByPrivateKey(entity.getToken().split(":")[0]));
        } catch (Exception e) {
            e.printStackTrace();
            mThirdLogin = false;
            LodDialogClass.closeCustomCircleProgressDialog();
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.loginChatFail);
        }
    }

    @Override
    public void onError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // msgCode "2" means no phone is bound yet, so the profile saved in onComplete goes to
        // BindingPhoneActivity instead of a toast.
        if (THIRD_NOT_BOUND.equals(response.getMsgCode())) {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("data", mThirdData);
            startActivity(intent);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance(), response.getMsg());
        }
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChatStats(ChatEvent event) {
        boolean loggedIn = event.getChatType() == ChatEvent.TYPE_CHAT_LOGIN_SUCCESS;
        // For this screen's own sign-in, the dialog is closed and the flag reset whatever the
        // outcome, and only a success moves on to MainActivity.
        if (mThirdLogin) {
            mThirdLogin = false;
            LodDialogClass.closeCustomCircleProgressDialog();
            if (loggedIn) {
                ToastUtils.showShort(BaseApplication.getInstance(), R.string.login_success);
                toMain();
            } else {
                ToastUtils.showShort(BaseApplication.getInstance(), R.string.loginChatFail);
            }
        } else if (loggedIn) {
            finish();
        }
    }

    /** On to the main screen, the one already open when there is one. */
    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an open MainActivity forward and drops the screens
        // above it, instead of starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the result of the platform's sign-in screen here, which it needs to
        // call the listener set in thirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy(), matching the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
