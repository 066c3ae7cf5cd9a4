/*
 * Shows a message's detail page in a WebView below a titled toolbar with a back control. initView
 * sets the WebView client, fits pages to the screen, allows pinch zoom without on-screen buttons,
 * enables JavaScript and exposes a bridge object named "Android". initData then loads a single
 * fixed page address.
 */
package com.valsato.handball.moudule.work.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.MyWebClient;

/**
 * Use:消息详情H5
 */
public class WorkMessageDetailsActivityH5 extends BaseEmptyActivity {
    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.wb_work_message_details)
    WebView wbWorkMessageDetails;
    private WebSettings webSettings;
    private MyWebClient webClient;

    @Override
    protected void initView() {
        webClient = new MyWebClient();
        wbWorkMessageDetails.setWebViewClient(webClient);
        toolbar.setIsShowBac(true);
        toolbar.setTitle("消息详情");
        webSettings = wbWorkMessageDetails.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 默认设置页面适合手机视图(缩小以适合屏幕)
        // Built-in zoom combined with hidden display controls keeps pinch-to-zoom without drawing
        // the zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // JavaScript must be enabled for page scripts to reach the bridge object registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Page scripts see this instance as window.Android, and only methods marked
        // @JavascriptInterface can be called from them.
        wbWorkMessageDetails.addJavascriptInterface(new WebTOANDROIDInterface(), "Android");
    }

    @Override
    protected void initData() {
        /**
         *  载入H5；
         */
        wbWorkMessageDetails.loadUrl("http://h5.sports-app.example/app/html/vote-index.html");
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_message_details;
    }

    /**
     * A non-static inner class, so each bridge instance holds a reference to the enclosing
     * activity.
     */
    public class WebTOANDROIDInterface {
        /**
         * @param data 作用：js给android传递数据
         */
        @JavascriptInterface
        public void goHtml5(String data[]) {

        }
    }
}
