/*
 * Handles JPush broadcast intents by branching on the intent action. A new registration ID is
 * saved in shared preferences under "JPushID". Custom messages are logged, and a tapped
 * notification goes to openNotification. For received and opened notifications, the bundle's extra
 * JSON is read, and its "data" field is parsed with fastjson into a JPushEntity. Every exception
 * raised while handling an intent is caught in onReceive and ignored, so parse errors go no
 * further than this receiver.
 */
package com.valsato.handball.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

import handball.huayu.com.coorlib.entity.JPushEntity;
import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:手球的接收器,用户处理极光的推送信息
 * <p>
 */
public class HandBallReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Static, so the value passed to setMatchId is shared by every instance of the receiver.
     */
    private static String roundId;

    /**
     * The parameter has the same name as the field, which is why the assignment names the field
     * through the class.
     */
    public static void setMatchId(String roundId) {
        HandBallReceiver.roundId = roundId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the intent carries no extras this is null, and the first bundle call throws; the
            // surrounding catch absorbs that.
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // Only a non-empty id is stored, so an empty registration broadcast cannot
                // overwrite an id saved earlier.
                if (!TextUtils.isEmpty(regId)) {
                    SharedPreferencesUtils.put(context, "JPushID", regId);
                }
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogUtils.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                // Custom messages are only logged: receivingNotification prints their title, alert
                // and extras.
                receivingNotification(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.i(TAG, "[MyReceiver] 接收到推送下来的通知");
                String dataJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // EXTRA_EXTRA must hold a JSON object string; if it is null or not valid JSON,
                // this constructor throws and the outer catch ends handling.
                JSONObject jsonObject = new JSONObject(dataJson);
                // optString gives an empty string instead of throwing when the payload has no
                // "data" key.
                String string = jsonObject.optString("data");
                JPushEntity jPushEntity = JSON.parseObject(string, JPushEntity.class);
                int pushType = jPushEntity.getPushType();
                LogUtils.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils.i(TAG, "[MyReceiver] 用户点击打开了通知");
                // openNotification declares JSONException, which reaches the catch in onReceive.
                openNotification(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            } else {
                LogUtils.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    // 打印通知的标题、内容和附加数据
    private void receivingNotification(Context context, Bundle bundle) {
        LOG.e(TAG, " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        LOG.e(TAG, "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
        LOG.e(TAG, "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
    }

    /**
     * Shows a progress dialog, then parses the pushed payload the same way as the
     * notification-received branch and reads its type and position fields.
     */
    private void openNotification(Context context, Bundle bundle) throws JSONException {
        //启动等待progress
        LodDialogClass.showCustomCircleProgressDialog(context);
        String dataJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject = new JSONObject(dataJson);
        String string = jsonObject.optString("data");
        JPushEntity jPushEntity = JSON.parseObject(string, JPushEntity.class);
        LOG.e("推送数据======" + jPushEntity.toString());
        int pushType = jPushEntity.getPushType();//是文章还是选秀秀场
        int position1 = jPushEntity.getPosition1();//推送到列表的地点或者喜欢列表
        int position2 = jPushEntity.getPosition2();// 一级页面还是二级页面
        // Only a push with pushType 1 enters the branches below; any other type returns with
        // nothing done after parsing.
        if (pushType == 1) {
            if (position1 == 1) {//首页列表
                jPushEntity.getItem();
                jPushEntity.getArticleId();
            } else if (position1 == 2) {//轮播列表

            } else if (pushType == 2) {//喜欢列表

            } else if (pushType == 3) {//地点列表

            } else if (pushType == 4) {//志愿者
                int raceid = jPushEntity.getRaceid();
                int roundId = jPushEntity.getRoundid();
            }
        }
    }


}
