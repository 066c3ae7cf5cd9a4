/*
 * Collects a phone number, SMS code and password, checks them, and registers the user through
 * RegisterPresenter, which gets this activity as its view. Code requests are limited to one per 60
 * seconds by a timestamp stored under "registerTime", and each goes through an IvCodeDialog that
 * first collects an image code. After registration succeeds, the user data is saved, the stored
 * token is decrypted and a chat login starts. The progress dialog stays open until loginChat
 * receives a ChatEvent through the EventBus subscription held from initData to onDestroy; that
 * handler closes it and, on success, opens the main screen. Both agreement links open
 * RegistInfoActivityH5.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.RegisterContract;
import com.valsato.handball.moudule.sidebar.mvp.model.RegisterModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.RegisterPresenter;
import com.valsato.handball.utils.ChatUtils;
import com.valsato.handball.view.IvCodeDialog;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.CountDownTimerUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseEmptyActivity implements RegisterContract.View {


    @BindView(R.id.topBar_activityRegister)
    TopTitleBar topBarActivityRegister;
    @BindView(R.id.edt_activityRegister_phoneNum)
    EditText edtActivityRegisterPhoneNum;
    @BindView(R.id.tv_activityRegister_getCode)
    TextView tvActivityRegisterGetCode;
    @BindView(R.id.edt_activityRegister_code)
    EditText edtActivityRegisterCode;
    @BindView(R.id.edt_activityRegister_password)
    EditText edtActivityRegisterPassword;
    @BindView(R.id.edt_activityRegister_ensurePassword)
    EditText edtActivityRegisterEnsurePassword;
    @BindView(R.id.edt_activityRegister_vip)
    EditText edtActivityRegisterVip;
    @BindView(R.id.btn_activityRegister_register)
    Button btnActivityRegisterRegister;
    @BindView(R.id.activity_register)
    RelativeLayout activityRegister;
    @BindView(R.id.edt_activityRegister_ivCode)
    EditText edtActivityRegisterIvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_activityRegister_vip)
    LinearLayout llActivityRegisterVip;
    @BindView(R.id.register_cb_showPwd)
    CheckBox registerCbShowPwd;

    /**
     * Created in initData with this activity passed as its view; every request from this screen
     * goes through it.
     */
    private RegisterPresenter mPresenter;
    /**
     * Holds the password only in RSA-encrypted form, set just before the register request.
     */
    private String mPassword;
    private boolean mIsVip;
    /**
     * Kept so the send-success callback can dismiss it and onError can refresh its image code;
     * null until the first code request with a valid-length number.
     */
    private IvCodeDialog mIvCodeDialog;

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        topBarActivityRegister.setIsShowBac(true);
        topBarActivityRegister.setTopBarBackground(getResources().getColor(R.color.white));
        ImageView backImg = new ImageView(this);
        backImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sidebar_back));
        // A custom back icon replaces the default one on a white bar, and the status bar was
        // tinted white above to match.
        topBarActivityRegister.setBackView(backImg);
        topBarActivityRegister.setTitle(R.string.register);
        topBarActivityRegister.setTitleColor(getResources().getColor(R.color.color_333333));
        setSupportActionBar(topBarActivityRegister);
    }

    @Override
    protected void initData() {
        // Registration is what lets loginChat receive ChatEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPresenter = new RegisterPresenter(new RegisterModel(), this);
        // Without the "isVip" extra the VIP section stays hidden.
        mIsVip = getIntent().getBooleanExtra("isVip", false);
        if (mIsVip) {
            llActivityRegisterVip.setVisibility(View.VISIBLE);
        } else {
            llActivityRegisterVip.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_activityRegister_getCode)
    public void sendMessageCode() {

        //距上次获取验证码不足60秒时不允许再次获取
        long time = (long) SharedPreferencesUtils.get(this, "registerTime", 0L);
        // A missing timestamp defaults to 0, so the first request always passes the 60-second
        // check.
        long nowTime = System.currentTimeMillis();
        long longTime = nowTime - time;
        if (longTime < 60000) {
            // Example: 15,500 ms after the last send, 15500 / 1000 is 15 by integer division, so
            // the toast asks the user to wait 45 more seconds.
            ToastUtils.showShort(BaseApplication.getInstance(), "您还需要等待" + (60 - longTime / 1000) + "秒,才能获取验证码");
            return;
        }

        final String phoneNum = edtActivityRegisterPhoneNum.getText().toString().trim();
        // Only a non-empty input of exactly 11 characters opens the image-code dialog; this check
        // does not require the characters to be digits.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            mIvCodeDialog = new IvCodeDialog(this, phoneNum);
            // The SMS request is sent only after the user enters the image code, which the dialog
            // passes back through this callback.
            mIvCodeDialog.setImageCode(new IvCodeDialog.IImageCode() {
                @Override
                public void onImageCode(String imgCode) {
                    sendCode(phoneNum, imgCode);
                }
            });
            mIvCodeDialog.show();
        } else {
            ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.phoneNumNotRight));
        }
    }

    private void sendCode(String phoneNum, String imgCode) {
        // The progress dialog opened here is closed by onSendMessageCodeSuccess, onError or
        // onNetError.
        LodDialogClass.showCustomCircleProgressDialog(context);

        mPresenter.sendMessageCode(phoneNum, imgCode);
    }

    /**
     * Set to the entered code on each register attempt; the request itself uses the separately
     * read inputCode.
     */
    private String messageCode;

    @OnClick(R.id.btn_activityRegister_register)
    public void register() {

        //电话号码校验
        final String phoneNum = edtActivityRegisterPhoneNum.getText().toString().trim();
        messageCode = edtActivityRegisterCode.getText().toString().trim();
        // An empty number gets its own message, and any length other than 11 is then rejected as
        // malformed.
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, R.string.phoneNumNotEmpty, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.phoneNumNotRight));
            return;
        }


        //验证码校验
        String inputCode = edtActivityRegisterCode.getText().toString().trim();
        // The SMS code must be exactly 6 characters after trimming.
        if (TextUtils.isEmpty(inputCode)) {
            Toast.makeText(this, R.string.messageCodeNotEmpty, Toast.LENGTH_SHORT).show();
            return;
        } else if (inputCode.length() != 6) {
            Toast.makeText(this, R.string.messageNotRight, Toast.LENGTH_SHORT).show();
            return;
        }


        //密码校验
        String pwd = edtActivityRegisterPassword.getText().toString().trim();
        //分别同意 用户协议和隐私协议
        if (!registerCbShowPwd.isChecked()) {
            // The checkbox is read as consent to both documents, and it is tested before any
            // password rule, so an unchecked box is reported first.
            ToastUtils.showShort(this, "请阅读《用户协议》和《隐私协议》,并同意");
            return;
        } else if (!pwd.matches(".{8,16}$")) {
            ToastUtils.showShort(this, getString(R.string.passwordNotRight));
            edtActivityRegisterEnsurePassword.setText("");
            edtActivityRegisterPassword.setText("");
            return;
        } else if (!edtActivityRegisterEnsurePassword.getText().toString().trim().equals(pwd)) {
            // The confirmation only has to equal the trimmed password; on a mismatch both fields
            // keep their text.
            Toast.makeText(this, R.string.passwordNotSame, Toast.LENGTH_SHORT).show();
            return;
        }


        // This dialog stays up through registration and the chat login that follows; loginChat or
        // the error callbacks close it.
        LodDialogClass.showCustomCircleProgressDialog(this);
        // Disabling the button blocks a second submission while the request is pending; onError
        // and onNetError enable it again.
        btnActivityRegisterRegister.setClickable(false);

        try {
            // The password reaches the presenter only in RSA-encrypted form; if encryption throws,
            // no request is sent and the dialog is closed.
            mPassword = RSAUtils.encryByPublicKey(pwd);
            mPresenter.register(phoneNum, inputCode, phoneNum, mPassword, mPassword);
        } catch (Exception e) {
            e.printStackTrace();
            LodDialogClass.closeCustomCircleProgressDialog();
        }
    }

    @Override
    public void onRegisterSuccess(ResponseBean responseBean) {
        // pullData is cast to UserInfoEntity; a null payload ends handling here without saving
        // anything.
        UserInfoEntity infoEntity = (UserInfoEntity) responseBean.pullData();

        if (infoEntity == null) {
            return;
        }

        UserPropertyUtils.saveData(this, infoEntity);
        try {
            // The stored token is split on ':' and only the part before the first colon is
            // decrypted with the private key. For a token "X:Y", only X is decrypted and used for
            // the chat login.
            String token = RSAUtils.decryByPrivateKey(UserPropertyUtils.getToken(this).split(":")[0]);
            // Nothing here closes the progress dialog on success; loginChat closes it when a
            // ChatEvent arrives.
            ChatUtils.loginChat(token);
        } catch (Exception e) {
            e.printStackTrace();
            // A decryption or chat failure closes the dialog and reports the chat-login failure;
            // the saved user data stays in place.
            LodDialogClass.closeCustomCircleProgressDialog();
            ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.loginChatFail));
        }
    }

    @Override
    public void onSendMessageCodeSuccess(ResponseBean bean) {
        ToastUtils.showShort(this, bean.getMsg());
        LodDialogClass.closeCustomCircleProgressDialog();

        MessageCodeEntity codeEntity = (MessageCodeEntity) bean.pullData();

        // The send time is stored on success rather than at request time, so a failed request does
        // not start the 60-second wait.
        SharedPreferencesUtils.put(this, "registerTime", System.currentTimeMillis());
        startCountDownTimer();
        mIvCodeDialog.dismiss();
    }

    private void startCountDownTimer() {
        // Runs for 60,000 ms with a tick every 1,000 ms. While it runs the code button is restyled
        // and not clickable; onFinish restores its label, background and clickability.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60000, 1000, new CountDownTimerUtils.CountDownTimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the field having been cleared to null by unbinding while the
                // timer is still running.
                if (null == tvActivityRegisterGetCode) {
                    return;
                }
                // The label shows the remaining seconds from the callback followed by " 秒".
                tvActivityRegisterGetCode.setText(millisUntilFinished + " 秒");
                tvActivityRegisterGetCode.setBackground(getResources().getDrawable(R.drawable.shape_register_code_bg));
                tvActivityRegisterGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                if (null == tvActivityRegisterGetCode) {
                    return;
                }
                tvActivityRegisterGetCode.setText("验证");
                tvActivityRegisterGetCode.setBackground(getResources().getDrawable(R.drawable.shape_loginmain_btn_login_bg));
                tvActivityRegisterGetCode.setClickable(true);
            }
        });
        countDownTimerUtils.start();
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops loginChat from being called on a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChat(ChatEvent event) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Only TYPE_CHAT_LOGIN_SUCCESS leads on to the main screen; any ChatEvent still closes the
        // progress dialog.
        if (event.getChatType() == ChatEvent.TYPE_CHAT_LOGIN_SUCCESS) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
        btnActivityRegisterRegister.setClickable(true);

        if (null != mIvCodeDialog && mIvCodeDialog.isShowing()){
            mIvCodeDialog.changeCode();
        }
    }

    @Override
    public void onNetError(ResponseBean bean) {
        btnActivityRegisterRegister.setClickable(true);
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Both links open RegistInfoActivityH5 with a page address and an id: id 1 gives the
     * user-agreement title, and id 2 gives the privacy title and 250% text zoom.
     */
    @OnClick({R.id.txt_info_first, R.id.txt_info_second})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.txt_info_first:

                intent = new Intent(context, RegistInfoActivityH5.class);
                intent.putExtra("LoadUrl", "http://h5.sportsapp.example/HandBall/html/userAgreement.html");
                intent.putExtra("id", 1);
                startActivity(intent);

                break;
            case R.id.txt_info_second:

                intent = new Intent(context, RegistInfoActivityH5.class);
                intent.putExtra("LoadUrl", "http://res.sportsapp.example/zhongguoshouqiuxihuiysxy.html");
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
