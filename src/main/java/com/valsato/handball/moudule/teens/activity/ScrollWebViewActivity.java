package com.valsato.handball.moudule.teens.activity;

import android.view.View;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.ConstantUtils;
import com.valsato.handball.view.ScrollWebView;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.WebViewUtils;

/**
 * A local H5 page in a ScrollWebView (the national team's intro page): the extras url (a path
 * under the app's H5 assets), params (further query parts, starting with "&") and title.
 */
public class ScrollWebViewActivity extends BaseEmptyActivity {

    private TopTitleBar toolbar;
    private ScrollWebView scrollWebView;
    private String url;
    private String params;

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        scrollWebView = findViewById(R.id.scroll_webview);
        toolbar.setIsShowBac(true);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        WebViewUtils.initWebViewSetting(scrollWebView, null);
        // With outside-overlay the scroll bars are drawn over the content at the view's edge and
        // take no room from the page.
        scrollWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        url = getIntent().getStringExtra("url");
        params = getIntent().getStringExtra("params");
    }

    /**
     * The URL is base + url + base query + params, in that order. A missing extra is joined in as
     * the text "null".
     */
    @Override
    protected void initData() {
        // params starts with "&", so it follows the base parameters' query.
        scrollWebView.loadUrl(ConstantUtils.BASE_URL_H5 + url + ConstantUtils.GetBASEParamsH5(context) + params);
    }

    @Override
    protected void bindListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_web_view;
    }
}
