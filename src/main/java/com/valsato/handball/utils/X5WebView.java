package com.valsato.handball.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The page view of the banner H5 screen (AdvertisActivityH5), on Tencent's X5 WebView: scripts on
 * (the page calls the screen's "Android" interface), and links open in the view itself.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        // Both constructors apply the settings, so a view built in code and one inflated from a
        // layout behave alike.
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // For pages that keep state in localStorage.
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link in this view, not in
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
