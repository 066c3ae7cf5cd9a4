/*
 * Shows one remote page in a WebView, chosen by the "LoadUrl" and "id" intent extras. initView
 * reads the extras, turns on zoom, wide viewport and JavaScript, and installs both clients.
 * initData then loads LoadUrl with the signed-in user's id appended as the userid query parameter,
 * so it depends on initView having set LoadUrl first. The id picks a fixed toolbar title and, for
 * 2, a larger text zoom. MyWebClient keeps each followed link inside this view and shows a
 * progress dialog while a page loads.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class RegistInfoActivityH5 extends BaseEmptyActivity {

    private String LoadUrl;
    private Intent intent;
    private int id;
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.wv_regist_info)
    WebView wvRegistInfo;
    private MyWebClient webClient;
    private WebSettings webSettings;

    @Override
    protected void initView() {

        intent = getIntent();
        if (intent != null) {
            LoadUrl = intent.getStringExtra("LoadUrl");
            // A missing id becomes -1, which matches neither the zoom branch nor the title
            // branches, so the page keeps its default text size and the toolbar title is never set
            // here.
            id = intent.getIntExtra("id", -1);
        }
        toolbar.setIsShowBac(true);

        webClient = new MyWebClient();
        wvRegistInfo.setWebViewClient(webClient);
        webSettings = wvRegistInfo.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        if (id == 2) {
            // Text zoom is a percentage, so 250 renders the privacy page text at two and a half
            // times normal size.
            wvRegistInfo.getSettings().setTextZoom(250);
        }

        //隐藏WebView的竖直滚动条
        wvRegistInfo.setVerticalScrollBarEnabled(false);

        // The title the page reports is ignored; each received title only triggers setting the
        // fixed title for id 1 or 2, and any other id leaves the toolbar title untouched.
        wvRegistInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (id == 1) {
                    toolbar.setTitle("中国手球协会用户协议");
                } else if (id == 2) {
                    toolbar.setTitle("中国手球协会隐私协议");
                }
            }
        });
    }

    @Override
    protected void initData() {

        // For a LoadUrl of ".../page.html" and a uid of 42 this gives ".../page.html?userid=42".
        final String url = LoadUrl + "?userid=" + UserPropertyUtils.getUid(this);
        LOG.e("URL_注册说明======" + url);
        wvRegistInfo.loadUrl(url);

    }

    @Override
    protected void bindListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_info_h5;
    }


    /**
     * Every navigation is reloaded in this same WebView, and the shared progress dialog opens on
     * each page start and closes on that page's finish.
     */
    private class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView that the app handled the URL itself, so no outside
            // browser is asked to open it.
            return true; //消耗点击事件
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LodDialogClass.showCustomCircleProgressDialog(RegistInfoActivityH5.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LodDialogClass.closeCustomCircleProgressDialog();
        }
    }
}
