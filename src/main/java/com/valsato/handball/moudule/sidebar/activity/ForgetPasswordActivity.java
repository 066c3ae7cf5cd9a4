/*
 * Resets a forgotten password in two steps: request an SMS code, then submit that code with a new
 * password. Before sending a code, the screen checks a 60-second throttle kept in
 * SharedPreferences and the phone format, then shows an image-code dialog whose answer calls the
 * presenter's sendMessageCode. On success the send time is saved and a countdown drives the send
 * button. Submitting validates every field, disables the submit button, RSA-encrypts the password
 * and calls findPassword. The presenter reports through onSendMessageCodeSuccess,
 * onFindPasswordSuccess, onError and onNetError; the two error callbacks re-enable the submit
 * button.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ForgetPasswordContract;
import com.valsato.handball.moudule.sidebar.mvp.model.ForgetPasswordModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.ForgetPasswordPresenter;
import com.valsato.handball.view.IvCodeDialog;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.CountDownTimerUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.NetStatusUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseEmptyActivity implements ForgetPasswordContract.View {
    @BindView(R.id.toolbar)
    TopTitleBar mTitleBar;
    @BindView(R.id.findPwd_et_mobile)
    EditText mFindPwdEtMobile;
    @BindView(R.id.findPwd_et_newPwd)
    EditText mFindPwdEtNewPwd;
    @BindView(R.id.findPwd_et_confirmPwd)
    EditText mFindPwdEtConfirmPwd;
    @BindView(R.id.findPwd_et_code)
    EditText mFindPwdEtCode;
    @BindView(R.id.findPwd_btn_send)
    TextView mFindPwdTvSend;
    private ForgetPasswordPresenter mPresenter;
    @BindView(R.id.findPwd_btn_go)
    Button mFindPwdBtnGo;
    @BindView(R.id.activity_find_password)
    LinearLayout mActivityFindPassword;
    @BindView(R.id.view_activityForgetPassword)
    View statusView;

    /**
     * A new dialog is built on each send attempt; it is kept so the success callback can dismiss
     * it and onError can refresh its image code.
     */
    private IvCodeDialog mCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;

    }

    @Override
    protected void initView() {
        ScreenUtils.steepStatus(this);
        ScreenUtils.setLayoutHeightStatusHeight(this, statusView);
        mTitleBar.setTopBarBackground(getResources().getColor(R.color.white));
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.setIsShowBac(true);
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sidebar_back));
        mTitleBar.setBackView(imageView);
        mTitleBar.setTitle(R.string.findPassword);
        // Makes the title bar the support action bar; getSupportActionBar() in initData relies on
        // this having run first, or it returns null.
        setSupportActionBar(mTitleBar);
    }

    @Override
    protected void initData() {
        mPresenter = new ForgetPasswordPresenter(new ForgetPasswordModel(), this);
        getSupportActionBar().setElevation(0);
        // Prefills the phone field from the stored mobile value when there is one.
        String logMobileNum = (String) SharedPreferencesUtils.get(this, "mobile", "");
        if (!TextUtils.isEmpty(logMobileNum))
            mFindPwdEtMobile.setText(logMobileNum);
    }

    @Override
    protected void bindListener() {
        mFindPwdTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendCode();
            }
        });
        mFindPwdBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doResttingPwd();
            }
        });

    }

    private void doSendCode() {

        // onSendMessageCodeSuccess writes registerTime; the 0L default lets the first request
        // through.
        long registerTime = (long) SharedPreferencesUtils.get(this, "registerTime", 0L);
        long currenTime = System.currentTimeMillis();
        long delay = currenTime - registerTime;
        long min = 60;
        // Example: a code sent 15.5 s ago gives delay 15500, which is below 60000, so the toast
        // shows 60 - 15 = 45 seconds.
        if (delay < min * 1000) {
            ToastUtils.showShort(BaseApplication.getInstance(), "您还需要等待" + (min - delay / 1000) + "秒,才能获取验证码");
            return;
        }


        final String mobile = mFindPwdEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.toast_string_register_mobile_nullerror, Toast.LENGTH_SHORT).show();
            return;
        }
        // 手机号格式校验
        if (!mobile.matches("^((13[0-9])|(15[0-9])|(147)|(166)|(17[0-9])|(18[0-9])|(199))\\d{8}$")) {
            Toast.makeText(this, R.string.toast_string_resetting_mobile_formaterror, Toast.LENGTH_SHORT).show();
            return;
        }
        // The SMS request goes out only after the user answers the image code, through
        // onImageCode.
        mCodeDialog = new IvCodeDialog(this, mobile);
        mCodeDialog.setImageCode(new IvCodeDialog.IImageCode() {
            @Override
            public void onImageCode(String ivCode) {
                LodDialogClass.showCustomCircleProgressDialog(context);
                mPresenter.sendMessageCode(mobile, ivCode);
            }
        });
        mCodeDialog.show();

    }

    private void doResttingPwd() {
        String mobile = mFindPwdEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.toast_string_resetting_mobile_nullerror, Toast.LENGTH_SHORT).show();
            return;
        }
        // The same 11-digit rule as in doSendCode.
        if (!mobile.matches("^((13[0-9])|(15[0-9])|(147)|(166)|(17[0-9])|(18[0-9])|(199))\\d{8}$")) {
            Toast.makeText(this, R.string.toast_string_resetting_mobile_formaterror, Toast.LENGTH_SHORT).show();
            return;
        }
        String code = mFindPwdEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.toast_string_resetting_test_nullerror, Toast.LENGTH_SHORT).show();
            return;
        }
        String pwd = mFindPwdEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.toast_string_resetting_pwd_ullerror, Toast.LENGTH_SHORT).show();
            return;
        }
        // matches() must cover the whole string, so this accepts 8 to 16 characters of any kind: 8
        // passes, 17 fails.
        if (!pwd.matches(".{8,16}$")) {//判断密码格式是否错误
            ToastUtils.showShort(this, "密码格式有误，请重新输入");
            return;
        }
        // Both entries are compared after trimming, like the other fields.
        if (!mFindPwdEtConfirmPwd.getText().toString().trim().equals(pwd)) {
            Toast.makeText(this, "密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks repeat submits; onError and onNetError make the button clickable again.
        mFindPwdBtnGo.setClickable(false);
        Log.e("tag", mobile + " " + code + " ");
        if (!NetStatusUtils.isConnected(this)) {
            ToastUtils.showShort(this, "注册失败，请检查网络");
        }
        LodDialogClass.showCustomCircleProgressDialog(this);


        try {
            // Both password arguments are encrypted from the same input; an exception from
            // encryption is caught and printed here.
            mPresenter.findPassword(mobile, RSAUtils.encryByPublicKey(pwd), RSAUtils.encryByPublicKey(pwd), code, mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSendMessageCodeSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        MessageCodeEntity code = (MessageCodeEntity) responseBean.pullData();

        // Saving the send time arms the 60-second throttle in doSendCode, and it lasts across
        // restarts of this screen.
        SharedPreferencesUtils.put(this, "registerTime", System.currentTimeMillis());

        // The countdown and the dismiss happen only on success, so a failed send keeps the dialog
        // open for another try.
        startCountDownTimer();
        mCodeDialog.dismiss();
    }

    private void startCountDownTimer() {
        CountDownTimerUtils.CountDownTimerCallback callback = new CountDownTimerUtils.CountDownTimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update if the bound field has been cleared while the timer keeps
                // running.
                if (mFindPwdTvSend == null)
                    return;

                mFindPwdTvSend.setText(millisUntilFinished + " S");
                mFindPwdTvSend.setBackgroundColor(getResources().getColor(R.color.gray));
                // The send button stays unclickable through the 60 s countdown of 1 s ticks, and
                // onFinish restores it.
                mFindPwdTvSend.setClickable(false);
            }

            @Override
            public void onFinish() {
                if (mFindPwdTvSend == null) {
                    return;
                }
                mFindPwdTvSend.setText("验证");
                mFindPwdTvSend.setBackgroundColor(getResources().getColor(R.color.title_bar));
                mFindPwdTvSend.setClickable(true);
            }
        };
        CountDownTimerUtils timer = new CountDownTimerUtils(60 * 1000, 1000, callback);
        timer.start();
    }

    @Override
    public void onFindPasswordSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Closes the screen after a successful reset.
        finish();


    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        mFindPwdBtnGo.setClickable(true);
        // Refreshes the image code when a send fails while its dialog is open, so the old image
        // code is not used again.
        if (mCodeDialog != null && mCodeDialog.isShowing()) {
            mCodeDialog.changeCode();
        }
    }

    @Override
    public void onNetError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        // Unlike onError, this leaves any open image-code dialog as it is.
        mFindPwdBtnGo.setClickable(true);
    }


}
