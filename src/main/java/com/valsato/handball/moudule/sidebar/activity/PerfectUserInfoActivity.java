/*
 * Collects a password to finish the binding shown in the title and submits it with account details
 * taken from the launching intent. initData reads id, typeid, name, headpic and mobile from the
 * "data" bundle and creates the presenter. The confirm button checks the password, RSA-encrypts it
 * and passes everything to registerThiredPresenter. The presenter answers through onSuccess,
 * onError or onNetError, and each of these closes the progress dialog opened before the request.
 * On success the user data is saved, a close event is posted, the login screen is started and this
 * screen finishes.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.sidebar.entity.MessageEvent;
import com.valsato.handball.moudule.sidebar.mvp.contract.PerfectUserInfoConstract;
import com.valsato.handball.moudule.sidebar.mvp.model.PerfectUserInfoModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.PerfectUserInfoPresenter;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import org.greenrobot.eventbus.EventBus;

public class PerfectUserInfoActivity extends BaseEmptyActivity implements PerfectUserInfoConstract.View {

    @BindView(R.id.toolbar)
    TopTitleBar mTitleBar;
    @BindView(R.id.perfectInfo_iv_headImage)
    ImageView mHeadImageView;
    @BindView(R.id.perfectInfo_tv_nikeName)
    TextView mHeadName;
    @BindView(R.id.perfectInfo_et_pwd)
    EditText mPwd;
    @BindView(R.id.perfectInfo_et_confirmPwd)
    EditText mConfirmPwd;
    @BindView(R.id.perfectInfo_tv_go)
    TextView mConfirBtn;

    /**
     * Stays null until initData reads the intent; the five string fields below are all copied from
     * it.
     */
    private Bundle mBundle = null;
    private String headpic;
    private String id;
    private String mobile;
    private String name;
    private String typeid;

    private PerfectUserInfoPresenter mPresenter;
    /**
     * Text carried by the MessageEvent posted after a successful submit.
     */
    private final String CLOSE= "关闭绑定页";
    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        mTitleBar.setIsShowBac(true);
        mTitleBar.setTopBarBackground(getResources().getColor(R.color.white));
        // Replaces the title bar's default back view with the sidebar back icon.
        ImageView backView = new ImageView(this);
        backView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sidebar_back));
        mTitleBar.setBackView(backView);
        mTitleBar.setTitle(R.string.bindingPhone);
        mTitleBar.setTitleColor(getResources().getColor(R.color.color_333333));
        setSupportActionBar(mTitleBar);
    }

    @Override
    protected void initData() {
        // The launcher must put a Bundle under "data"; without one mBundle is null and the next
        // getString call throws.
        mBundle = getIntent().getBundleExtra("data");
        id = mBundle.getString("id");
        typeid = mBundle.getString("typeid");
        name = mBundle.getString("name");
        headpic = mBundle.getString("headpic");
        mobile = mBundle.getString("mobile");
        // The name view shows the mobile number, not the name field.
        ImageUtils.loadCircleImage(this,headpic,mHeadImageView,false);
        mHeadName.setText(mobile);
        mPresenter = new PerfectUserInfoPresenter(new PerfectUserInfoModel(),this);
    }

    @Override
    protected void bindListener() {
        mConfirBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is trimmed, so "  abcd1234 " counts as 8 characters and passes the
                // length check.
                String trim = mPwd.getText().toString().trim();
                // Fewer than 8 characters after trimming, for example 7, shows a toast and sends
                // nothing.
                if(trim.length()<8){
                    Toast.makeText(PerfectUserInfoActivity.this,R.string.passwordLenth,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirmation is trimmed too, so the two entries match even if they differ
                // only in surrounding spaces.
                if(!mConfirmPwd.getText().toString().trim().equals(trim)){
                    Toast.makeText(PerfectUserInfoActivity.this,R.string.passwordNotSame,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before encryption, so the catch below must close it or it
                // would stay on screen.
                LodDialogClass.showCustomCircleProgressDialog(PerfectUserInfoActivity.this);
                //rsa加密密码
                try {
                    String encrypt = RSAUtils.encryByPublicKey(trim);
                    mPresenter.registerThiredPresenter(id,typeid,headpic,name,mobile,encrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                    LodDialogClass.closeCustomCircleProgressDialog();
                }
            }
        });
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // A null payload returns here, with the dialog already closed, and the screen stays open
        // without saving.
        UserInfoEntity entity = (UserInfoEntity) responseBean.pullData();
        if(entity==null){
            return;
        }
        UserPropertyUtils.saveData(this,entity);
        // The event is posted before LoginActivity starts and this activity finishes.
        EventBus.getDefault().post(new MessageEvent(CLOSE));
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),responseBean.getMsg());
    }

    @Override
    public void onNetError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),responseBean.getMsg());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_user_info;
    }
}
