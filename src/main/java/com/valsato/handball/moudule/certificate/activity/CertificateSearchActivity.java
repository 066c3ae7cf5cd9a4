/*
 * Shows the certificate list returned by a search whose filters arrive in the launching Intent,
 * and sends each tapped row to another screen. initView reads pid, type and name from the Intent
 * and connects the RecyclerView adapter to mDataList. initData sends pid and name as request
 * parameters through the presenter and shows a progress dialog. The presenter answers through
 * onSuccess, onError or onNetError, and each of these closes that dialog. onSuccess adds the
 * results to the same list the adapter holds and switches the empty-state layout on or off.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.certificate.adapter.CertificateApdater;
import com.valsato.handball.moudule.certificate.entity.CertificateListEntity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateSearchActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.ls_cersearch_list)
    RecyclerView lsCersearch;
    @BindView(R.id.rl_layout_no_data_rootLayout)
    RelativeLayout rlLayoutNoDataRootLayout;
    private BaseApiVersionPresenter mPresenter;
    /**
     * The adapter holds this list by reference, so it is filled in place and never replaced; the
     * adapter shows new rows only after notifyDataSetChanged.
     */
    private List<CertificateListEntity> mDataList = new ArrayList<>();
    private CertificateApdater certificateApdater;
    /**
     * pid and type default to -1 when the Intent lacks them; type is passed to the adapter and
     * also decides which screen a tapped row opens.
     */
    private int pid,type;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_search;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("搜索结果");
        toolbar.setIsShowBac(true);

        // type has to be read before the adapter below is built, because it is passed to the
        // adapter's constructor.
        pid = getIntent().getIntExtra("pid",-1);
        type = getIntent().getIntExtra("type",-1);
        name = getIntent().getStringExtra("name");

        lsCersearch.setLayoutManager(new LinearLayoutManager(this));
        certificateApdater = new CertificateApdater(this, mDataList, new CertificateApdater.OnItemNewsClickListener() {
            @Override
            public void OnClick(int position) {
                // A row whose type field is the string "1" opens AuthenticationActivity with the
                // row id and this screen's type. Any other row opens SubmitInfoActivity when this
                // screen's type is 1; otherwise it opens ViewCertificateActivity with the row id,
                // and the row name as "text".
                if(mDataList.get(position).getType().equals("1")){
                    Intent intent = new Intent(CertificateSearchActivity.this,AuthenticationActivity.class);
                    intent.putExtra("id",mDataList.get(position).getId());
                    intent.putExtra("type",type);
                    startActivity(intent);
                }else {
                    // Example: a row of type "2" tapped on a screen launched with type 1 goes to
                    // SubmitInfoActivity; the same row with type 0 or the default -1 opens
                    // ViewCertificateActivity.
                    if(type == 1){
                        Intent intent = new Intent(CertificateSearchActivity.this,SubmitInfoActivity.class);
                        intent.putExtra("id",mDataList.get(position).getId());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(CertificateSearchActivity.this,ViewCertificateActivity.class);
                        intent.putExtra("id",mDataList.get(position).getId());
                        intent.putExtra("text",mDataList.get(position).getName());
                        startActivity(intent);

                    }

                }

            }
        },type);
        lsCersearch.setAdapter(certificateApdater);
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
        // Every value is sent as a string, so a missing pid is sent as "-1"; only page "1" is ever
        // requested.
        Map<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("pid",""+pid);
        map.put("pageNum","1");
       // The entity class tells the presenter how to parse the response, and the outcome comes
       // back through one of the three callbacks below.
       mPresenter.initData("http://api.handball.example/handball_api/certificate/queryCertificateList.do?", map, CertificateListEntity.class,255,null);
        // The dialog is shown after the request is issued, and every callback path closes it.
        LodDialogClass.showCustomCircleProgressDialog(this);

    }

    @Override
    protected void bindListener() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Results are added to the existing list rather than replacing it. An empty result leaves
        // the list empty, so the no-data layout is shown and the adapter is not notified.
        mDataList.addAll((Collection<? extends CertificateListEntity>) responseBean.pullData());
        if(mDataList != null && mDataList.size()>0){
            rlLayoutNoDataRootLayout.setVisibility(View.GONE);
            certificateApdater.notifyDataSetChanged();
        }else {
            rlLayoutNoDataRootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // A failed request leaves the list and the empty-state layout as they were and only shows
        // the server's message.
        ToastUtils.showShort(BaseApplication.getInstance(),responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
    }
}
