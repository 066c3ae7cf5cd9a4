/*
 * Screen where the user picks a certificate type and enters a name, then opens the search screen.
 * Tapping the type label hides the keyboard and asks the presenter for the type list. The success
 * callback fills a one-column wheel picker, and picking an entry stores that entity and its name.
 * The search button sends the query only once both a type and a non-blank name are present. Every
 * presenter callback closes the progress dialog that the request opened.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.certificate.contract.QueryCertificateContract;
import com.valsato.handball.moudule.certificate.entity.CertificateQueryEntity;
import com.valsato.handball.moudule.certificate.model.QueryCertificateModel;
import com.valsato.handball.moudule.certificate.presenter.QueryCertificatePresenter;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyCertificateActivity extends BaseEmptyActivity implements QueryCertificateContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.btn_certificate_search)
    Button btnCertificateSearch;
    @BindView(R.id.tv_queryCentificate)
    TextView tvQueryCentificate;
    @BindView(R.id.et_queryName)
    EditText etQueryName;
    /**
     * Built in initData with this activity as the view, so presenter results come back through the
     * four callback methods below.
     */
    private QueryCertificatePresenter mPrsenter;
    /**
     * A new picker is made each time the type list loads successfully.
     */
    private WheelChooseUtils chooseYear;
    /**
     * Set only when the user picks an entry. The search handler treats an empty value as "no type
     * chosen".
     */
    private String typeName;
    /**
     * Set in the same step as typeName. So whenever typeName is non-empty this is non-null, and
     * the search handler can read its id and type.
     */
    private CertificateQueryEntity certificateQueryEntity;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_certificate;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("证书申请");
        toolbar.setIsShowBac(true);
    }

    @Override
    protected void initData() {
        mPrsenter = new QueryCertificatePresenter(this, new QueryCertificateModel());
    }

    @Override
    protected void bindListener() {
        btnCertificateSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that whitespace-only input counts as empty; for example "  " becomes
                // "" and is rejected.
                String name = etQueryName.getText().toString().trim();
                // The type is checked first, so when both fields are missing only the "choose a
                // type" toast appears.
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showShort(ApplyCertificateActivity.this, "请选择证件类型");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(ApplyCertificateActivity.this, "请输入查询的内容");
                    return;
                }
                // Passes the query text plus the id (as "pid") and type of the chosen entity to
                // CertificateSearchActivity.
                Intent intent = new Intent();
                intent.setClass(context, CertificateSearchActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("pid", certificateQueryEntity.getId());
                intent.putExtra("type", certificateQueryEntity.getType());
                startActivity(intent);
            }
        });



        tvQueryCentificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The keyboard is hidden before the progress dialog and picker appear.
                 hideInputKey();
                LodDialogClass.showCustomCircleProgressDialog(ApplyCertificateActivity.this);
                // The result arrives in getQueryCertificateSuccess or getQueryCertificateError,
                // and both close the dialog opened just above.
                mPrsenter.getQueryCertificate(0);
            }
        });
    }

    @Override
    public void getQueryCertificateSuccess(ResponseBean bean) {
        // The dialog is closed before the list is checked, so a null or empty result still
        // dismisses it.
        LodDialogClass.closeCustomCircleProgressDialog();
        // Unchecked cast: if pullData holds some other element type, the getName call below throws
        // ClassCastException.
        final List<CertificateQueryEntity> certificateList = (List<CertificateQueryEntity>) bean.pullData();

        List<String> listType = new ArrayList<>();
        // With a null or empty list no picker opens and no message shows, and any earlier
        // selection stays in place.
        if (certificateList != null && certificateList.size() > 0) {
            for (int i = 0; i < certificateList.size(); i++) {
                // The names are added in list order, so the picker position selects the matching
                // entity in certificateList.
                listType.add(certificateList.get(i).getName());
            }
            chooseYear = new WheelChooseUtils(this);
            chooseYear.showOneDataPickers(this, listType);
            chooseYear.setListener(new WheelChooseUtils.OnSelectListener() {
                @Override
                public void selectItem(int position) {
                    // The final list from this response is captured, so the position always
                    // indexes the list the picker was built from.
                    certificateQueryEntity = certificateList.get(position);
                    typeName = certificateQueryEntity.getName();
                    tvQueryCentificate.setText(typeName);
                }
            });
        }
    }

    private void hideInputKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the type label's window token to close the soft keyboard; 0 means no extra flags.
        imm.hideSoftInputFromWindow(tvQueryCentificate.getWindowToken(), 0);
    }

    @Override
    public void getQueryCertificateError(ResponseBean bean) {
        // The server message is shown with the application context, so the toast does not depend
        // on this activity.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

    @Override
    public void getQueryCertificateListSuccess(ResponseBean bean) {
        // The list callbacks only close the dialog; the result is not used here.
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void getQueryCertificateListError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }

}
