/*
 * Shows a web page in a screen with a title bar and a back button. The page path, extra query text
 * and title come from the launching intent. initView sets up the WebView and the title and stores
 * the intent extras; url and params stay null until it has run. initData loads the page, and
 * bindListener makes the back button finish the screen.
 */
package com.valsato.handball.moudule.teens.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.constants.ConstantUtils;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.WebViewUtils;

public class TeensColleagueWebViewActivity extends BaseEmptyActivity {


    @BindView(R.id.webview_club_details)
    WebView webviewClubDetails;
    @BindView(R.id.topBar_elegantdemernour)
    TopTitleBar topBarElegantdemernour;
    private String url;
    private String params;
    private String title;

    @Override
    protected void initView() {
        topBarElegantdemernour.setIsShowBac(true);
        WebViewUtils.initWebViewSetting(webviewClubDetails, null);
        webviewClubDetails.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webviewClubDetails.requestFocus();
        url = getIntent().getStringExtra("url");
        params = getIntent().getStringExtra("params");
        title = getIntent().getStringExtra("title");
        topBarElegantdemernour.setTitle(title);
    }

    @Override
    protected void initData() {
        // Builds the address by plain concatenation in this order: the base H5 address, url, the
        // shared H5 parameters for this context, then params. No separators are added, so each
        // part must carry its own.
        webviewClubDetails.loadUrl(ConstantUtils.BASE_URL_H5 + url + ConstantUtils.GetBASEParamsH5(context) + params);
    }

    @Override
    protected void bindListener() {
        topBarElegantdemernour.setBacOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_teenscolleaguedetails;
    }
}
