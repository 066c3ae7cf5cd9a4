/*
 * Lets the user view and edit their profile (avatar, nickname, sex, birthday, city and signature),
 * filling each field from UserPropertyUtils in initData and saving everything through one
 * presenter request in updateData. Row taps open helpers. The nickname screen returns through
 * onActivityResult with code 10086. The avatar row runs checkPermission, then a photo pick (3024),
 * a crop (REQUEST_CROP) and an upload whose URL is kept in imgurl. Sex, birthday and city are
 * picked in place. The presenter then calls onSuccess, onError or onNetError, and each of these
 * closes the progress dialog that updateData opened.
 */
package com.valsato.handball.moudule.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.constants.ConstantUtils;
import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageOptionUtils;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UpLoadFileManager;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 个人信息修改
 */

public class MyInfoActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.myInfo_iv_headImage)
    ImageView myInfoIvHeadImage;//头像
    @BindView(R.id.rela_myInfo_headImage)
    RelativeLayout relaMyInfoHeadImage;//头像栏
    @BindView(R.id.txt_myInfo_name)
    TextView txtMyInfoName;//昵称
    @BindView(R.id.rela_myInfo_name)
    RelativeLayout relaMyInfoName;//昵称栏
    @BindView(R.id.txt_myInfo_sex)
    TextView txtMyInfoSex;//性别
    @BindView(R.id.rela_myInfo_sex)
    RelativeLayout relaMyInfoSex;//性别栏
    @BindView(R.id.txt_myInfo_birth)
    TextView txtMyInfoBirth;//出生日期
    @BindView(R.id.rela_myInfo_birth)
    RelativeLayout relaMyInfoBirth;//出生日期栏
    @BindView(R.id.txt_myInfo_city)
    TextView txtMyInfoCity;//居住城市
    @BindView(R.id.rela_myInfo_city)
    RelativeLayout relaMyInfoCity;//居住城市栏
    @BindView(R.id.txt_mine_signature)
    TextView txtMineSignature;//个性签名
    @BindView(R.id.myInfo_et_signature)
    EditText myInfoEtSignature;
    @BindView(R.id.rela_myInfo_signature)
    RelativeLayout relaMyInfoSignature;//个性签名栏
    @BindView(R.id.activity_revise_user_info)
    LinearLayout activityReviseUserInfo;


    private PopupWindow popupWindow;
    /**
     * Created in initData, so updateData relies on initData having run before the save button is
     * tapped.
     */
    private BaseApiVersionPresenter mPresenter;
    /**
     * Stays null until an avatar upload succeeds; updateData sends headpic only when this holds
     * text, so an unchanged avatar is left out of the request.
     */
    private String imgurl;//图片链接
    Bitmap mBitmap;

    /**
     * Built together with the activity object and reused by the city row on every tap; the
     * birthday row creates its own instance each time instead.
     */
    WheelChooseUtils wheelChooseUtils = new WheelChooseUtils(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("基本资料");
        toolbar.setIsShowBac(true);
        toolbar.setRightText("保存");

    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);

        ImageUtils.loadCircleImage(this, UserPropertyUtils.getImageUrl(this), myInfoIvHeadImage, false);
        txtMyInfoName.setText(UserPropertyUtils.getNikename(this));
        // Any stored value other than 男, including an empty one, is shown as 女.
        txtMyInfoSex.setText(UserPropertyUtils.getSex(this).equals("男") ? "男" : "女");
        myInfoEtSignature.setText(UserPropertyUtils.getSignature(this));
        txtMyInfoBirth.setText(UserPropertyUtils.getBirthday(this));
        txtMyInfoCity.setText(UserPropertyUtils.getCity(context));
        // The cursor is moved to the end only when the saved signature has at most 20 characters.
        // For example, a 12-character signature gets selection (12, 12), while a 25-character one
        // keeps the default cursor position.
        if (UserPropertyUtils.getSignature(this).length() <= 20) {
            myInfoEtSignature.setSelection(UserPropertyUtils.getSignature(this).length(), UserPropertyUtils.getSignature(this).length());//将光标追踪到内容的最后
        }
        myInfoEtSignature.requestFocus();
    }

    @Override
    protected void bindListener() {
        //保存
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });

        //修改头像
        relaMyInfoHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard that the focused signature field may have opened before the
                // photo picker appears.
                imm.hideSoftInputFromWindow(relaMyInfoHeadImage.getWindowToken(), 0); //隐藏输入法
                //选择相册图片
                checkPermission();
            }
        });

        //昵称
        relaMyInfoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, UpdataNikeNameActivity.class);
                // Request code 10086 is matched in onActivityResult, which copies the returned
                // nickName extra into the name label.
                startActivityForResult(intent, 10086);
            }
        });

        //出生日期
        relaMyInfoBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(relaMyInfoBirth.getWindowToken(), 0); //隐藏输入法

                WheelChooseUtils wheelChooseUtils = new WheelChooseUtils(MyInfoActivity.this);
                wheelChooseUtils.showDatePickerView();
                wheelChooseUtils.getPickerText(new WheelChooseUtils.OnPickerText() {
                    @Override
                    public void setText(String pickerText, String province, String city, String area) {
                        // When the picker passes the string cancel, the label keeps its old date;
                        // both branches make the row clickable again.
                        if (pickerText.equals("cancel")) {
                            relaMyInfoBirth.setClickable(true);
                        } else {
                            txtMyInfoBirth.setText(pickerText);
                            relaMyInfoBirth.setClickable(true);
                        }
                    }
                });
            }
        });

        //居住城市
        relaMyInfoCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(relaMyInfoCity.getWindowToken(), 0); //隐藏输入法

                // Uses the shared field instance; only pickerText is shown, and the separate
                // province, city and area arguments are ignored.
                wheelChooseUtils.showAddressPickerView();
                wheelChooseUtils.getPickerText(new WheelChooseUtils.OnPickerText() {
                    @Override
                    public void setText(String pickerText, String province, String city, String area) {
                        if (pickerText.equals("cancel")) {
                            relaMyInfoCity.setClickable(true);
                        } else {
                            txtMyInfoCity.setText(pickerText);
                            relaMyInfoCity.setClickable(true);
                        }
                    }
                });

            }
        });

        //性别       genderType(1男，2女)
        relaMyInfoSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowSelectPopupWindow();
            }
        });


    }

    /**
     * Sends the edited profile as one form map. name is sent only when it differs from the stored
     * nickname, and headpic only after an upload. sex goes as 1 for 男 and 2 otherwise. birthday,
     * city and sign are always sent, read straight from the views even when unchanged. The
     * progress dialog shown first is closed by whichever presenter callback arrives.
     */
    private void updateData() {
        //更新
        LodDialogClass.showCustomCircleProgressDialog(context);
        Map<String, String> param = new HashMap<>();
        String nickName = txtMyInfoName.getText().toString();
        if (!nickName.equals(UserPropertyUtils.getNikename(this))) {
            param.put("name", nickName);
        }
        if (!TextUtils.isEmpty(imgurl)) {
            param.put("headpic", imgurl);//头像
        }
        if (txtMyInfoSex.getText().toString().equals("男")) {
            param.put("sex", "1");//性别
        } else {
            param.put("sex", "2");//性别
        }
        param.put("birthday", txtMyInfoBirth.getText().toString());//生日
        param.put("city", txtMyInfoCity.getText().toString());//城市
        param.put("sign", myInfoEtSignature.getText().toString());//签名

        // UserInfoEntity is the type the presenter parses the reply into; onSuccess later casts it
        // back out of responseBean.pullData().
        mPresenter.initData("http://api.ballclub.example/handball_api/login/updateUserDate.do", param, UserInfoEntity.class, 207, "1.0");
    }


    /**
     * Builds a new 320x100 dp popup on every call and dims the activity window to 0.8 while it
     * shows; the dismiss listener restores full alpha.
     */
    private void ShowSelectPopupWindow() {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_mine_choose_sex, null);
        RadioGroup rg_sex = (RadioGroup) view.findViewById(R.id.rg_sex);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ScreenUtils.dpToPx(320));
        popupWindow.setHeight(ScreenUtils.dpToPx(100));
        popupWindow.setFocusable(true);// 取得焦点
        // Focusable and outside-touchable, together with the background drawable set below, let a
        // tap outside close the popup, which also runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00);//透明色
        popupWindow.setBackgroundDrawable(dw);
        //设置popWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimationPreview);

        //关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        if (!popupWindow.isShowing()) {
            backgroundAlpha(0.8f);
            popupWindow.showAtLocation(activityReviseUserInfo, Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置
        } else {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }


        RadioButton radio_mine_nan = (RadioButton) view.findViewById(R.id.radio_mine_nan);
        RadioButton radio_mine_nv = (RadioButton) view.findViewById(R.id.radio_mine_nv);
        // Pre-checks the radio button matching the current label, so reopening the popup shows the
        // last choice even before it has been saved.
        if (txtMyInfoSex.getText().toString().equals("男")) {
            radio_mine_nan.setChecked(true);
            radio_mine_nv.setChecked(false);
        } else {
            radio_mine_nan.setChecked(false);
            radio_mine_nv.setChecked(true);
        }
        radio_mine_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires onDismiss, which resets the window alpha to 1, and then
                // the label is updated; the new value reaches the server only when the user saves.
                popupWindow.dismiss();
                txtMyInfoSex.setText("男");
            }
        });

        radio_mine_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                txtMyInfoSex.setText("女");
            }
        });

        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                }
            }
        });

    }


    /*
  设置添加屏幕的背景透明度
   */
    public void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the window attributes. Exactly 1 clears FLAG_DIM_BEHIND, and any
        // other value, such as 0.8 from the sex popup, sets it. setAttributes must come last,
        // because changing lp alone does not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        getWindow().setAttributes(lp);
    }


    //检查是否有权限<(￣︶￣)↗[GO!]
    private void checkPermission() {
        // Runtime checks apply only above API 22. Missing CAMERA and READ_EXTERNAL_STORAGE
        // permissions are collected and requested together under request code 0, and in that case
        // the picker is not opened here. When both are granted, or on older versions, the photo
        // picker starts with request code 3024.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //相机
            int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            //储存图片内容
            int readExternalStorage = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> requestNow = new ArrayList<>();
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestNow.add(Manifest.permission.CAMERA);
            }
            if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                requestNow.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (requestNow.size() > 0) {
                String[] temp = requestNow.toArray(new String[requestNow.size()]);
                requestPermissions(temp, 0);
            } else {//有权限了 直接跳转
                ImageOptionUtils.takeOrChoosePhoto(this, 3024);
            }
        } else {

            ImageOptionUtils.takeOrChoosePhoto(this, 3024);
        }
    }

    @Override
    protected void onActivityResult(int clickWitchBtn, int resultCode, Intent data) {
        super.onActivityResult(clickWitchBtn, resultCode, data);
        // Any cancelled or failed result is dropped before the switch, so data is read only for
        // RESULT_OK replies.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (clickWitchBtn) {
            case 3024:
                //选择图片完成，进行裁剪
                Uri imageUri = null;

                // On versions below KitKat, imageUri stays null, and that null is what is handed
                // to doCropPhoto.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    imageUri = Uri.fromFile(ImageOptionUtils.getPhotoFromResult(this, data));
                }
                ImageOptionUtils.doCropPhoto(this, imageUri);
                break;
            case ImageOptionUtils.REQUEST_CROP:
                // The cropped image is read back as a Bitmap from ImageOptionUtils rather than
                // from the result intent.
                mBitmap = ImageOptionUtils.getCroppedImage();//获取图片完成
                //上传七牛云
                File headDic = new File(ConstantUtils.headPath);
                // mkdir creates only the last directory of headPath, so its parent must already
                // exist.
                if (!headDic.exists()) {
                    headDic.mkdir();
                }
                //图片名字
                String imgPath = ConstantUtils.headPath + "/" + System.currentTimeMillis() + ".jpg";
                if (mBitmap != null) {
                    //压缩裁剪protrait
                    ImageOptionUtils.outPutBitmaoToFile(mBitmap, imgPath);
                    // Order matters here. The full bitmap is written first so that getSmallBitmap
                    // can read it from imgPath, and the reduced copy then overwrites the same
                    // file.
                    ImageOptionUtils.outPutBitmaoToFile(ImageOptionUtils.getSmallBitmap(imgPath), imgPath);


                }

                //开始上传七牛
                File file = new File(imgPath);
                file.mkdirs();

                LodDialogClass.showCustomCircleProgressDialog(this);
                // On success, the callback stores the returned URL in imgurl for the next save and
                // shows the new avatar. On success or error, it closes the dialog opened just
                // above.
                UpLoadFileManager.upLoadFile(this, file, new UpLoadFileManager.QiNiuUpLoadInterface() {
                    @Override
                    public void toGetUrl(String imageUrl, String key, String hash) {
                        Log.e("imgurl", imageUrl);
                        imgurl = imageUrl;
                        //更新头像
                        ImageUtils.loadCircleImage(MyInfoActivity.this, imgurl, myInfoIvHeadImage, false);
                        LodDialogClass.closeCustomCircleProgressDialog();

                    }

                    @Override
                    public void filePercent(double percent) {

                    }

                    @Override
                    public void onError(String error) {
                        Log.e("MyInfoActivity", "onError: =-----------" + error);
                        LodDialogClass.closeCustomCircleProgressDialog();
                        ToastUtils.showShort(MyInfoActivity.this, "头像上传失败，请稍后重试");
                    }
                });

                break;
            case 10086:
                //昵称修改完毕
                String editName = data.getStringExtra("nickName");
                txtMyInfoName.setText(editName);
                break;

            default:
        }


    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.updateUserInfo));
        //赋值
        UserInfoEntity userInfoEntity = (UserInfoEntity) responseBean.pullData();
        // Stores the server's copy of the profile locally, then posts a user-info-update ChatEvent
        // so EventBus subscribers can refresh before this screen closes.
        UserPropertyUtils.saveData(this, userInfoEntity);
        //发送修改推送
        ChatEvent chatEvent = new ChatEvent();
        chatEvent.setChatType(ChatEvent.TYPE_CHAT_UPDATE_USER_INFO);
        EventBus.getDefault().post(chatEvent);
        finish();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        // Shows the server's message; onNetError differs only in using a fixed network error
        // string.
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void onNetError() {
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
        LodDialogClass.closeCustomCircleProgressDialog();
    }
}
