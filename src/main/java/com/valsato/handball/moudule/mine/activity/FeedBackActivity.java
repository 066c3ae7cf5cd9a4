/*
 * Sends free-text feedback through a general-purpose presenter and closes the screen when it
 * succeeds. On submit, the trimmed text must be 1 to 199 characters long. Text in that range goes
 * to the presenter as a single "content" parameter together with the endpoint and request code
 * 207; any other length gets the same prompt toast. All three callbacks close the progress dialog
 * and show a toast, but only onSuccess finishes the activity.
 */
package com.valsato.handball.moudule.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.feedback_btn_submit)
    Button feedbackBtnSubmit;
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;

    /**
     * Created in initData rather than initView, so it exists only once initData has run.
     */
    private BaseApiVersionPresenter mPresenter;
    private String content;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        toolbar.setTitle(R.string.feedback);
        toolbar.setIsShowBac(true);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimaryDark), 0);
    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
    }

    @Override
    protected void bindListener() {
        feedbackBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = etFeedbackContent.getText().toString().trim();
                // An empty string after trimming and any text of 200 or more characters both fail:
                // 199 characters are sent, 200 are not.
                if (content.length() > 0 && content.length() < 200) {
                    String url = "http://api.sports-league.example/handball_api/login/feedBack.do";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("content", content);
                    mPresenter.initData(url, params, null, 207, null);
                } else {
                    ToastUtils.showShort(FeedBackActivity.this, "请输入反馈内容！");
                }
            }
        });
    }

    /**
     * Shows the server's message and then closes the screen.
     */
    @Override
    public void onSuccess(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), response.getMsg());
        finish();
    }

    @Override
    public void onError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), response.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), "网络异常");
    }
}
