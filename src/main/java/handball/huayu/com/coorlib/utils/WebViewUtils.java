/*
 * Sets up a WebView for fit-to-width, zoomable pages with JavaScript and DOM storage. When a
 * callback is given, it also exposes a bridge object named Android so page scripts can call
 * goHtml5 and reach native code. The callback is kept in one static field, so every bridge reports
 * to the most recently registered callback.
 */
package handball.huayu.com.coorlib.utils;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {
    private static H5Callback mH5Callback;

    @SuppressLint("JavascriptInterface")
    public static void initWebViewSetting(WebView mWebView, H5Callback callback) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setUseWideViewPort(true);//设置此属性。可以自适应屏幕。
        webSetting.setLoadWithOverviewMode(true);//设置可以被显示的屏幕控制
        webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSetting.setLoadWithOverviewMode(true);//设置可以被显示的屏幕控制
        webSetting.setBuiltInZoomControls(true); //设置支持缩放
        webSetting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSetting.setJavaScriptEnabled(true); //支持js
        webSetting.setSupportZoom(true); // 设置另可以支持缩放
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // With a null callback, no bridge is added and any earlier static callback stays in place.
        if (callback != null) {
            mH5Callback = callback;
            mWebView.addJavascriptInterface(new WebTOANDROIDInterface(), "Android");
        }
    }

    private static class WebTOANDROIDInterface {
        /**
         * Page JavaScript calls this as Android.goHtml5. The array is forwarded only when a
         * callback is set.
         */
        @JavascriptInterface
        public void goHtml5(String[] data) {
            if (mH5Callback != null) {
                mH5Callback.h5Callback(data);
            }
        }
    }

    public interface H5Callback {
        void h5Callback(String[] data);
    }
}
