/*
 * Collects a coach certification form, checks it, uploads the chosen pictures one after another,
 * and then posts the form to the server. Two tabs switch between an inland mode and an outland
 * mode. Inland mode needs a valid ID card number and both ID card photos; outland mode skips them.
 * onActivityResult stores picked or captured files in fields. The submit button validates the
 * fields, shows a progress dialog and starts an upload chain: each upload callback stores its URL
 * and sends a message whose handler picks the next upload or calls submitData. The presenter
 * callbacks close the dialog, and on success the screen posts a CPRZEvent and finishes.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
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
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UpLoadFileManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter view contract, so the request sent by submitData reports back through
 * onSuccess, onError or onNetError.
 */
public class CoachRZActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View {

    @BindView(R.id.topBar_ActivityRzCoach)
    TopTitleBar topBarActivityRzCoach;
    @BindView(R.id.tv_activityRZCoach_inLand)
    TextView tvActivityRZCoachInLand;
    @BindView(R.id.v_activityRZCoach_inLand)
    View vActivityRZCoachInLand;
    @BindView(R.id.tv_activityRZCoach_outLand)
    TextView tvActivityRZCoachOutLand;
    @BindView(R.id.v_activityRZCoach_outLand)
    View vActivityRZCoachOutLand;
    @BindView(R.id.tv_activityRZCoach_uploadUserPic)
    TextView tvActivityRZCoachUploadUserPic;
    @BindView(R.id.iv_activityRZCoach_uploadUserPic)
    ImageView ivActivityRZCoachUploadUserPic;
    @BindView(R.id.edt_activityRZCoach_name)
    EditText edtActivityRZCoachName;
    @BindView(R.id.edt_activityRZCoach_phoneNum)
    EditText edtActivityRZCoachPhoneNum;
    @BindView(R.id.edt_activityRZCoach_cardNum)
    EditText edtActivityRZCoachCardNum;
    @BindView(R.id.btn_activityRZCoach)
    Button btnActivityRZCoach;
    @BindView(R.id.tv_activityRZCoach)
    TextView tvActivityRZCoach;
    @BindView(R.id.tv_activityRZCoach_uploadDataHint)
    TextView tvActivityRZCoachUploadDataHint;
    @BindView(R.id.iv_activityRZCoach_uploadData)
    ImageView ivActivityRZCoachUploadData;
    @BindView(R.id.tv_activityRZCoach_uploadData)
    TextView tvActivityRZCoachUploadData;
    @BindView(R.id.tv_activityRZCoach_nameHint)
    TextView tvActivityRZCoachNameHint;
    @BindView(R.id.tv_activityRZCoach_phoneNumHint)
    TextView tvActivityRZCoachPhoneNumHint;
    @BindView(R.id.tv_activityRZCoach_cardNumHint)
    TextView tvActivityRZCoachCardNumHint;
    @BindView(R.id.tv_activityRZCoach_uploadUserCardHint)
    TextView tvActivityRZCoachUploadUserCardHint;
    @BindView(R.id.tv_activityRZCoach_userCard1)
    TextView tvActivityRZCoachUserCard1;
    @BindView(R.id.iv_activityRZCoach_userCard1)
    ImageView ivActivityRZCoachUserCard1;
    @BindView(R.id.v_activityRZCoach_userCard1)
    View vActivityRZCoachUserCard1;
    @BindView(R.id.tv_activityRZCoach_userCard2)
    TextView tvActivityRZCoachUserCard2;
    @BindView(R.id.iv_activityRZCoach_userCard2)
    ImageView ivActivityRZCoachUserCard2;
    @BindView(R.id.v_activityRZCoach_userCard2)
    View vActivityRZCoachUserCard2;
    @BindView(R.id.rb_activityRZCoach_man)
    RadioButton rbActivityRZCoachMan;
    @BindView(R.id.rb_activityRZCoach_woman)
    RadioButton rbActivityRZCoachWoman;
    @BindView(R.id.edt_activityRZCoach_age)
    EditText edtActivityRZCoachAge;
    @BindView(R.id.edt_activityRZCoach_area)
    EditText edtActivityRZCoachArea;
    @BindView(R.id.edt_activityRZCoach_name1)
    EditText edtActivityRZCoachName1;
    @BindView(R.id.tv_activityRZCoach_userPicHint)
    TextView tvActivityRZCoachUserPicHint;
    //选择照片
    public static final int CODE_USER_PIC = 8200;
    /**
     * Request codes for picking the front and back ID pictures through ImageOptionUtils; the
     * picked file comes back in onActivityResult under the same code.
     */
    public static final int CODE_USER_CARD1 = 8201;
    public static final int CODE_USER_CARD2 = 8202;
    //資料
    public static final int CODE_USER_DATA = 8203;
    //拍照
    public static final int CODE_USER_CAMREA1 = 8204;
    /**
     * Used only for the CameraActivity launched by chooseCard1 and chooseCard2, whose output path
     * is stored before launch rather than read from the result.
     */
    public static final int CODE_USER_CAMREA2 = 8205;

    @BindView(R.id.sv_activityRzCoach)
    ScrollView svActivityRzCoach;
    /**
     * Starts true and is changed only by the two tab handlers. It picks the certification type,
     * whether the card number is validated, whether ID photos are required and whether the handler
     * chain uploads them.
     */
    private boolean isInLand = true;

    @BindView(R.id.gp_activityRZCoach_uploadUserPic)
    Group gpActivityRZCoachUploadUserPic;
    /**
     * Set by uploadImages to "2" for inland or "3" for outland just before the first upload, and
     * sent as the type parameter.
     */
    private String mType;
    private BaseApiVersionPresenter mPresenter;
    /**
     * These strings are captured by checkNull before uploading, and submitData reads them after
     * the uploads finish, so edits made during the upload are not sent.
     */
    private String mArea;
    private String mAge;
    private String mName;
    private String mCardNum;
    private String mCoachName;
    private String mPhoneNum;


    private File mUserFile;
    /**
     * Filled by the position 0 upload callback and sent as certificatesUrl.
     */
    private String userImageUrl;
    // Uploads run in sequence: user photo -> ID front -> ID back -> data file -> submit
    @SuppressLint("HandlerLeak")
    Handler mHandlerImages = new Handler() {
        // Each message number is the position of the upload that just finished, and the handler
        // starts the next step. Inland runs 0, 1, 2, then 3 or submit; outland runs 0, then 3 or
        // submit. Because the handler is created with the activity, messages run on the main
        // thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isInLand) {
                        upLoadFile(frontString, 1);
                    } else {
                        // Outland skips both ID uploads; with no data file the form is submitted
                        // straight after the user photo.
                        if (mDataFile == null) {
                            submitData();
                        } else {
                            upLoadFile(mDataFile.getAbsolutePath(), 3);
                        }
                    }
                    break;
                case 1:
                    upLoadFile(backString, 2);
                    break;
                case 2:
                    if (mDataFile == null) {
                        submitData();
                    } else {
                        upLoadFile(mDataFile.getAbsolutePath(), 3);
                    }
                    break;
                case 3:
                    submitData();
                    break;
                default:
                    // Reached by the -1 sent from a failed upload, which stops the chain and
                    // closes the dialog opened by checkNull.
                    LodDialogClass.closeCustomCircleProgressDialog();
                    ToastUtils.showShort(BaseApplication.getInstance(), "上传文件出错,请稍后重试");
                    break;
            }
        }
    };
    /**
     * Null until a data picture is picked under CODE_USER_DATA; null means the chain skips upload
     * 3.
     */
    private File mDataFile;
    /**
     * The three URLs are set only by upload callbacks; submitData sends each one only when it is
     * non-empty.
     */
    private String frontUrl;
    private String backUrl;
    private String dataUrl;
    /**
     * Local paths of the ID pictures, set either from a gallery result or just before the camera
     * is launched.
     */
    private String frontString;
    private String backString;

    @Override
    protected void initView() {
        topBarActivityRzCoach.setTitle("教练员认证");
        topBarActivityRzCoach.setIsShowBac(true);
    }

    @Override
    protected void initData() {
        // Created here, so submitData depends on initData having run.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    }

    @Override
    protected void bindListener() {
        // Calling the inland tab handler sets the initial tab state, so the screen opens in inland
        // mode.
        onTvActivityRZCoachInLandClicked();
    }

    @OnClick(R.id.tv_activityRZCoach_inLand)
    public void onTvActivityRZCoachInLandClicked() {
        isInLand = true;
        checkInLand(true);
        checkOutLand(false);
        // Must run after checkInLand, because checkInLand always hides this group.
        gpActivityRZCoachUploadUserPic.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_activityRZCoach_outLand)
    public void onTvActivityRZCoachOutLandClicked() {
        isInLand = false;
        checkInLand(false);
        checkOutLand(true);
        gpActivityRZCoachUploadUserPic.setVisibility(View.GONE);
    }

    private void checkOutLand(boolean isCheck) {
        if (isCheck) {
            tvActivityRZCoachOutLand.setTextColor(getResources().getColor(R.color.color_e60012));
            vActivityRZCoachOutLand.setVisibility(View.VISIBLE);
        } else {
            tvActivityRZCoachOutLand.setTextColor(getResources().getColor(R.color.black));
            vActivityRZCoachOutLand.setVisibility(View.GONE);
        }
    }

    private void checkInLand(boolean isCheck) {
        if (isCheck) {
            tvActivityRZCoachInLand.setTextColor(getResources().getColor(R.color.color_e60012));
            vActivityRZCoachInLand.setVisibility(View.VISIBLE);
        } else {
            tvActivityRZCoachInLand.setTextColor(getResources().getColor(R.color.black));
            vActivityRZCoachInLand.setVisibility(View.GONE);
        }
        // Hides the group on every call, whatever isCheck is; only the inland tab handler shows it
        // again afterwards.
        gpActivityRZCoachUploadUserPic.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_activityRZCoach)
    public void onBtnActivityRZCoachClicked() {
        checkNull();
    }

    /**
     * All field values are read first; then the checks run in order, and the first one that fails
     * shows a toast and returns before anything is uploaded.
     */
    private void checkNull() {
        mCardNum = edtActivityRZCoachCardNum.getText().toString();
        mCoachName = edtActivityRZCoachName.getText().toString();
        mPhoneNum = edtActivityRZCoachPhoneNum.getText().toString();
        mName = edtActivityRZCoachName1.getText().toString();
        mAge = edtActivityRZCoachAge.getText().toString();
        mArea = edtActivityRZCoachArea.getText().toString();
        // Name, area and unit name are trimmed before the empty check, so blanks alone fail; age
        // and phone are not trimmed.
        if (TextUtils.isEmpty(mName.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputRealName);
            return;
        }
        if (TextUtils.isEmpty(mAge)) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputAge);
            return;
        }
        if (TextUtils.isEmpty(mArea.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputArea);
            return;
        }
        if (TextUtils.isEmpty(mCoachName.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputDanWeiName);
            return;
        }
        if (TextUtils.isEmpty(mPhoneNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputPhoneNum);
            return;
        } else if (mPhoneNum.length() != 11) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.phoneNumNotFit);
            return;
        }
        if (TextUtils.isEmpty(mCardNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.inputCardNum);
            return;
        } else if (isInLand && !RegexUtils.isIdCard(mCardNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(), R.string.IDCardNumNotFit);
            return;
        }
        // The user photo is required in both modes.
        if (mUserFile == null) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请上传照片");
            return;
        }
        // Paths are checked with checkFile, so a path that was stored but points to no file, or to
        // an empty one, counts as missing.
        if (isInLand && (!checkFile(frontString))) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请上传身份正面");
            return;
        }
        if (isInLand && (!checkFile(backString))) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请上传身份反面");
            return;
        }
        // The dialog opened here stays up until the handler default case, onSuccess, onError or
        // onNetError closes it.
        closeKeyboard();
        LodDialogClass.showCustomCircleProgressDialog(this);
        uploadImages();
    }

    /**
     * Both branches upload the user photo as position 0; they differ only in the type sent later.
     */
    private void uploadImages() {
        if (isInLand) {
            mType = "2";
            upLoadFile(mUserFile.getAbsolutePath(), 0);
        } else {
            mType = "3";
            upLoadFile(mUserFile.getAbsolutePath(), 0);
        }
    }


    /**
     * position tags which slot the upload fills. The success callback stores the URL in that slot
     * and sends a handler message with the same number, which chains the next step.
     */
    private void upLoadFile(String filePath, final int position) {
        UpLoadFileManager.upLoadFile(this, filePath,
                new UpLoadFileManager.QiNiuUpLoadInterface() {
                    @Override
                    public void toGetUrl(String url, String key, String hash) {
                        // The handler is null after onDestroy, so uploads finishing after the
                        // screen closes are dropped.
                        if (mHandlerImages == null) {
                            return;
                        }
                        switch (position) {
                            case 0:
                                userImageUrl = url;
                                mHandlerImages.sendEmptyMessage(0);
                                break;
                            case 1:
                                frontUrl = url;
                                mHandlerImages.sendEmptyMessage(1);
                                break;
                            case 2:
                                backUrl = url;
                                mHandlerImages.sendEmptyMessage(2);
                                break;
                            case 3:
                                dataUrl = url;
                                mHandlerImages.sendEmptyMessage(3);
                                break;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (mHandlerImages != null) {
                            mHandlerImages.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void filePercent(double v) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandlerImages != null) {
            mHandlerImages.removeCallbacksAndMessages(null);
            mHandlerImages = null;
        }
    }

    /**
     * Example: an inland run with a man selected and no data picture sends type "2", sex "1" and
     * both ID image URLs, but no relativeInfomation.
     */
    private void submitData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("name", mName);
        // Sex is "1" only when the man button is checked; any other state, including neither
        // checked, sends "2".
        params.put("sex", rbActivityRZCoachMan.isChecked() ? "1" : "2");
        params.put("phone", mPhoneNum);
        params.put("idCard", mCardNum);
        params.put("department", mCoachName);
        params.put("certificatesUrl", userImageUrl);
        params.put("age", mAge);
        params.put("address", mArea);
        if (!TextUtils.isEmpty(dataUrl)) {
            params.put("relativeInfomation", dataUrl);
        }
        if (!TextUtils.isEmpty(frontUrl)) {
            params.put("idcardImgFront", frontUrl);
        }
        if (!TextUtils.isEmpty(backUrl)) {
            params.put("idcardImgBack", backUrl);
        }
        // 207 is the request code passed to the presenter; the reply arrives in onSuccess, onError
        // or onNetError.
        mPresenter.initData("https://api.handball-app.example/handball_training_api/growth/insertPeopleAuthentication.do", params, String.class, 207, null);
    }


    @OnClick({R.id.tv_activityRZCoach_uploadUserPic, R.id.iv_activityRZCoach_uploadUserPic})
    public void chooseUserPic() {
        closeKeyboard();
        // The picked or taken photo comes back in onActivityResult as CODE_USER_PIC and is stored
        // in mUserFile.
        ImageOptionUtils.takeOrChoosePhoto(this, CODE_USER_PIC);
    }

    @OnClick({R.id.tv_activityRZCoach_uploadData, R.id.iv_activityRZCoach_uploadData})
    public void chooseUserData() {
        closeKeyboard();
        ImageOptionUtils.takeOrChoosePhoto(this, CODE_USER_DATA);
    }

    /**
     * Only these three fields are hidden from the keyboard; age, area and the other name field are
     * not passed.
     */
    private void closeKeyboard() {
        KeyBoardUtils.closeKeybord(edtActivityRZCoachCardNum, this);
        KeyBoardUtils.closeKeybord(edtActivityRZCoachName, this);
        KeyBoardUtils.closeKeybord(edtActivityRZCoachPhoneNum, this);
    }

    @OnClick({R.id.v_activityRZCoach_userCard1, R.id.iv_activityRZCoach_userCard1, R.id.tv_activityRZCoach_userCard1})
    public void chooseCard1() {
        closeKeyboard();
        // The listener passed here opens the imported CameraActivity for an ID front capture, and
        // its result returns as CODE_USER_CAMREA1.
        ImageOptionUtils.takeOrChoosePhoto(this, CODE_USER_CARD1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CoachRZActivity.this, CameraActivity.class);
                // The output path is stored before launch, because the camera result case in
                // onActivityResult reads frontString rather than the returned Intent.
                frontString = ImageUtils.getMediaFile().getAbsolutePath();
                intent.putExtra("outputFilePath", frontString);
                intent.putExtra("contentType", "IDCardFront");
                ImageOptionUtils.dismiss();
                startActivityForResult(intent, CODE_USER_CAMREA1);
            }
        });

    }

    @OnClick({R.id.v_activityRZCoach_userCard2, R.id.iv_activityRZCoach_userCard2, R.id.tv_activityRZCoach_userCard2})
    public void chooseCard2() {
        closeKeyboard();
        ImageOptionUtils.takeOrChoosePhoto(this, CODE_USER_CARD2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CoachRZActivity.this, CameraActivity.class);
                // Same as the front side: backString is stored before launch and read back under
                // CODE_USER_CAMREA2.
                backString = ImageUtils.getMediaFile().getAbsolutePath();
                intent.putExtra("outputFilePath", backString);
                intent.putExtra("contentType", "IDCardBack");
                ImageOptionUtils.dismiss();
                startActivityForResult(intent, CODE_USER_CAMREA2);
            }
        });
    }

    /**
     * Any result other than RESULT_OK is ignored, so cancelling keeps the earlier selection and
     * preview.
     */
    @RequiresApi(api = 19)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_USER_PIC:
                // Assumes the picker returns a file; the preview method then reads its absolute
                // path.
                mUserFile = ImageOptionUtils.getPhotoFromResult(CoachRZActivity.this, data);
                loadCardUserPic();
                break;
            // The camera cases only refresh the preview, since the paths were set when the camera
            // was launched.
            case CODE_USER_CAMREA1:
                loadCard1();
                break;
            case CODE_USER_CAMREA2:
                loadCard2();
                break;
            // A gallery pick replaces any earlier camera path for the same side.
            case CODE_USER_CARD1:
                frontString = ImageOptionUtils.getPhotoFromResult(this, data).getAbsolutePath();
                loadCard1();
                break;
            case CODE_USER_CARD2:
                backString = ImageOptionUtils.getPhotoFromResult(CoachRZActivity.this, data).getAbsolutePath();
                loadCard2();
                break;
            case CODE_USER_DATA:
                mDataFile = ImageOptionUtils.getPhotoFromResult(CoachRZActivity.this, data);
                loadUserData();
                break;
        }
    }

    private void loadUserData() {
        // Shows the data picture with 3dp rounded corners and hides the upload label.
        ImageUtils.loadRoundRecImage(this, mDataFile.getAbsolutePath(), ScreenUtils.dpToPx(3), ivActivityRZCoachUploadData);
        tvActivityRZCoachUploadData.setVisibility(View.GONE);
    }

    private void loadCardUserPic() {
        // Hides the label and hint so that only the chosen photo shows.
        tvActivityRZCoachUploadUserPic.setVisibility(View.GONE);
        tvActivityRZCoachUserPicHint.setVisibility(View.GONE);
        ImageUtils.loadRoundRecImage(CoachRZActivity.this, mUserFile.getAbsolutePath(), ScreenUtils.dpToPx(3), ivActivityRZCoachUploadUserPic);
    }

    private void loadCard2() {
        ImageUtils.loadNormalImage(CoachRZActivity.this, backString, ivActivityRZCoachUserCard2);
    }

    private void loadCard1() {
        ImageUtils.loadNormalImage(CoachRZActivity.this, frontString, ivActivityRZCoachUserCard1);
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), "提交成功");
        CPRZEvent rZEvent = new CPRZEvent();
        rZEvent.setType(1);
        EventBus.getDefault().post(rZEvent);
        finish();
    }

    @Override
    public void onError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    /**
     * Example: null or "" returns false; an existing file of 0 bytes also returns false, and only
     * an existing non-empty file returns true.
     */
    private boolean checkFile(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        File f1 = new File(file);
        return f1.exists() && f1.length() > 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_rz;
    }
}
