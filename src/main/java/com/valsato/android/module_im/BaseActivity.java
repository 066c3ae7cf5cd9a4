/*
 * A base activity for the module. It keeps a static list of all live instances so that the back
 * key on the last one needs a second press to exit. It registers a network-change receiver for
 * each instance's lifetime and pauses Glide image loading while the activity is not in the
 * foreground. It can also overlay a full-screen guide image, showing each one until the user taps
 * it. Subclasses must call setGuideRes before onStart for a guide to appear, and can switch images
 * later with setShowPic.
 */
package com.valsato.android.module_im;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import handball.huayu.com.coorlib.receiver.NetworkConnectChangedReceiver;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements  NetworkConnectChangedReceiver.NetWifiChangeInterface {

    public Context context;
    public String tagName;//类名 用于判断是否显示图片
    /**
     * Set by the first back press on the last activity. The handler clears it 2000 ms later, so
     * the second press must come within two seconds to exit.
     */
    private boolean TOUCH_BACK = false;
    /**
     * Shared by every subclass instance and created on first use. exitApp sets it to null, and the
     * next onCreate creates a new list.
     */
    private static LinkedList<AppCompatActivity> activities;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TOUCH_BACK = false;
        }
    };
    private NetworkConnectChangedReceiver mConnectChangedReceiver;
    /**
     * A new instance always starts with this false, so each activity registers its receiver once
     * and onDestroy unregisters only what was registered.
     */
    private boolean hasRegister;
    /**
     * True between onResume and onPause, marking whether this activity is in the foreground.
     */
    private Boolean isDisplayLogin = false;
    private String TAG = "";
    List<Integer> guideRes;
    private ImageView guideImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TOUCH_BACK = false;
        super.onCreate(savedInstanceState);
        context = this;
        TAG = context.getClass().getSimpleName();
        if (activities == null) {
            activities = new LinkedList<>();
        }
        tagName = this.getClass().getSimpleName();
        activities.add(this);
        guideImage = new ImageView(context);
        mConnectChangedReceiver = new NetworkConnectChangedReceiver();
        mConnectChangedReceiver.setNetWifiChangeInterface(this);

        final IntentFilter intentFilters = new IntentFilter();
        intentFilters.addAction("LoginOut");
        if (!hasRegister) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(mConnectChangedReceiver, intentFilter);
            hasRegister = true;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // The preference key is the class name plus "0", for example "ChatActivity0", and it
            // defaults to true. The first guide therefore shows until a tap stores false.
            if (guideRes != null && guideRes.size() > 0 && (boolean) SharedPreferencesUtils.get(context, tagName + "0", true)) {
                guideImage.setImageDrawable(getResources().getDrawable(guideRes.get(0)));
                guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                try {
                    // The -1 values are MATCH_PARENT, so the image covers the whole content area.
                    // If onStart runs again while the image is still attached, addView throws
                    // because the view already has a parent; the catch lets onStart carry on.
                    viewGroup.addView(guideImage, new ViewGroup.LayoutParams(-1, -1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                guideImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtils.put(context, tagName + "0", false);
                        guideImage.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否显示指定位置的引导图，若需要则显示
     */
    protected void setShowPic(final int position) {
        // This only changes the image and its visibility. It is visible on screen only if onStart
        // already attached guideImage, which happens only while the position-0 key is still true.
        // Position 2 in "ChatActivity" uses the key "ChatActivity2".
        if (guideRes != null && position < guideRes.size() && (boolean) SharedPreferencesUtils.get(context, tagName + position, true)) {
            guideImage.setVisibility(View.VISIBLE);
            guideImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtils.put(context, tagName + position, false);
                    guideImage.setVisibility(View.GONE);
                }
            });
            guideImage.setImageDrawable(getResources().getDrawable(guideRes.get(position)));
        }
    }

    protected void setGuideRes(int... res) {
        // Each call replaces the whole list rather than adding to it.
        guideRes = new ArrayList<>();
        for (int temp : res) {
            guideRes.add(temp);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
        isDisplayLogin = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Glide.with(this).pauseRequests();
        isDisplayLogin = false;
    }

    @Override
    public void onBackPressed() {
        //判断是否是最后一个Activity，若是则双击退出，否则正常退出
        if (activities != null && activities.size() == 1) {
            if (TOUCH_BACK == false) {
                TOUCH_BACK = true;
                ToastUtils.showShort(context, "再按一下退出");
                handler.sendEmptyMessageDelayed(1, 2000);
            } else {
                exitApp();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        if (activities != null) {
            activities.remove(this);
        }
        if (hasRegister) {
            unregisterReceiver(mConnectChangedReceiver);
            hasRegister = false;
        }
        super.onDestroy();
    }

    /**
     * 退出应用程序，关闭并清空activities。
     */
    protected void exitApp() {
        // Each finish call leads to a later onDestroy. By then the list is null, so that onDestroy
        // skips the removal step.
        for ( AppCompatActivity activity : activities) {
            activity.finish();
        }
        activities.clear();
        activities = null;
    }


    /**
     * Starts the given activity class from this activity with a plain explicit intent.
     */
    public void startActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public void wifiChanged(boolean isWifi) {
    }

}
