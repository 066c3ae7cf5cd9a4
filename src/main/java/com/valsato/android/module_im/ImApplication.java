/*
 * An abstract application base that sets up the RongIM chat SDK only in the app's main process and
 * then runs the subclass hook initOtherConfig. Setup registers a message template and replaces the
 * default uncaught-exception handler. A connection is attempted only when imConnectTest gets a
 * non-empty token.
 */
package com.valsato.android.module_im;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valsato.android.module_im.config.SealAppContext;
import com.valsato.android.module_im.message.provider.ContactNotificationMessageProvider;
import com.valsato.android.module_im.server.utils.NLog;

import handball.huayu.com.coorlib.ui.BaseApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.ipc.RongExceptionHandler;

public abstract class ImApplication extends BaseApplication {

    public String TAG = this.getClass().getSimpleName();


    @Override
    public void onCreate() {
        // BaseApplication.onCreate already runs initImConfig, so the chat SDK is set up once.
        super.onCreate();
        // Runs after all base and IM setup, so subclass configuration can rely on the SDK already
        // being initialized.
        initOtherConfig();
    }


    @Override
    public void initImConfig() {
        /**
         * IMKit SDK调用第一步 初始化
         */
        String curProcessName = getCurProcessName(getApplicationContext());
        // Application.onCreate runs in every process of the app, so this check limits SDK setup to
        // the process named after the package. A null process name fails the check and skips
        // setup.
        if (getApplicationInfo().packageName.equals(curProcessName)) {
            RongIM.init(this);
            NLog.setDebug(true);
            SealAppContext.init(this);
            // Set after RongIM.init, so uncaught exceptions in this process go to the SDK's
            // handler from then on.
            Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(this));
            try {
                RongIM.registerMessageTemplate(new ContactNotificationMessageProvider());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 连接 IM
            imConnectTest("");
        }
    }

    /**
     * im 连接测试
     */
    public void imConnectTest(String reToken) {
        // A null or empty token returns without connecting. The callbacks only log the result: a
        // rejected token, the connected user id, or the numeric error code.
        if (!TextUtils.isEmpty(reToken)) {
            RongIM.connect(reToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e(TAG, "reToken Incorrect");
                }

                @Override
                public void onSuccess(String s) {
                    NLog.e("connect", "onSuccess userid:" + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    NLog.e("connect", "onError errorcode:" + errorCode.getValue());
                }
            });
        }

    }

    /**
     * Finds this process's name by matching its pid in the running-process list, and returns null
     * if no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void openSealDBIfHasCachedToken() {
        String cachedToken = "ImToken";
        if (!TextUtils.isEmpty(cachedToken)) {
            String current = getCurProcessName(this);
            String mainProcessName = getPackageName();
            if (mainProcessName.equals(current)) {
            }

        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * The subclass's own startup work, run at the end of onCreate.
     */
    protected abstract void initOtherConfig();
}
