/*
 * Base screen for pages shown in an embedded WebView, with subclasses supplying the title text and
 * whether the title bar and its back button appear. initView registers a receiver for the "ExitH5"
 * broadcast, sets up the title bar from the subclass hooks, then configures the WebView, and
 * onDestroy unregisters that receiver, so the two stay paired. The cache mode is chosen once, from
 * connectivity at setup. When a page finishes loading, the pull-to-refresh spinner stops and the
 * gesture is turned off.
 */
package com.valsato.handball.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.MyWebViewClient;
import handball.huayu.com.coorlib.utils.NetStatusUtils;

/**
 * H5的父类
 */

public abstract class H5BaseActivity extends BaseEmptyActivity {

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    // settings常用设置表
    protected WebSettings mSettings;
    protected WebView mWebView;
    /**
     * Prefix for pages bundled in the app's assets folder.
     */
    protected String fileUrl = "file:///android_asset/";
    protected String mUrl;
    protected TopTitleBar mTitleBar;
    protected SwipeRefreshLayout mSwipeRefreshLayout;


    protected abstract String setTitle();

    protected abstract boolean isShowTitle();

    protected abstract boolean titleIsShowBack();

    protected abstract String getUrl();

    protected abstract Class<?> nextAcitvity(String title, String url);


    // 接收广播，退出该界面
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Finishes whatever the intent holds, so one "ExitH5" broadcast closes every open instance
        // of this screen.
        @Override
        public void onReceive(Context context, Intent intent) {
            //结束界面
            finish();
        }
    };


    @Override
    protected void initView() {
        // 注册退出广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("ExitH5");
        registerReceiver(mBroadcastReceiver, filter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.h5bse_swiprefresh);
        mTitleBar = (TopTitleBar) findViewById(R.id.h5bse_titlebar);
        mTitleBar.setTitle(setTitle());
        mTitleBar.setIsShowBac(titleIsShowBack());

        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (isShowTitle()) {
            mTitleBar.setVisibility(View.VISIBLE);

        } else {
            mTitleBar.setVisibility(View.GONE);
        }


        mWebView = findViewById(R.id.h5bse_webview);
        mSettings = mWebView.getSettings();

        initWebView();
    }

    private void initWebView() {
        //判断是否有网络
        if (NetStatusUtils.isConnected(context)) {
            //设置网站缓存
            mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline, cached copies are used even if stale, and the network is tried only when
            // nothing is cached; a later change in connectivity does not switch this back.
            mSettings
                    .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用本地缓存数据
        }
        mSettings.setAllowContentAccess(true);
        // 设置WebView属性
        mSettings.setBuiltInZoomControls(false); // 不显示缩放按钮

        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条风格
        mWebView.requestFocus();
        mSettings.setAppCacheEnabled(true); // 支持缓存
        // With overview mode below, the page is zoomed out to fit the screen width.
        mSettings.setUseWideViewPort(true); // 设置该属性，能使HTML界面自适应屏幕
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDomStorageEnabled(true);
        // 设置WebViewClient类,用于复写部分方法
        mWebView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pull-to-refresh is disabled after the first load, so the gesture cannot start
                // another refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(false);
            }


        });

    }


    @Override
    protected int getLayoutId() {
        // This layout must hold the three ids looked up in initView.
        return R.layout.activity_h5_base;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void bindListener() {

    }

}
