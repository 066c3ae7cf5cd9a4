/*
 * Shows which of three social accounts (SHARE_MEDIA.QQ, WEIXIN and SINA) are linked to the
 * signed-in user, and lets the user link one that is not yet linked. initData reads the stored
 * uids, and setBtnBackground turns each one into a bound flag and a button look. A click on an
 * unbound button records the platform in sociaUsesr and starts UMShareAPI authorization, with this
 * activity as the listener. A successful authorization triggers a profile fetch answered by
 * GetInformationListener, which passes the result map to bindThirdPart; that method posts the uid
 * and a platform type id through the presenter. The presenter's callbacks close the progress
 * dialog, and on success they also store the returned user and close the screen.
 */
package com.valsato.handball.moudule.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.NetStatusUtils;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdSettingActivity extends BaseEmptyActivity implements UMAuthListener ,BaseApiVersionContract.View {
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.thirdSetting_iv_qq)
    ImageView thirdSettingIvQq;
    @BindView(R.id.thirdSetting_tv_qqName)
    TextView thirdSettingTvQqName;
    @BindView(R.id.thirdSetting_tv_qqBind)
    TextView thirdSettingTvQqBind;
    @BindView(R.id.thirdSetting_iv_wx)
    ImageView thirdSettingIvWx;
    @BindView(R.id.thirdSetting_tv_wxName)
    TextView thirdSettingTvWxName;
    @BindView(R.id.thirdSetting_tv_wxBind)
    TextView thirdSettingTvWxBind;
    @BindView(R.id.thirdSetting_btn_go)
    Button thirdSettingBtnGo;
    private UMShareAPI mShareApi;
    private GetInformationListener getInformationListener;
    /**
     * Platform of the most recent click, as "QQ", "WX" or "WB". Each click handler sets it before
     * authorization starts, and bindThirdPart reads it later to choose the type id, so the request
     * follows the latest click.
     */
    private String sociaUsesr = "QQ";
    private String UMIconurl;
    private String UMName;
    /**
     * The bound flags are written only by setBtnBackground; while a flag is true, its button shows
     * a toast instead of starting authorization.
     */
    private boolean qqIsBind = false;
    private String QQ_UID;
    /**
     * Keeps the last uid received; if a later profile map has no "uid", the older value (null at
     * first) is what gets posted.
     */
    private String UMUid;
    private String UMGender;
    @BindView(R.id.thirdSetting_iv_wb)
    ImageView thirdSettingIvWb;
    @BindView(R.id.activity_third_party)
    LinearLayout activityThirdParty;
    @BindView(R.id.setting_tv_wbName)
    TextView settingTvWbName;
    @BindView(R.id.thirdSetting_tv_wbBind)
    TextView thirdSettingTvWbBind;
    private String WX_UID;
    private boolean wxIsBind = false;
    private String WB_UID;
    private boolean wbIsBind = false;
    private BaseApiVersionPresenter mPresenter = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_setting;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("第三方设置");
        toolbar.setIsShowBac(true);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimaryDark),0);
        // The presenter gets this activity as its view, so request results return through
        // onSuccess, onError and onNetError below.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
        // The same instance starts authorization and the profile fetch, so both go through one SDK
        // handle.
        mShareApi = UMShareAPI.get(this);
        getInformationListener = new GetInformationListener();
    }

    /**
     * Needs API 16 because setBtnBackground calls View.setBackground, which was added at that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initData() {
        // A uid that is null or empty counts as unbound, since TextUtils.isEmpty is true for both.
        QQ_UID = UserPropertyUtils.getQqUid(this);
        WX_UID = UserPropertyUtils.getWxUid(this);
        WB_UID = UserPropertyUtils.getUiWbUid(this);

        if (TextUtils.isEmpty(QQ_UID)){
            //setqq解绑
            setBtnBackground("QQ",false);

        }else {
            //setqq绑定
            setBtnBackground("QQ",true);
        }

        if (TextUtils.isEmpty(WX_UID)){
            //setwx解绑
            setBtnBackground("WX",false);
        }else {
            //setwx绑定
            setBtnBackground("WX",true);
        }
        if (TextUtils.isEmpty(WB_UID)){
            //setwb解绑
            setBtnBackground("WB",false);
        }else {
            //setwb绑定
            setBtnBackground("WB",true);
        }
    }

    @Override
    protected void bindListener() {
        // All three bind handlers follow one pattern: record the platform, refuse if it is already
        // bound, check that the client app is installed, then start authorization.
        thirdSettingTvQqBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sociaUsesr = "QQ";
                if (qqIsBind){
                    ToastUtils.showShort(ThirdSettingActivity.this,"账号不可解绑");
                }else {
                    // If the client app is missing, a long toast with a platform-specific string
                    // resource is shown and no authorization starts.
                    if (UMShareAPI.get(ThirdSettingActivity.this).isInstall(ThirdSettingActivity.this, SHARE_MEDIA.QQ)) {
                        mShareApi.doOauthVerify(ThirdSettingActivity.this, SHARE_MEDIA.QQ, ThirdSettingActivity.this);
                    }else {
                        Toast.makeText(ThirdSettingActivity.this, R.string.my_share_qq, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        thirdSettingTvWxBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sociaUsesr = "WX";
                if (wxIsBind){
                    ToastUtils.showShort(ThirdSettingActivity.this,"账号不可解绑");
                }else {
                    if (UMShareAPI.get(ThirdSettingActivity.this).isInstall(ThirdSettingActivity.this, SHARE_MEDIA.WEIXIN)) {
                        mShareApi.doOauthVerify(ThirdSettingActivity.this, SHARE_MEDIA.WEIXIN, ThirdSettingActivity.this);
                    }else {
                        Toast.makeText(ThirdSettingActivity.this, R.string.my_share_wx, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        thirdSettingTvWbBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sociaUsesr = "WB";

                if (wbIsBind){
                    ToastUtils.showShort(ThirdSettingActivity.this,"账号不可解绑");
                }else {

                    if (UMShareAPI.get(ThirdSettingActivity.this).isInstall(ThirdSettingActivity.this, SHARE_MEDIA.SINA)) {
                        mShareApi.doOauthVerify(ThirdSettingActivity.this, SHARE_MEDIA.SINA, ThirdSettingActivity.this);
                    }else {

                        Toast.makeText(ThirdSettingActivity.this, R.string.my_share_SINA, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // This button only closes the screen; nothing is sent.
        thirdSettingBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


    }

    /**
     * Every branch is empty, so nothing happens when authorization starts.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

        switch (platform){
            case QQ:

                break;
            case WEIXIN:

                break;
            case WEIXIN_CIRCLE:

                break;
            case WEIXIN_FAVORITE:

                break;
            case SINA:

                break;
        }
    }

    /**
     * First-stage result: the data map from authorization is not used here. For QQ, WEIXIN and
     * SINA a profile request follows, so the uid that gets bound comes from
     * GetInformationListener; WEIXIN_CIRCLE and WEIXIN_FAVORITE do nothing.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        switch (platform){
            case QQ:
                LogUtils.e("tag------","qq成功");
                mShareApi.getPlatformInfo(ThirdSettingActivity.this, SHARE_MEDIA.QQ, getInformationListener);
                break;
            case WEIXIN:
                LogUtils.e("tag------","微信成功");
                mShareApi.getPlatformInfo(ThirdSettingActivity.this, SHARE_MEDIA.WEIXIN, getInformationListener);
                break;
            case WEIXIN_CIRCLE:

                break;
            case WEIXIN_FAVORITE:

                break;
            case SINA:
                LogUtils.e("tag------","微博成功");
                mShareApi.getPlatformInfo(ThirdSettingActivity.this, SHARE_MEDIA.SINA, getInformationListener);

                break;
        }


    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        switch (platform){
            case QQ:
                // A toast appears only when the message equals this exact fixed text; any other
                // error on this platform gives the user no feedback.
                if ("错误码：2008 错误信息：没有安装应用 点击查看错误：https://at.umeng.com/ve4Pbm?cid=476".equals(t.getMessage())){
                    ToastUtils.showShort(ThirdSettingActivity.this,"没有安装应用");
                }

                break;
            case WEIXIN:

                if ("错误码：2008 错误信息：没有安装应用 点击查看错误：https://at.umeng.com/ve4Pbm?cid=476".equals(t.getMessage())){
                    ToastUtils.showShort(ThirdSettingActivity.this,"没有安装应用");
                }
                break;
            case WEIXIN_CIRCLE:

                break;
            case WEIXIN_FAVORITE:

                break;
            case SINA:
                if ("错误码：2008 错误信息：没有安装应用 点击查看错误：https://at.umeng.com/ve4Pbm?cid=476".equals(t.getMessage())){
                    ToastUtils.showShort(ThirdSettingActivity.this,"没有安装应用");
                }
                break;
        }

    }

    /**
     * Cancelling changes no state; the button stays unbound and can be clicked again.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }




    /**
     * Second-stage listener for the profile fetch; only onComplete acts, and errors or cancels
     * here end the flow with no message.
     */
    private class GetInformationListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            bindThirdPart(data);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    }

    /**
     * Example: after a WX click with profile map {"uid":"abc"}, UMUid becomes "abc", typeid
     * becomes "2", and the request carries id=abc and typeid=2. If the map is null or has no uid,
     * the previous UMUid is sent unchanged.
     */
    public void bindThirdPart(Object data){
        Map<String,String> map = (Map<String, String>) data;
       if (data != null){
           if (map.get("uid") != null){
               UMUid = map.get("uid");
           }
       }
        // Stays "1" if sociaUsesr holds anything other than the three known values.
        String typeid = "1";
        Log.e("tag",UMUid +"  "+UMName+"  "+UMGender+ "  "+UMIconurl);
        if ("QQ".equals(sociaUsesr)){
            typeid = "1";
        }else if ("WX".equals(sociaUsesr)){
            typeid = "2";
        }else if ("WB".equals(sociaUsesr)){
            typeid = "3";
        }
        //进行绑定
        if (!NetStatusUtils.isConnected(this)){
            ToastUtils.showShort(this,"网络错误，请检查网络");
            return;
        }
        LodDialogClass.showCustomCircleProgressDialog(this);
        Map<String,String> params = new HashMap<>();
        params.put("id",UMUid);
        params.put("typeid",typeid);

        // Request code 207 and UserInfoEntity.class are passed so the presenter can parse the
        // reply into the entity that onSuccess later reads with pullData.
        mPresenter.initData("http://api.handball.example/handball_api/login/bindThrid.do",
                params,UserInfoEntity.class, 207,null);


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBtnBackground(String platform, boolean isBind) {
        if ("QQ".equals(platform)){
            if (isBind){
                this.qqIsBind = isBind;
                thirdSettingTvQqBind.setText(R.string.third_part_already_bind);
                thirdSettingTvQqBind.setTextColor(getResources().getColor(R.color.alertdialog_line));
                thirdSettingTvQqBind.setBackground(getResources().getDrawable(R.drawable.shape_third_part_already_bind_bg));
                thirdSettingIvQq.setImageDrawable(getResources().getDrawable(R.mipmap.third_setting_qq_login));
            }else {
                this.qqIsBind = isBind;
                thirdSettingTvQqBind.setText(R.string.third_part_bind);
                thirdSettingTvQqBind.setTextColor(getResources().getColor(R.color.white));
                thirdSettingTvQqBind.setBackground(getResources().getDrawable(R.drawable.roundbtn_red_shap));
                thirdSettingIvQq.setImageDrawable(getResources().getDrawable(R.mipmap.third_setting_qq_unlogin));
            }
        }else if ("WX".equals(platform)){
            if (isBind){
                this.wxIsBind = isBind;
                thirdSettingTvWxBind.setText(R.string.third_part_already_bind);
                thirdSettingTvWxBind.setTextColor(getResources().getColor(R.color.alertdialog_line));
                thirdSettingTvWxBind.setBackground(getResources().getDrawable(R.drawable.shape_third_part_already_bind_bg));
                thirdSettingIvWx.setImageDrawable(getResources().getDrawable(R.mipmap.third_setting_wx_login));
            }else {
                this.wxIsBind = isBind;

                thirdSettingTvWxBind.setText(R.string.third_part_bind);
                thirdSettingTvWxBind.setTextColor(getResources().getColor(R.color.white));
                thirdSettingTvWxBind.setBackground(getResources().getDrawable(R.drawable.roundbtn_red_shap));
                thirdSettingIvWx.setImageDrawable(getResources().getDrawable(R.mipmap.third_setting_wx_unlogin));
            }
        }else if ("WB".equals(platform)){
            if (isBind){
                this.wbIsBind = isBind;

                thirdSettingTvWbBind.setText(R.string.third_part_already_bind);
                thirdSettingTvWbBind.setTextColor(getResources().getColor(R.color.alertdialog_line));
                thirdSettingTvWbBind.setBackground(getResources().getDrawable(R.drawable.shape_third_part_already_bind_bg));
                thirdSettingIvWb.setImageDrawable(getResources().getDrawable(R.mipmap.third_setting_wb_login));
            }else {
                this.wbIsBind = isBind;

                thirdSettingTvWbBind.setText(R.string.third_part_bind);
                thirdSettingTvWbBind.setTextColor(getResources().getColor(R.color.white));
                thirdSettingTvWbBind.setBackground(getResources().getDrawable(R.drawable.roundbtn_red_shap));
                thirdSettingIvWb.setImageDrawable(getResources().getDrawable(R.mipmap.third_setting_wb_unlogin));
            }
        }
    }

    /**
     * Passes the result on to UMShareAPI so the SDK can finish the authorization round trip and
     * call onComplete, onError or onCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),
                bean.getMsg());
         UserInfoEntity data = (UserInfoEntity) bean.pullData();
            UserPropertyUtils.saveData(this,data);

        finish();
    }

    @Override
    public void onError(ResponseBean bean) {
        ToastUtils.showShort(BaseApplication.getInstance(),
                bean.getMsg());
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),
                R.string.network_error);
    }
}
