/*
 * Shows the web page named by the "links" intent extra in an X5 web view, and the toolbar title
 * follows the page's own title. initView wires up the view, the JavaScript bridge and both
 * clients. initData then loads the link with the user id added as a query parameter, so initView
 * must run first. Script in the page can call the bridge, registered as "Android", to get the
 * user's id, nickname and phone as JSON.
 */
package com.valsato.handball.moudule.news.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class AdvertisActivityH5 extends BaseEmptyActivity {
    private X5WebView x5WebView;
    private TopTitleBar toolbar;
    private Intent intent;
    private String linkurl;
    private String title;
    private String content = "";

    //   分享的数据
    int isShare ;  //是否分享
    String shareTitle ;  //分享标题
    String sharePic ;  //分享图片
    private String defaultpicurl;
    String URL_Advertis;
    // The page now shown, set as it starts loading; the bridge answers only the link's own host.
    private volatile String pageUrl;
    @Override
    protected void initView() {
        intent = getIntent();
        x5WebView = findViewById(R.id.full_web_webview);
        // The link comes only from the launching intent; both the loaded URL and the host check in
        // getUserInfo are based on it.
        URL_Advertis = intent.getStringExtra("links");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setIsShowBac(true);
        setSupportActionBar(toolbar);
        // Registered before any load, so the first page can already reach the bridge as
        // window.Android.
        x5WebView.addJavascriptInterface(new WebTOANDROIDInterface(), "Android");
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Updated at each navigation start, so getUserInfo checks the page now loading
                // rather than the original link.
                pageUrl = s;
            }
        });
        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                toolbar.setTitle(s);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any shared circular progress dialog still showing once this screen is in the
        // foreground.
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    public class WebTOANDROIDInterface {
        @JavascriptInterface //JS中调用Android
        public void goHtml5(String[] obj) {
        }

        @JavascriptInterface //JS中调用Android
        public String getUserInfo() {
            String host = Uri.parse(URL_Advertis).getHost();
            // Only hosts are compared, not scheme, port or path: a link on host a and a page
            // anywhere on host a pass, while a page on host b gets null.
            if (host == null || pageUrl == null || !host.equals(Uri.parse(pageUrl).getHost())) {
                return null;
            }
            UserInfoEntity info = new UserInfoEntity();
            info.setUserid(UserPropertyUtils.getUid());
            info.setName(UserPropertyUtils.getNikename(AdvertisActivityH5.this));
            info.setPhone(UserPropertyUtils.getPhone(AdvertisActivityH5.this));

            // Serialised with fastjson, so the page receives a JSON string it must parse itself.
            return JSONObject.toJSONString(info);
        }
    }

    private void shareH5() {
        linkurl = StringUtils.formatImageUrl(URL_Advertis);
        title = shareTitle;
        defaultpicurl = StringUtils.formatImageUrl(sharePic);

        if (content.equals("")) {
            content = "SportsHub";
        }

    }


    @Override
    protected void initData() {
        String url;
        // Picks the separator: page?x=1 becomes page?x=1&userid=42, while page becomes
        // page?userid=42.
        if (URL_Advertis.contains("?")) {

            url = (URL_Advertis+"&userid="+ UserPropertyUtils.getUid(this));
        } else {
            url = URL_Advertis+"?userid="+ UserPropertyUtils.getUid(this);
        }
        LOG.e("URL_Advertis======" + url);
        x5WebView.loadUrl(url);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the web view once the activity is torn down.
        x5WebView.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertis_h5;
    }


    @Override
    protected void bindListener() {

    }
}
