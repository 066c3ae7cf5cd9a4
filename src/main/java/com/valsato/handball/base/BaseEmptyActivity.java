/*
 * Base screen that wraps the subclass layout from getLayoutId in a white RelativeLayout, with a
 * loading overlay inflated from view_data_handl stacked above it and hidden. After setContentView
 * it binds ButterKnife and registers the login/token receiver and a network-change receiver,
 * guarded by hasRegister. It then calls initView, initData and bindListener in that order.
 * onDestroy undoes the binding and the registrations, and Glide requests are paused and resumed
 * with the screen.
 */
package com.valsato.handball.base;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valsato.handball.BaseApp;
import com.valsato.handball.Manifest;
import com.valsato.handball.R;

import handball.huayu.com.coorlib.network.manager.NetManager;
import handball.huayu.com.coorlib.network.okhttpframework.data.OKHttpPullRequest;
import handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl.OkHttpFramework;
import handball.huayu.com.coorlib.receiver.NetworkConnectChangedReceiver;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.AdaptationUtils;
import handball.huayu.com.coorlib.utils.DensityUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;

public abstract class BaseEmptyActivity extends BaseActivity implements NetworkConnectChangedReceiver.NetWifiChangeInterface {
    public NetworkConnectChangedReceiver mConnectChangedReceiver;
    public Bundle saveInstanceState;
    private Unbinder mButterBind;
    protected RelativeLayout container;
    private View dataHandle;
    private AnimationDrawable drawable;
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        this.saveInstanceState = saveInstanceState;
        // Runs on every screen creation, before the subclass hooks at the end of onCreate.
        NetManager.getInstance().initNetFramework(new OkHttpFramework(new OKHttpPullRequest()), BaseApplication.getInstance());

        // The subclass layout is added first and the overlay second, so the overlay draws on top
        // when visible.
        container = new RelativeLayout(context);
        container.setBackgroundColor(Color.WHITE);
        dataHandle = LayoutInflater.from(context).inflate(R.layout.view_data_handl,null);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        container.addView(view,new RelativeLayout.LayoutParams(-1,-1));
        container.addView(dataHandle,new RelativeLayout.LayoutParams(-1,-1));
        // Hidden until showDataHandleDialog or showDataHandleDialogHasTopBar makes it visible.
        dataHandle.setVisibility(View.GONE);
        setContentView(container, new ViewGroup.LayoutParams(-1, -1));

        // Bound after setContentView, so the annotated views can be found in the layout.
        mButterBind = ButterKnife.bind(this);
        AdaptationUtils.initAppDensity(BaseApp.getInstance());
        mConnectChangedReceiver = new NetworkConnectChangedReceiver();
        mConnectChangedReceiver.setNetWifiChangeInterface(this);

        // A new instance starts with hasRegister false, so each screen registers once; onDestroy
        // clears the flag again.
        if(!hasRegister){
            IntentFilter intentFilter = new IntentFilter();
            //注册退出登陆广播
            intentFilter.addAction("LoginOut");
            //注册token过期广播
            intentFilter.addAction("tokenOut");

            // The permission argument means only senders holding Manifest.permission.JPUSH_MESSAGE
            // reach this receiver.
            receiver = new OtherEquipmentLoginReceiver();
            //注册广播
            registerReceiver(receiver, intentFilter, Manifest.permission.JPUSH_MESSAGE, null);
            IntentFilter intent = new IntentFilter();
            //连网状态改变
            intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            //wifi连接上与否
            intent.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            //网络状态变化
            intent.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

            // No permission is required here; its callbacks reach wifiChanged through the
            // interface set above.
            registerReceiver(mConnectChangedReceiver, intent);
            hasRegister = true;

        }

        // These hooks run last, when views, receivers and the network framework are already in
        // place.
        initView();
        initData();
        bindListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LodDialogClass.closeCustomCircleProgressDialog();
        if (mButterBind != null) {
            mButterBind.unbind();
        }
        // Unregistering a receiver that is not registered throws, so both are removed only when
        // the flag says they were added.
        if(hasRegister){
            unregisterReceiver(mConnectChangedReceiver);
            hasRegister = false;
            // 取消注册广播
            unregisterReceiver(receiver);
        }
    }

    /**
     * The 56 dp top margin keeps the area above the overlay visible. The image in data_handl_img
     * must hold an AnimationDrawable, which is kept so hideDataHandleDialog can stop it.
     */
    public void showDataHandleDialog(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,-1);
        params.setMargins(0, DensityUtils.dp2px(context,56),0,0);
        dataHandle.setLayoutParams(params);
        dataHandle.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) dataHandle.findViewById(R.id.data_handl_img);
        drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    /**
     * Covers the whole container with zero margin and does not start the animation.
     */
    public void showDataHandleDialogHasTopBar(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,-1);
        params.setMargins(0, 0,0,0);
        dataHandle.setLayoutParams(params);
        dataHandle.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) dataHandle.findViewById(R.id.data_handl_img);
    }

    public void hideDataHandleDialog(){
        // drawable stays null until showDataHandleDialog has run, so the overlay can be hidden
        // without an animation to stop.
        if(drawable != null ){
            if(drawable.isRunning()){
                drawable.stop();
            }
        }
        dataHandle.setVisibility(View.GONE);
    }

    protected abstract void bindListener();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayoutId();


    @Override
    public void wifiChanged(boolean isWifi) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the image loads paused in onPause.
        Glide.with(this).resumeRequests();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Glide.with(this).pauseRequests();
    }

    @Override
    public void onBackPressed() {
        // The overlay is hidden first, then the base class handles back, by double-press exit or
        // by finishing.
        hideDataHandleDialog();
        super.onBackPressed();
    }
}
