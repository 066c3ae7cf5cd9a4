/*
 * Athlete certification form: it collects name, sex, phone and ID card number, plus an optional
 * photo. The upload label or image opens the take-or-choose photo flow with request 3024, and
 * onActivityResult stores the file and shows a preview. Submit validates the fields and shows a
 * progress dialog. With a photo it uploads through UpLoadFileManager, whose toGetUrl callback
 * stores the URL and calls submitData; without one it calls submitData directly. submitData sends
 * the form through BaseApiVersionPresenter. Success posts a CPRZEvent of type 0 and finishes; the
 * error paths close the dialog and show a toast.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.event.CPRZEvent;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageOptionUtils;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.KeyBoardUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.RegexUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UpLoadFileManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlayerRZActivity extends BaseAdaptationActivity implements
        UpLoadFileManager.QiNiuUpLoadInterface,
        BaseApiVersionContract.View {

    @BindView(R.id.topBar_activityRZPlayer)
    TopTitleBar topBarActivityRZPlayer;
    @BindView(R.id.edt_activityRZPlayer_name)
    EditText edtActivityRZPlayerName;
    @BindView(R.id.edt_activityRZPlayer_cardNum)
    EditText edtActivityRZPlayerCardNum;
    @BindView(R.id.btn_activityRZPlayer)
    Button btnActivityRZPlayer;
    @BindView(R.id.edt_activityRZPlayer_phoneNum)
    EditText edtActivityRZPlayerPhoneNum;
    @BindView(R.id.tv_activityRZPlayer_data)
    TextView tvActivityRZPlayerData;
    @BindView(R.id.iv_activityRZ_uploadData)
    ImageView ivActivityRZUploadData;
    @BindView(R.id.tv_activityRZPlayer_nameHint)
    TextView tvActivityRZPlayerNameHint;
    @BindView(R.id.tv_activityRzPlayer_uploadData)
    TextView tvActivityRzPlayerUploadData;
    @BindView(R.id.tv_activityRZPlayer)
    TextView tvActivityRZPlayer;
    @BindView(R.id.tv_activityRZPlayer_sexHint)
    TextView tvActivityRZPlayerSexHint;
    @BindView(R.id.rb_activityRZPlayer_woman)
    RadioButton rbActivityRZPlayerWoman;
    @BindView(R.id.rb_activityRZPlayer_man)
    RadioButton rbActivityRZPlayerMan;

    private String mName;
    private String mCardNum;
    private String mPhoneNum;
    /**
     * Null until a photo is picked; whether it is null decides if submit uploads first or posts
     * directly.
     */
    private File mFileData;
    private BaseApiVersionPresenter mPresenter;
    /**
     * Set only by toGetUrl, so it is null when no photo was uploaded, and that value is sent as
     * relativeInfomation.
     */
    private String mDataUrl;

    @Override
    protected void initView() {
        topBarActivityRZPlayer.setIsShowBac(true);
        topBarActivityRZPlayer.setTitle("运动员认证");
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
    }

    @OnClick({R.id.tv_activityRzPlayer_uploadData,R.id.iv_activityRZ_uploadData})
    public void onTvActivityRzPlayerUploadDataClicked() {
        closeKeyBoard();
        // The request code 3024 must match the case in onActivityResult, or the picked photo is
        // never stored.
        ImageOptionUtils.takeOrChoosePhoto(PlayerRZActivity.this,
                3024);
    }

    @OnClick(R.id.btn_activityRZPlayer)
    public void onBtnActivityRZPlayerClicked() {
        // Raw text is kept in fields because submitData may run later, from the upload callback,
        // and reads these values then.
        mCardNum = edtActivityRZPlayerCardNum.getText().toString();
        mName = edtActivityRZPlayerName.getText().toString();
        mPhoneNum = edtActivityRZPlayerPhoneNum.getText().toString();

        // The name is trimmed only for the empty check; the untrimmed text is what gets submitted.
        if (TextUtils.isEmpty(mName.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputRealName);
            return;
        }

        if (TextUtils.isEmpty(mPhoneNum.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputPhoneNum);
            return;
        }

        // The length is taken from the untrimmed text, so "13800000000 " (12 characters) fails;
        // this check looks only at length, not at digits.
        if (mPhoneNum.length() != 11) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.phoneNumNotFit);
            return;
        }

        // The card number is not trimmed, so a space-only entry passes this check and is left to
        // isIdCard.
        if (TextUtils.isEmpty(mCardNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(),R.string.inputCardNum);
            return;
        }

        if (!RegexUtils.isIdCard(mCardNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(),R.string.IDCardNumNotFit);
            return;
        }
        closeKeyBoard();
        LodDialogClass.showCustomCircleProgressDialog(PlayerRZActivity.this);

        // With a photo, submitData runs only after toGetUrl fires; upload failures arrive at
        // onError(String) instead.
        if (mFileData != null) {
            UpLoadFileManager.upLoadFile(PlayerRZActivity.this, mFileData, this);
        } else {
            submitData();
        }
    }

    private void closeKeyBoard(){
        KeyBoardUtils.closeKeybord(edtActivityRZPlayerCardNum,this);
        KeyBoardUtils.closeKeybord(edtActivityRZPlayerName,this);
        KeyBoardUtils.closeKeybord(edtActivityRZPlayerPhoneNum,this);
    }

    private void submitData() {
        Map<String,String> map = new HashMap<>();
        map.put("type","1");
        map.put("name",mName);
        // If the man button is unchecked, "2" is sent, including when neither button is checked.
        map.put("sex",rbActivityRZPlayerMan.isChecked()?"1":"2");
        map.put("phone",mPhoneNum);
        map.put("idCard",mCardNum);
        map.put("department","");
        // The uploaded photo URL, or null when no photo was chosen.
        map.put("relativeInfomation",mDataUrl);
        map.put("certificatesUrl","");
        map.put("idcardImgFront","");
        map.put("idcardImgBack","");
        // The result comes back through onSuccess, onError(ResponseBean) or onNetError, and each
        // of them closes the dialog.
        mPresenter.initData("https://api.sports-portal.example/handball_training_api/growth/insertPeopleAuthentication.do",
                map,String.class,207,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_rz;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3024:
                // Below KITKAT mFileData is not updated, so the preview below loads the earlier
                // file or null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mFileData = ImageOptionUtils.getPhotoFromResult(PlayerRZActivity.this, data);
                }
                ImageUtils.loadNormalImage(PlayerRZActivity.this, mFileData, ivActivityRZUploadData);
                // The text prompt is hidden once the picked image fills the upload view.
                tvActivityRzPlayerUploadData.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void toGetUrl(String url, String key, String hash) {
        mDataUrl = url;
        submitData();
    }

    @Override
    public void filePercent(double percent) {

    }

    /**
     * Upload failure callback from UpLoadFileManager; it differs from the presenter's
     * onError(ResponseBean) overload below.
     */
    @Override
    public void onError(String msg) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), msg);
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),"提交成功");
        CPRZEvent cprzEvent = new CPRZEvent();
        // Type 0 is the value this screen posts; listeners read it through the event.
        cprzEvent.setType(0);
        EventBus.getDefault().post(cprzEvent);
        finish();
    }

    @Override
    public void onError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),bean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }
}
