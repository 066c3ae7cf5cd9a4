package com.valsato.handball.moudule.national.activity;

import android.view.View;
import android.webkit.WebView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.ConstantUtils;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.WebViewUtils;

/**
 * A national team's roster page: the bundled H5 page "url" under the app's assets, with the base
 * H5 parameters and then "params" (an "&"-prefixed query part such as "&gender=1&classify=1")
 * as its query, under the title "title".
 */
public class NationalIntroNameActivity extends BaseEmptyActivity {

    private WebView webView;
    private TopTitleBar topBar;
    private String url;
    private String params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_teenscolleaguedetails;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topBar_elegantdemernour);
        webView = findViewById(R.id.webview_club_details);
        topBar.setIsShowBac(true);
        WebViewUtils.initWebViewSetting(webView, null);
        // The extras are read here, so initData, which uses them, must run after initView.
        url = getIntent().getStringExtra("url");
        params = getIntent().getStringExtra("params");
        topBar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        // Builds base + url + base params + params. For example, url "a.html" with params
        // "&gender=1" appends "&gender=1" after the base parameters. A missing extra is appended
        // as the text "null".
        webView.loadUrl(ConstantUtils.BASE_URL_H5 + url + ConstantUtils.GetBASEParamsH5(context) + params);
    }

    @Override
    protected void bindListener() {
        // The back arrow only finishes this activity.
        topBar.setBacOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
