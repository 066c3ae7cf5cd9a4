/*
 * Identity check before a certificate is claimed or viewed. initData reads the certificate id and
 * page type from the intent, registers for EventBus, and creates the presenter. Tapping the type
 * label loads the "CARDTYPE" list into a wheel picker; picking an entry records the type name and
 * id. The request button validates both inputs and sends the card number with the type id and
 * certificate id. On success the activity opens SubmitInfoActivity when type is 1 and
 * ViewCertificateActivity otherwise. Any EventbusCertifiEntity posted while the screen is
 * registered finishes it.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.certificate.contract.AuthenticationContract;
import com.valsato.handball.moudule.certificate.entity.AuthenticationCardEntity;
import com.valsato.handball.moudule.certificate.entity.EventbusCertifiEntity;
import com.valsato.handball.moudule.certificate.model.AuthenticationModel;
import com.valsato.handball.moudule.certificate.presenter.AuthenticationPresenter;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申领证书的身份验证
 */
public class AuthenticationActivity extends BaseEmptyActivity implements AuthenticationContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.tv_queryCentificate)
    TextView tvQueryCentificate;
    @BindView(R.id.tv_certificatetype)
    TextView tvCertificatetype;
    @BindView(R.id.tv_queryCentificateNumber)
    EditText tvQueryCentificateNumber;
    @BindView(R.id.tv_certificatenum_type)
    TextView tvCertificatenumType;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.btn_certificate_request)
    Button btnCertificateRequest;
    /**
     * Set only by the picker; an empty value blocks the request button.
     */
    private String cardType;
    private WheelChooseUtils chooseYear;
    private AuthenticationPresenter mPresenter;
    private int id; //当前证书的ID
    private int type; //当前页面跳转类型 1：申领：2查看
    private int cardId;//证件类型Id
    private AuthenticationCardEntity authenticationCardEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("身份验证");
        toolbar.setIsShowBac(true);
    }

    @Override
    protected void initData() {
        // Required for getCloseMessage to receive events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Stays -1 when the extra is missing. It is passed unchanged to the check call and to
        // whichever screen opens next.
        id = getIntent().getIntExtra("id", -1);
        // Any value other than 1, including the -1 default, leads to ViewCertificateActivity after
        // a successful check.
        type = getIntent().getIntExtra("type", -1);
        mPresenter = new AuthenticationPresenter(this, new AuthenticationModel());
    }

    @Override
    protected void bindListener() {

    }


    /**
     * Both ids reach this method through the debounced listeners set up in the binding class.
     */
    @OnClick({R.id.tv_queryCentificate, R.id.btn_certificate_request})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_queryCentificate:
                LodDialogClass.showCustomCircleProgressDialog(this);
                // The result comes back in getQueryCertificateSuccess or getQueryCertificateError,
                // and both close the dialog opened just above.
                mPresenter.getQueryCertificate("CARDTYPE");
                break;
            case R.id.btn_certificate_request:
                // Trimmed, so a number made only of spaces is rejected as empty.
                String cardNum = tvQueryCentificateNumber.getText().toString().trim();
                // The type is checked before the number, so only one toast shows even if both are
                // missing.
                if (TextUtils.isEmpty(cardType)) {
                    ToastUtils.showShort(this, "请选择证件类型");
                    return;
                }
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtils.showShort(this, "请输入证件号码");
                    return;
                }
                //验证证件号码
                mPresenter.getCheckCardMs(cardNum, cardId, id);
                // Closed by either getCheckCardMs callback.
                LodDialogClass.showCustomCircleProgressDialog(this);
                break;
        }
    }

    @Override
    public void getQueryCertificateSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Unchecked cast. Only null is screened out: an empty list still opens a picker that has
        // no entries.
        final List<AuthenticationCardEntity> cardEntity = (List<AuthenticationCardEntity>) bean.pullData();
        if (cardEntity != null) {
            List<String> listType = new ArrayList<>();
            for (int i = 0; i < cardEntity.size(); i++) {
                listType.add(cardEntity.get(i).getName());
            }
            chooseYear = new WheelChooseUtils(this);
            chooseYear.showOneDataPickers(this, listType);
            chooseYear.setListener(new WheelChooseUtils.OnSelectListener() {
                @Override
                public void selectItem(int position) {
                    // The type name and type id come from the same entity, so the id sent with the
                    // request matches the label shown.
                    authenticationCardEntity = cardEntity.get(position);
                    cardType = authenticationCardEntity.getName();
                    cardId = authenticationCardEntity.getId();
                    tvQueryCentificate.setText(cardType);
                }
            });
        }
    }

    @Override
    public void getQueryCertificateError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

    //验证成功回调
    @Override
    public void getCheckCardMsSuccess(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // For example, type 1 from the intent opens SubmitInfoActivity, while type 2 or the -1
        // default opens ViewCertificateActivity.
        if (type == 1) {
            // Only the certificate id is forwarded; the card number and type id stay here.
            Intent intent = new Intent(context, SubmitInfoActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ViewCertificateActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void getCheckCardMsError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering close events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the UI thread, so finish runs there. The event's contents are ignored, so
     * any post of this type closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCloseMessage(EventbusCertifiEntity eventbusCertifiEntity) {
        finish();
    }
}
