/*
 * Login screen: it sends a trimmed phone number and an RSA-encrypted password to a login endpoint
 * through BaseApiVersionPresenter, then finishes the login through a chat step. The login button
 * handler shows a progress dialog and sends the request only when both fields are non-empty and
 * the agreement checkbox is checked. On success the user data is saved. An empty token posts a
 * login-success ChatEvent at once; otherwise the decrypted token is passed to ChatUtils.loginChat.
 * The EventBus subscriber closes the dialog and, on a success event, opens MainActivity and
 * finishes this screen, so EventBus registration in initData must pair with unregistration in
 * onDestroy.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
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
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
    @BindView(R.id.topBar_activityLogin)
    TopTitleBar topBarActivityLogin;
    @BindView(R.id.edt_activityLogin_user)
    EditText edtActivityLoginUser;
    @BindView(R.id.edt_activityLogin_password)
    EditText edtActivityLoginPassword;
    @BindView(R.id.btn_activityLogin_login)
    Button btnActivityLoginLogin;
    @BindView(R.id.tv_activityLogin_forgetPassword)
    TextView tvActivityLoginForgetPassword;
    @BindView(R.id.register_cb_showPwd)
    CheckBox registerCbShowPwd;
    /**
     * Filled from intent extras in initData, each defaulting to false when the extra is absent.
     */
    private boolean mIsExit;
    private boolean mOtherLogin;
    /**
     * Set on each login click: the trimmed phone, the trimmed plain password and its RSA-encrypted
     * form sent as "password".
     */
    private String mPhoneNum, mPassword, mByPublicKey;
    private BaseApiVersionPresenter mPresenter;
    /**
     * Holds the decrypted chat token from the last successful login response.
     */
    private String token;
    private boolean tokenOut;

    @Override
    protected void initView() {
        // Paints the status bar white to match the white top bar set below.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        topBarActivityLogin.setIsShowBac(true);
        topBarActivityLogin.setTopBarBackground(getResources().getColor(R.color.white));
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sidebar_back));
        topBarActivityLogin.setBackView(imageView);
        topBarActivityLogin.setTitle(R.string.login);
        topBarActivityLogin.setTitleColor(getResources().getColor(R.color.color_333333));
        // The custom TopTitleBar is used as the support action bar.
        setSupportActionBar(topBarActivityLogin);
    }


    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so loginChatStats only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        // This activity is the presenter's view, so results come back through onSuccess, onError
        // and onNetError.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        mIsExit = getIntent().getBooleanExtra("isExit", false);
        mOtherLogin = getIntent().getBooleanExtra("otherLogin", false);
        tokenOut = getIntent().getBooleanExtra("tokenOut", false);
    }

    @Override
    protected void bindListener() {
        topBarActivityLogin.setBacOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_activityLogin_login)
    public void onBtnActivityLoginLoginClicked(){
        mPhoneNum = edtActivityLoginUser.getText().toString().trim();
        mPassword = edtActivityLoginPassword.getText().toString().trim();
        // Encryption runs before the empty check, so even an empty password goes through RSAUtils;
        // a failure is only printed.
        try {
            mByPublicKey = RSAUtils.encryByPublicKey(mPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(mPhoneNum)&&!TextUtils.isEmpty(mPassword)){
            // The checkbox acts as consent: unchecked, no request is sent and a toast asks the
            // user to read and accept the user and privacy agreements.
            if (registerCbShowPwd.isChecked()){
                // The dialog opened here is closed by onError, onNetError, the catch in onSuccess,
                // or loginChatStats.
                LodDialogClass.showCustomCircleProgressDialog(this);
                Map<String, String> params = new HashMap<>();
                params.put("phone", mPhoneNum);
                params.put("password", mByPublicKey);
                params.put("jiguangid", UserPropertyUtils.getJPushId());
                params.put("phoneType","1");
                params.put("phoneid",StringUtils.getUniqueDeviceId());
                // The response is parsed as UserInfoEntity; 207 and "1.0" go to the presenter
                // along with the URL and parameters.
                mPresenter.initData("http://api.handball-app.example/handball_api/login/userLogin.do", params, UserInfoEntity.class, 207, "1.0");
            }else {
                ToastUtils.showShort(this,"请阅读《用户协议》和《隐私协议》,并同意");
            }


        }else {
            ToastUtils.showShort(this, R.string.toast_string_login_mobleorpwd_nullerror);
        }
    }

    @OnClick({R.id.txt_info_first, R.id.txt_info_second})
    public void onViewClicked(View view) {
        // Both links open the same web-view activity, differing only in the page URL and the id
        // extra (1 or 2).
        switch (view.getId()) {
            case R.id.txt_info_first:
                Intent intent = new Intent(context, RegistInfoActivityH5.class);
                intent.putExtra("LoadUrl", "http://h5.handball-app.example/HandBall/html/userAgreement.html");
                intent.putExtra("id",1);
                startActivity(intent);
                break;
            case R.id.txt_info_second:
                Intent s_intent = new Intent(context, RegistInfoActivityH5.class);
                s_intent.putExtra("LoadUrl", "http://res.handball-app.example/privacyAgreement.html");
                s_intent.putExtra("id",2);
                startActivity(s_intent);
                break;
        }
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_activityLogin_forgetPassword)
    public void onTvActivityLoginForgetPasswordClicked(){
        startActivity(ForgetPasswordActivity.class);
    }


    @Override
    public void onSuccess(ResponseBean response) {
        // A null payload returns without saving anything or starting the chat login.
        UserInfoEntity entity = (UserInfoEntity) response.pullData();
        if (entity == null)return;
        //保存账户信息
        UserPropertyUtils.saveData(this, entity);
        try {
            // With no token the chat step is skipped and the same success event the subscriber
            // waits for is posted directly.
            if (TextUtils.isEmpty(entity.getToken())) {
                ChatEvent chatEvent = new ChatEvent();
                chatEvent.setChatType(ChatEvent.TYPE_CHAT_LOGIN_SUCCESS);
                EventBus.getDefault().post(chatEvent);
            } else {
                // Only the part before the first ':' is decrypted; for a token "abc:xyz" the
                // string "abc" goes to decryByPrivateKey.
                token = RSAUtils.decryByPrivateKey(entity.getToken().split(":")[0]);
                ChatUtils.loginChat(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LodDialogClass.closeCustomCircleProgressDialog();
        }
    }

    @Override
    public void onError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Shows the server's message from the failed response.
        ToastUtils.showShort(BaseApplication.getInstance(),response.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    /**
     * Runs on the main thread because it touches the dialog, toasts and activity navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChatStats(ChatEvent loginEvent) {
        // The dialog closes for any ChatEvent, but only TYPE_CHAT_LOGIN_SUCCESS moves on to
        // MainActivity.
        LodDialogClass.closeCustomCircleProgressDialog();
        if (loginEvent.getChatType() == ChatEvent.TYPE_CHAT_LOGIN_SUCCESS) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.login_success);
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
