/*
 * Collects an applicant's name, phone and address and submits them as an application for the
 * certificate whose id arrives in the Intent. initData reads that id and creates the presenter,
 * which the button handler then uses. The handler checks the three fields, sends them with the id,
 * and shows a progress dialog. On success the screen shows the server message, posts an
 * EventbusCertifiEntity on the default EventBus, and closes. On an error it only shows a message
 * and keeps the form open.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.certificate.entity.CertificateEntity;
import com.valsato.handball.moudule.certificate.entity.EventbusCertifiEntity;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubmitInfoActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.tv_applicantName)
    EditText tvApplicantName;
    @BindView(R.id.tv_applicant_type)
    TextView tvApplicantType;
    @BindView(R.id.tv_applicantPhone)
    EditText tvApplicantPhone;
    @BindView(R.id.tv_applicantAddress)
    EditText tvApplicantAddress;
    @BindView(R.id.btn_certificate_request)
    Button btnCertificateRequest;
    private BaseApiVersionPresenter mPresenter;
    private WheelChooseUtils chooseYear;
    private String cardType;
    private int cardId;
    /**
     * Certificate id from the launching Intent, or -1 if the Intent has none; it is sent as acId.
     */
    private int id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_content;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("证书申请");
        toolbar.setIsShowBac(true);


    }

    @Override
    protected void initData() {
        // Both the id and the presenter set here are needed later by the submit handler.
        id = getIntent().getIntExtra("id", -1);

        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    }

    @Override
    protected void bindListener() {

    }


    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
        // The posted event has no fields, so a subscriber learns only that an application
        // succeeded.
        EventBus.getDefault().post(new EventbusCertifiEntity());
        // The screen closes only on success, so after onError or onNetError the typed values stay
        // in place for another try.
        finish();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), "网络异常,请查看网络连接");
    }


    @OnClick(R.id.btn_certificate_request)
    public void onViewClicked() {
        // Input is trimmed, so a field holding only spaces counts as empty.
        String name = tvApplicantName.getText().toString().trim();
        String phone = tvApplicantPhone.getText().toString().trim();
        String addres = tvApplicantAddress.getText().toString().trim();

        // The checks run in the order name, phone, address and stop at the first empty field, so
        // only one prompt appears and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "请输入申请人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入申请人电话");
            return;
        }
        if (TextUtils.isEmpty(addres)) {
            ToastUtils.showShort(this, "请输入申请人地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("address", addres);
        map.put("phone", phone);
        map.put("name", name);
        // The id is sent as a string, which gives "-1" when the Intent had no id.
        map.put("acId", "" + id);
        mPresenter.initData("http://api.handball.example/handball_api/certificate/applyCertificate.do", map, CertificateEntity.class,207,null);
        // Whichever of the three callbacks the presenter calls closes this dialog.
        LodDialogClass.showCustomCircleProgressDialog(this);

    }
}
