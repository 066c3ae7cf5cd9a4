package com.valsato.handball.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.constants.SidebarUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;

/**
 * The image-code (captcha) step before an SMS code is sent. The image comes from getvalidate.do
 * for this phone number (its data is the PNG, Base64-encoded); each changeCode loads a new one.
 * The code typed in goes to the IImageCode callback; the caller dismisses the dialog once the SMS
 * is sent and calls changeCode when the server refuses.
 */
public class IvCodeDialog extends Dialog {

    @BindView(R.id.tv_codeTitle)
    TextView tvCodeTitle;
    @BindView(R.id.tv_codeHint)
    TextView tvCodeHint;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.viewlin)
    View viewlin;
    @BindView(R.id.cancel_dialog)
    Button cancelDialog;
    @BindView(R.id.ok_dialog)
    Button okDialog;
    @BindView(R.id.ll_button)
    LinearLayout llButton;

    private String mPhone;
    private IImageCode mImageCode;

    public IvCodeDialog(Context context, String phone) {
        super(context, R.style.dialog_untran);
        mPhone = phone;
        setContentView(R.layout.dialog_iv_code);
        ButterKnife.bind(this);
        // The first image is loaded as soon as the dialog is built, before it is shown.
        changeCode();
    }

    public void setImageCode(IImageCode imageCode) {
        mImageCode = imageCode;
    }

    /**
     * Clears the input and loads a new image code; a failed load shows the server's message.
     */
    @OnClick({R.id.ivCode, R.id.tv_changeCode})
    public void changeCode() {
        // The old input and hint are cleared first, so a code or error does not outlast its image.
        edtCode.setText("");
        tvCodeHint.setText("");
        HttpBean httpBean = new HttpBean.Builder<String>()
                .setUrl(SidebarUrls.URL_IMAGE_CODE)
                .setaClass(String.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("phone", mPhone)
                .build();
        // Nothing is shown while loading; the old image stays until the new one arrives.
        HttpExecutor.execute(httpBean, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                // Base64.decode throws IllegalArgumentException on bad Base64. decodeByteArray
                // returns null for bytes that are not an image, and setImageBitmap(null) leaves
                // the view empty.
                byte[] png = Base64.decode(responseBean.getData(), Base64.DEFAULT);
                ivCode.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
            }

            @Override
            public void onError(ResponseBean responseBean) {
                // Both error paths show the server's message under the image.
                tvCodeHint.setText(responseBean.getMsg());
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                tvCodeHint.setText(responseBean.getMsg());
            }
        });
    }

    @OnClick(R.id.cancel_dialog)
    public void onCancelDialogClicked() {
        dismiss();
    }

    @OnClick(R.id.ok_dialog)
    public void onOkDialogClicked() {
        String code = edtCode.getText().toString().trim();
        // An empty code only sets the hint; the callback is not called.
        if (TextUtils.isEmpty(code)) {
            tvCodeHint.setText("请输入图形验证码");
            return;
        }
        if (mImageCode != null) {
            // The dialog stays open after this: the caller dismisses it or calls changeCode.
            mImageCode.onImageCode(code);
        }
    }

    public interface IImageCode {
        void onImageCode(String imgCode);
    }
}
