/*
 * Lets the user replace the account's phone number in two steps: request an SMS code, then submit
 * the new number with that code. Requesting a code first checks an 11-character number and a
 * 60-second throttle, which reads a timestamp stored in shared preferences. It then opens an
 * image-code dialog, whose entry goes to the presenter. Results arrive through the
 * ChangePhoneContract.View methods, and each one closes the progress dialog opened before its
 * request. A successful code send sets isPhoneCode, which submitting requires, and starts a
 * 60-second countdown on the code button.
 */
package com.valsato.handball.moudule.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ChangePhoneContract;
import com.valsato.handball.moudule.sidebar.mvp.model.ChangePhoneMode;
import com.valsato.handball.moudule.sidebar.mvp.presenter.ChangePhonePresenter;
import com.valsato.handball.view.IvCodeDialog;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.CountDownTimerUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class ChangePhoneActivity extends BaseEmptyActivity implements ChangePhoneContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;

    @BindView(R.id.changePhone_tv_phoneNum)
    TextView changePhoneTvPhoneNum;
    @BindView(R.id.changePhone_et_mobile)
    EditText changePhoneEtMobile;

    @BindView(R.id.changePhone_et_vertification)
    EditText changePhoneEtVertification;
    @BindView(R.id.changePhone_tv_getCode)
    TextView changePhoneTvGetCode;
    @BindView(R.id.changePhone_tv_go)
    TextView changePhoneTvGo;

    @BindView(R.id.activity_change_phone2)
    LinearLayout activityChangePhone2;
    /**
     * Created in initView and used by both request paths, the code request and the phone change.
     */
    private ChangePhonePresenter mPresenter;
    /**
     * The field mobile is written only on submit, and changePhone returns it to the caller;
     * sendCode uses its own local of the same name, so requesting a code does not change this
     * value.
     */
    private String mobile, messageCode;

    /**
     * Null until the first code request passes the throttle; each later request replaces it with a
     * new dialog.
     */
    private IvCodeDialog mIvCodeDialog;
    /**
     * False until a code send succeeds, and only sendMessageCode sets it, so it stays true for the
     * rest of this activity's life.
     */
    private boolean isPhoneCode = false;

    @Override
    protected void initView() {
        toolbar.setTitle("更换手机号");
        toolbar.setIsShowBac(true);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimaryDark), 0);

        mPresenter = new ChangePhonePresenter(new ChangePhoneMode(), this);
    }

    @Override
    protected void initData() {
        changePhoneTvPhoneNum.setText("");
    }

    @Override
    protected void bindListener() {
        changePhoneTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });



        changePhoneTvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked before any field, so without a successfully sent code the typed values
                // are never read.
                if(!isPhoneCode){
                    ToastUtils.showShort(ChangePhoneActivity.this, "请输入正确验证码");
                    return;
                }
                mobile = changePhoneEtMobile.getText().toString().trim();
                messageCode = changePhoneEtVertification.getText().toString().trim();

                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(ChangePhoneActivity.this, R.string.phoneNumNotEmpty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the trimmed length is tested: eleven characters pass and ten fail, whatever
                // the characters are.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.phoneNumNotRight));
                    return;
                }
                if (TextUtils.isEmpty(messageCode)) {
                    Toast.makeText(ChangePhoneActivity.this, R.string.messageCodeNotEmpty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed code must be exactly six characters long.
                if (messageCode.length() != 6) {
                    Toast.makeText(ChangePhoneActivity.this, R.string.messageNotRight, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog shown here stays up until changePhone, onError or onNetError
                // closes it.
                LodDialogClass.showCustomCircleProgressDialog(ChangePhoneActivity.this);
                // The uid becomes a string by concatenation, and the trimmed number goes in both
                // the second and the fourth argument.
                mPresenter.changePhone( UserPropertyUtils.getUid(ChangePhoneActivity.this) + "", mobile, messageCode, mobile);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void changePhone(ResponseBean response) {
        ToastUtils.showShort(this, response.getMsg());
        LodDialogClass.closeCustomCircleProgressDialog();
        // The caller receives the new number under the "phone" extra, with result code 1.
        Intent i = new Intent();
        i.putExtra("phone", mobile);
        setResult(1, i);
        finish();
    }


    private void sendCode() {
        // Final so the image-code callback below can capture it and send the number as it was when
        // the dialog opened.
        final String mobile = changePhoneEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.phoneNumNotRight));
            return;
        }
        // a new code may only be requested 60 seconds after the last one
        long lastTime = (long) SharedPreferencesUtils.get(this, "registerTime", 0l);
        // The default of 0 lets the first request through, since the current time is far past
        // 60000 ms. For a send 15000 ms ago, 15000 is under 60000, so the toast shows 60 - 15 = 45
        // seconds; integer division turns 59500 ms into 59, which shows 1.
        long newTime = System.currentTimeMillis() - lastTime;
        if (newTime < 60000) {
            ToastUtils.showShort(BaseApplication.getInstance(), "您还需要等待" + (60 - newTime / 1000) + "秒,才能获取验证码");
            return;
        } else {

            mIvCodeDialog = new IvCodeDialog(this, mobile);
            mIvCodeDialog.setImageCode(new IvCodeDialog.IImageCode() {
                @Override
                public void onImageCode(String code) {
                    LodDialogClass.showCustomCircleProgressDialog(ChangePhoneActivity.this);
                    // The code typed into the dialog is sent along with the number captured above.
                    mPresenter.sendMessageCode(mobile, code);
                }
            });
            mIvCodeDialog.show();
        }
    }


    @Override
    public void sendMessageCode(ResponseBean response) {
        ToastUtils.showShort(this, response.getMsg());
        LodDialogClass.closeCustomCircleProgressDialog();
        MessageCodeEntity messageCodeEntity = (MessageCodeEntity) response.pullData();
        // This is the timestamp that sendCode reads to enforce the 60-second gap between requests.
        SharedPreferencesUtils.put(this, "registerTime", System.currentTimeMillis());
        startCountDownTimer();
        isPhoneCode = true;
        mIvCodeDialog.dismiss();
    }

    @Override
    public void onError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), response.getMsg());

        // When the error arrives while the image dialog is still open, the dialog's code is
        // changed so the user can try again.
        if (mIvCodeDialog != null && mIvCodeDialog.isShowing()) {
            mIvCodeDialog.changeCode();
        }
    }

    /**
     * Unlike onError, this leaves the image-code dialog untouched.
     */
    @Override
    public void onNetError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), "网络异常");
    }

    private void startCountDownTimer() {
        // Runs for 60000 ms in steps of 1000 ms, matching the throttle in sendCode.
        new CountDownTimerUtils(60000, 1000, new CountDownTimerUtils.CountDownTimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind sets the view fields to null, so a tick arriving after that
                // returns here without touching the view.
                if (changePhoneTvGetCode == null)
                    return;
                // millisUntilFinished is shown as given: CountDownTimerUtils passes whole seconds.
                changePhoneTvGetCode.setText((millisUntilFinished) + " 秒");
                changePhoneTvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_register_code_bg));
                // The button is locked for the countdown, and onFinish unlocks it again.
                changePhoneTvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                if (changePhoneTvGetCode == null)
                    return;
                changePhoneTvGetCode.setText("验证");
                changePhoneTvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_loginmain_btn_login_bg));
                changePhoneTvGetCode.setClickable(true);

            }
        }).start();
    }

}
