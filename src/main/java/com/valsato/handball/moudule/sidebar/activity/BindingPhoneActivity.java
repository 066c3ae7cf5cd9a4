/*
 * Binds a phone number in two steps: sending an SMS code after an image-code check, then verifying
 * that code before moving on to PerfectUserInfoActivity. sendCode validates the number, enforces a
 * 60-second wait stored in shared preferences and opens IvCodeDialog, whose entered code goes to
 * the presenter. onSendMessageCodeSuccess records the send time, starts the on-screen countdown
 * and unlocks the go button, which checks number and code lengths before calling
 * verifyMessageCode. An EventBus event carrying the CLOSE message finishes the screen;
 * registration happens in initView and ends in onDestroy.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.entity.MessageEvent;
import com.valsato.handball.moudule.sidebar.mvp.contract.BindingPhoneContract;
import com.valsato.handball.moudule.sidebar.mvp.model.BindingPhoneModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.BindingPhonePresenter;
import com.valsato.handball.view.IvCodeDialog;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.CountDownTimerUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingPhoneActivity extends BaseEmptyActivity implements BindingPhoneContract.View {
    @BindView(R.id.toolbar)
    TopTitleBar mTitleBar;
    @BindView(R.id.verifyPhone_et_phone)
    EditText mVerifyPhoneEtPhone;
    @BindView(R.id.verifyPhone_tv_verification)
    TextView mVerifyPhoneTvVerification;
    @BindView(R.id.verifyPhone_et_verificationCode)
    EditText mVerifyPhoneEtVerificationCode;
    @BindView(R.id.verifyPhone_btn_go)
    Button mVerifyPhoneBtnGo;

    private BindingPhonePresenter mPresenter;
    private String mobile;
    private String messageCode;
    /**
     * Extras from the incoming "data" bundle, forwarded to PerfectUserInfoActivity with mobile
     * added; an empty bundle is created when none came in.
     */
    private Bundle mData = null;
    /**
     * Set only after an SMS code was sent successfully; until then the go button refuses to
     * verify.
     */
    private boolean isPhoneCode = false;
    /**
     * Image-code dialog from the latest sendCode. onError refreshes its code while it is showing,
     * and a successful send dismisses it.
     */
    private IvCodeDialog mIvCodeDialog;
   /**
    * Message text that EventMessage compares against to close this screen.
    */
   private final String CLOSE="关闭绑定页";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        mTitleBar.setIsShowBac(true);
        mTitleBar.setTopBarBackground(getResources().getColor(R.color.white));
        ImageView mIvBack=new ImageView(this);
        mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sidebar_back));
        // Replaces the title bar's back view with a custom icon suited to the white bar.
        mTitleBar.setBackView(mIvBack);
        mTitleBar.setTitle(R.string.bindingPhone);
        mTitleBar.setTitleColor(getResources().getColor(R.color.color_333333));
        setSupportActionBar(mTitleBar);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mData = getIntent().getBundleExtra("data");
        mPresenter = new BindingPhonePresenter(new BindingPhoneModel(), this);
    }

    @Override
    protected void bindListener() {
        mVerifyPhoneTvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });

        mVerifyPhoneBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a code must have been sent, the phone must be non-empty and
                // exactly 11 characters, then the code non-empty and exactly 6 characters. The
                // first failure shows a message and stops.
                if (!isPhoneCode){
                    ToastUtils.showShort(BindingPhoneActivity.this, "请输入正确验证码");
                    return;
                }

                // The number is read again here, so it may differ from the one the code was sent
                // to. This field is what verifyMessageCode later forwards.
                mobile = mVerifyPhoneEtPhone.getText().toString().trim();
                messageCode = mVerifyPhoneEtVerificationCode.getText().toString().trim();

                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(BindingPhoneActivity.this, R.string.phoneNumNotEmpty, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.phoneNumNotRight));
                    return;
                }

                if (TextUtils.isEmpty(messageCode)) {
                    Toast.makeText(BindingPhoneActivity.this, R.string.messageCodeNotEmpty, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (messageCode.length() != 6) {
                    Toast.makeText(BindingPhoneActivity.this, R.string.messageNotRight, Toast.LENGTH_SHORT).show();
                    return;
                }
                LodDialogClass.showCustomCircleProgressDialog(BindingPhoneActivity.this);
                mPresenter.verifyMessageCode(mobile, messageCode);
            }
        });

    }
    private void sendCode() {
        String mobile = mVerifyPhoneEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.phoneNumNotRight));
            return;
        }

        // The default of 0 means no earlier send, so the wait check below passes.
        long registerTime = (long) SharedPreferencesUtils.get(this, "registerTime", 0L);

        //发送验证通过后,1分钟内不能再次发送
        long time = System.currentTimeMillis() - registerTime;

        // e.g. a send 20 s ago gives time 20000, so the message asks for 60 - 20 = 40 more
        // seconds.
        if(time < 60 * 1000){
            ToastUtils.showShort(BaseApplication.getInstance(), "您还需要等待"+(60L - time / 1000)+"秒,才能获取验证码");
            return;
        }

        // The callback sends the local mobile value checked above, together with the image code
        // the user typed.
        mIvCodeDialog = new IvCodeDialog(this,mobile);
        mIvCodeDialog.setImageCode(new IvCodeDialog.IImageCode() {
            @Override
            public void onImageCode(String code) {
                LodDialogClass.showCustomCircleProgressDialog(BindingPhoneActivity.this);
                mPresenter.sendMessageCode(mobile, code);
            }
        });
        mIvCodeDialog.show();

    }



    @Override
    public void verifyMessageCode(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();

        // "0" is the success code; only then is the next screen started, carrying the mobile
        // stored when the go button was pressed.
        if ("0".equals(data.getMsgCode())) {
            Intent intent = new Intent(this, PerfectUserInfoActivity.class);
            if (mData == null) {
                mData = new Bundle();
            }
            mData.putString("mobile", mobile);
            intent.putExtra("data",mData);
            startActivity(intent);
        }else{
            ToastUtils.showShort(this, data.getMsg());
        }

    }

    @Override
    public void onSendMessageCodeSuccess(ResponseBean data) {
        ToastUtils.showShort(this,data.getMsg());


        LodDialogClass.closeCustomCircleProgressDialog();

        MessageCodeEntity entity = (MessageCodeEntity) data.pullData();

        // Stores the send time for sendCode's 60-second wait; being in shared preferences, it also
        // applies if this screen is opened again.
        SharedPreferencesUtils.put(BindingPhoneActivity.this, "registerTime", System.currentTimeMillis());
        startCountDownTimer();

        isPhoneCode = true;

        // The dialog is non-null here, since a send is only made from its callback.
        mIvCodeDialog.dismiss();
    }

    @Override
    public void onError(ResponseBean data) {

        LodDialogClass.closeCustomCircleProgressDialog();

        ToastUtils.showShort(BaseApplication.getInstance(), data.getMsg());
        // Refreshes the image code only while the dialog is still on screen, as it is after a
        // failed send.
        if (null !=mIvCodeDialog && mIvCodeDialog.isShowing()){
            mIvCodeDialog.changeCode();
        }
    }

    @Override
    public void onNetError(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), data.getMsg());
    }

    private void startCountDownTimer() {
        // Counts 60 seconds in 1-second ticks. While running, the verification text is unclickable
        // and shows the remaining value; onFinish restores its label, background and clickability.
        new CountDownTimerUtils(60 * 1000, 1000, new CountDownTimerUtils.CountDownTimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {

                // Skips the update once the bound view field has been cleared.
                if (null == mVerifyPhoneTvVerification) {
                    return;
                }

                mVerifyPhoneTvVerification.setText(millisUntilFinished + " 秒");
                mVerifyPhoneTvVerification.setBackground(getResources().getDrawable(R.drawable.shape_register_code_bg));
                mVerifyPhoneTvVerification.setClickable(false);
            }

            @Override
            public void onFinish() {

                if (null == mVerifyPhoneTvVerification) return;

                mVerifyPhoneTvVerification.setText("验证");
                mVerifyPhoneTvVerification.setBackground(getResources().getDrawable(R.drawable.shape_loginmain_btn_login_bg));
                mVerifyPhoneTvVerification.setClickable(true);

            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(MessageEvent event){
        // Any other message is ignored.
        if (CLOSE.equals(event.getMessage())){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
