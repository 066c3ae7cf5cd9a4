/*
 * Account security screen. Each menu row opens a different flow. The phone row starts
 * ChangePhoneActivity for a result, the third-party row opens ThirdSettingActivity, the password
 * row shows an inline dialog, and the cancel-account row confirms and then calls the logout
 * presenter. Two presenters report back through this activity: BaseApiVersionPresenter answers the
 * password change through onSuccess, onError and onNetError, and LogutPresenter answers account
 * cancellation through onLogoutSuccess and onLogoutError. Each request first opens the shared
 * circular progress dialog, and each answer closes it.
 */
package com.valsato.handball.moudule.mine.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.NationalURLs;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.contract.LogoutContract;
import com.valsato.handball.moudule.main.model.LogoutModel;
import com.valsato.handball.moudule.main.presenter.LogutPresenter;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.utils.ChatUtils;
import com.valsato.handball.view.CommonDialog;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:账号与安全 —— 更换手机号、第三方账号绑定、修改密码、注销账号
 */
public class SecurityManagerActivity extends BaseEmptyActivity implements BaseApiVersionContract.View, LogoutContract.View {

    /**
     * Request code for ChangePhoneActivity; onActivityResult checks against it.
     */
    private static final int REQUEST_CHANGE_PHONE = 1;

    private TextView tvPhone;
    private BaseApiVersionPresenter mPresenter;
    private LogutPresenter mLogoutPresenter;
    /**
     * Kept as a field so onSuccess can dismiss the dialog once the server accepts the new
     * password.
     */
    private AlertDialog passwordDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_manager;
    }

    @Override
    protected void initView() {
        TopTitleBar toolbar = (TopTitleBar) findViewById(R.id.toolbar);
        toolbar.setTitle("账号与安全");
        toolbar.setIsShowBac(true);
        tvPhone = (TextView) findViewById(R.id.security_tv_phone);
    }

    @Override
    protected void initData() {
        // Both presenters are built in initData, so their callbacks are ready before any listener
        // bound afterwards can fire.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        mLogoutPresenter = new LogutPresenter(this, new LogoutModel());
        // Shows the phone number stored for the user when the screen opens; it is replaced only by
        // a successful change result.
        tvPhone.setText(UserPropertyUtils.getPhone(this));
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.security_rl_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, ChangePhoneActivity.class), REQUEST_CHANGE_PHONE);
            }
        });
        findViewById(R.id.security_tv_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ThirdSettingActivity.class));
            }
        });
        findViewById(R.id.security_tv_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePasswordDialog();
            }
        });
        findViewById(R.id.security_tv_stopUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new confirmation dialog is built on each tap, so no state carries over from a
                // cancelled attempt.
                final CommonDialog commonDialog = new CommonDialog(SecurityManagerActivity.this);
                commonDialog.setContent("注销后账号将不能再登录，确认注销吗?");
                commonDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the progress dialog opens, so the two dialogs never
                        // stack.
                        commonDialog.dismiss();
                        LodDialogClass.showCustomCircleProgressDialog(SecurityManagerActivity.this);
                        // Cancels the account through the logout presenter with the current uid;
                        // the answer arrives in onLogoutSuccess or onLogoutError.
                        mLogoutPresenter.onLogout(UserPropertyUtils.getUid());
                    }
                });
                commonDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChangePhoneActivity answers 1 with the new number in "phone".
        if (requestCode == REQUEST_CHANGE_PHONE && resultCode == 1 && data != null) {
            String phone = data.getStringExtra("phone");
            // Stores the new number in preferences as well as on screen, so later reads of the
            // phone see it too.
            SharedPreferencesUtils.put(this, UserPropertyUtils.phone, phone);
            tvPhone.setText(phone);
        }
    }

    private void showChangePasswordDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_password, null);
        final EditText etOld = (EditText) view.findViewById(R.id.changePwd_et_old);
        final EditText etNew = (EditText) view.findViewById(R.id.changePwd_et_new);
        final EditText etConfirm = (EditText) view.findViewById(R.id.changePwd_et_confirm);
        // Both buttons start with null listeners; the positive one gets its real handler after
        // show.
        passwordDialog = new AlertDialog.Builder(this)
                .setTitle("修改密码")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        passwordDialog.show();
        // Set after show so that a failed check keeps the dialog open.
        passwordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = etOld.getText().toString().trim();
                String newPwd = etNew.getText().toString().trim();
                String confirmPwd = etConfirm.getText().toString().trim();
                // Checks run in order and stop at the first failure: old password present, new
                // password length, then confirmation match.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort(SecurityManagerActivity.this, "请输入原密码");
                    return;
                }
                // The pattern must match the whole trimmed string, so any 8 to 16 characters pass:
                // "abc12345" (8) passes, "abc1234" (7) fails with passwordNotRight.
                if (!newPwd.matches(".{8,16}")) {
                    ToastUtils.showShort(SecurityManagerActivity.this, getString(R.string.passwordNotRight));
                    return;
                }
                // Compared after trim, so "pass word1 " and "pass word1" count as the same.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showShort(SecurityManagerActivity.this, getString(R.string.passwordNotSame));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Each password is encrypted separately with the RSA public key before it leaves
                // the device; the uid goes as text.
                try {
                    map.put("userid", UserPropertyUtils.getUid() + "");
                    map.put("oldPassword", RSAUtils.encryByPublicKey(oldPwd));
                    map.put("enterPassword", RSAUtils.encryByPublicKey(newPwd));
                    map.put("confirmPassword", RSAUtils.encryByPublicKey(confirmPwd));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If encryption throws, the dialog stays open with no toast and no request is
                    // sent.
                    return;
                }
                LodDialogClass.showCustomCircleProgressDialog(SecurityManagerActivity.this);
                // The server's answer comes back to onSuccess, onError or onNetError below.
                mPresenter.initData(NationalURLs.URL_CHANGE_PASSWORD, map, String.class, 207, "1.0");
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(this, responseBean.getMsg());
        // Only a server-accepted change closes the password dialog; errors leave it open so the
        // user can try again.
        passwordDialog.dismiss();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Uses the application context for the toast, so the message survives if this activity is
        // finishing.
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    /**
     * 注销成功：与退出登录相同，退出聊天、清除本地数据，回到登录页
     */
    @Override
    public void onLogoutSuccess(ResponseBean t) {
        // Same sequence as logging out: leave chat, wipe all shared preferences, then tell
        // listeners through a chat logout event.
        LodDialogClass.closeCustomCircleProgressDialog();
        ChatUtils.loginOut();
        SharedPreferencesUtils.clear(this);
        ChatEvent chatEvent = new ChatEvent();
        chatEvent.setChatType(ChatEvent.TYPE_CHAT_LOGIN_OUT);
        EventBus.getDefault().post(chatEvent);
        Intent intent = new Intent(this, LoginMainActivity.class);
        // isExit tells LoginMainActivity that the account session has ended.
        intent.putExtra("isExit", true);
        startActivity(intent);
        // Finishing here removes this screen, so Back does not return to the cancelled account.
        finish();
    }

    @Override
    public void onLogoutError(ResponseBean t) {
        // The account stays active; only the server's message is shown.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), t.getMsg());
    }
}
