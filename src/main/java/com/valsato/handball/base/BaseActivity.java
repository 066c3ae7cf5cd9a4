/*
 * Base class for the app's AppCompat screens that tracks every live instance in one static list:
 * added in onCreate, removed in onDestroy, all finished by exitApp. It can lay guide images over
 * the content view, remembering per screen and per index in SharedPreferences whether each was
 * dismissed. On the last remaining screen, back must be pressed twice within two seconds to exit.
 * The inner receiver and imUnconnected react to forced logout, token expiry and a failed chat
 * connection, acting only on a screen whose class matches the last-added activity.
 */
package com.valsato.handball.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.view.CommonDialog;

import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set by the first back press on the last screen; the handler clears it two seconds later.
     */
    private boolean TOUCH_BACK;
    public Context context;
    public String tagName;
    /**
     * Drawable ids of guide images, in the order given to setGuideRes; the index of each is part
     * of its preference key.
     */
    List<Integer> guideRes;
    private ImageView guideImage;
    /**
     * Any message it gets clears TOUCH_BACK; onBackPressed posts one with a 2000 ms delay to close
     * the double-press window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TOUCH_BACK = false;
        }
    };
    private boolean hasToken;
    /**
     * Static, so one list is shared by every screen. exitApp sets it to null and the next onCreate
     * makes a new one, which is why onBackPressed and onDestroy test for null.
     */
    private static LinkedList<AppCompatActivity> activities;

    /**
     * Per instance; BaseEmptyActivity sets it when it registers its receivers and clears it when
     * it unregisters them.
     */
    public boolean hasRegister;

    private Boolean isDisplayLogin = false;

    /**
     * Created and registered by BaseEmptyActivity.onCreate for the LoginOut and tokenOut actions.
     */
    public OtherEquipmentLoginReceiver receiver;
    private String TAG = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TOUCH_BACK = false;
        super.onCreate(savedInstanceState);
        context = this;
        TAG = context.getClass().getSimpleName();
        if (activities == null){
            activities = new LinkedList<>();
        }
        tagName = getClass().getSimpleName();
        // The list's last element is taken as the top screen by imUnconnected, the receiver and
        // otherEquipmentLogin.
        activities.add(this);
        // One overlay view per screen, shared by onStart and setShowPic.
        guideImage = new ImageView(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Only guide index 0 is shown here. Its key is tagName plus the index, e.g.
            // "HomeActivity0" for tagName "HomeActivity", read as true until the image is tapped.
            if (guideRes != null && guideRes.size() > 0) {
                if ((boolean) SharedPreferencesUtils.get(context, tagName + "0", true)) {
                    guideImage.setImageDrawable(getResources().getDrawable(guideRes.get(0)));
                    guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    ViewGroup view = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
                    try {
                        // The -1 sizes fill the content view. On a later onStart while the flag is
                        // still true the image already has a parent, so addView throws and the
                        // catch lets the method go on.
                        view.addView(guideImage, new ViewGroup.LayoutParams(-1, -1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    guideImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferencesUtils.put(context, tagName + "0", false);
                            guideImage.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } catch (Resources.NotFoundException e) {
            // A guide id that is not a drawable resource lands here before the overlay is added,
            // so the screen shows no guide.
            e.printStackTrace();
        }
    }

    /**
     * Switches the overlay to the image at position while its flag tagName+position is still true.
     * It only changes the shared guideImage, which is on screen only if onStart attached it.
     * Positions at or past the list size are ignored.
     */
    protected void setShowPic(final int position) {
        if (guideRes != null && position < guideRes.size()) {
            if ((boolean) SharedPreferencesUtils.get(context, tagName + position, true)) {
                guideImage.setVisibility(View.VISIBLE);
                guideImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtils.put(context, tagName + position, false);
                        guideImage.setVisibility(View.GONE);
                    }
                });
                guideImage.setImageDrawable(getResources().getDrawable(guideRes.get(position)));
            }
        }

    }

    /**
     * Replaces the whole guide list; the argument order fixes each image's index. It must be
     * called before onStart, which reads the list.
     */
    protected void setGuideRes(int... ids) {
        guideRes = new ArrayList<>();
        for (int id : ids) {
            guideRes.add(id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the flag is true only between resume and pause.
        isDisplayLogin = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isDisplayLogin = false;
    }

    /**
     * Shows the chat-connection-failed dialog only when this screen's class equals that of the
     * last-added activity. Classes are compared, so another instance of the same class also
     * passes. Unlike otherEquipmentLogin, it does not test isDisplayLogin.
     */
    public void imUnconnected() {
        AppCompatActivity activity = activities.getLast();
        if (activity.getClass() == getClass()) {
            final CommonDialog otherLoginDialog = new CommonDialog(BaseActivity.this);
            otherLoginDialog.setContent("聊天连接失败");
            otherLoginDialog.setCancel("取消");
            otherLoginDialog.setEnsure("重新登录");
            otherLoginDialog.setCancelable(false);
            otherLoginDialog.setCanceledOnTouchOutside(false);
            otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Phone, guide flag and JPushID are stored again under their keys, the phone
                    // also under "mobile", before login opens with otherLogin set.
                    String phone = UserPropertyUtils.getPhone(BaseActivity.this);
                    boolean isguide = (boolean) SharedPreferencesUtils.get(context, "key_isguide", false);
                    String jPushID = (String) SharedPreferencesUtils.get(BaseApplication.getInstance(), "JPushID", "");
                    SharedPreferencesUtils.put(BaseActivity.this, UserPropertyUtils.phone, phone);
                    SharedPreferencesUtils.put(BaseActivity.this, "mobile", phone);
                    SharedPreferencesUtils.put(BaseActivity.this, "key_isguide", isguide);
                    SharedPreferencesUtils.put(BaseActivity.this, "JPushID", jPushID);

                    Intent intent = new Intent(BaseActivity.this.context, LoginMainActivity.class);
                    intent.putExtra("otherLogin", true);
                    startActivity(intent);

                    otherLoginDialog.dismiss();
                }
            });
            otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel wipes every stored preference, phone and JPushID included, before all
                    // screens are finished.
                    SharedPreferencesUtils.clear(BaseActivity.this.context);
                    exitApp();
                    otherLoginDialog.dismiss();
                }
            });
            otherLoginDialog.show();

        }
    }

    /**
     * Each BaseEmptyActivity registers its own instance, so one broadcast reaches every live
     * screen; the class checks decide which one reacts.
     */
    public class OtherEquipmentLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // These actions match the filter BaseEmptyActivity registers; any other action is
            // ignored.
            if ("LoginOut".equals(intent.getAction())) {
                otherEquipmentLogin();
            } else if ("tokenOut".equals(intent.getAction())) {
                AppCompatActivity activity = activities.getLast();
                // Compares with this activity's own class, so only the top activity opens login
                // (the receiver's context need not be the activity).
                if (activity.getClass() == BaseActivity.this.getClass()) {
                    Intent intent2 = new Intent(context, LoginMainActivity.class);
                    intent2.putExtra("tokenOut", true);
                    // The flag is persisted in preferences as well as sent as an intent extra.
                    SharedPreferencesUtils.put(context, "tokenOut", true);
                    startActivity(intent2);
                }
            }
        }
    }

    /**
     * Handles LoginOut: saves phone, guide flag and JPushID, then offers a dialog to log in again
     * or leave the app.
     */
    private void otherEquipmentLogin() {
        AppCompatActivity activity = activities.getLast();
        // isDisplayLogin is true only while this activity is resumed (the screen in front).
        if (activity.getClass() == getClass() && isDisplayLogin) {
            String phone = UserPropertyUtils.getPhone(this);
            boolean isguide = (boolean) SharedPreferencesUtils.get(context, "key_isguide", false);
            String jPushID = (String) SharedPreferencesUtils.get(BaseApplication.getInstance(), "JPushID", "");
            SharedPreferencesUtils.put(BaseActivity.this, UserPropertyUtils.phone, phone);
            SharedPreferencesUtils.put(BaseActivity.this, "mobile", phone);
            SharedPreferencesUtils.put(BaseActivity.this, "key_isguide", isguide);
            SharedPreferencesUtils.put(BaseActivity.this, "JPushID", jPushID);

            final CommonDialog otherLoginDialog = new CommonDialog(this);
            otherLoginDialog.setContent("您的账号已在其他设备登录,您已下线!");
            otherLoginDialog.setCancel("取消");
            otherLoginDialog.setEnsure("重新登录");
            otherLoginDialog.setContentTextSize(13);
            otherLoginDialog.setCancelable(false);
            otherLoginDialog.setCanceledOnTouchOutside(false);
            otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-login clears all preferences, so the values saved above are wiped too and
                    // the phone is not kept on this path.
                    SharedPreferencesUtils.clear(BaseActivity.this.context);
                    Intent intent = new Intent(BaseActivity.this.context, LoginMainActivity.class);
                    intent.putExtra("otherLogin", true);
                    startActivity(intent);
                    otherLoginDialog.dismiss();
                }
            });
            otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener goes on after exitApp returns and restores phone, "mobile" and
                    // JPushID after the clear; key_isguide is not restored.
                    exitApp();
                    //清空存储前保留手机号与推送ID
                    String phoneTemp = UserPropertyUtils.getPhone(BaseActivity.this.context);
                    String jPushId = (String) SharedPreferencesUtils.get(BaseApplication.getInstance(), "JPushID", "");


                    SharedPreferencesUtils.clear(BaseActivity.this.context);

                    SharedPreferencesUtils.put(BaseActivity.this.context,UserPropertyUtils.phone,phoneTemp);
                    SharedPreferencesUtils.put(BaseActivity.this.context,"mobile",phoneTemp);
                    SharedPreferencesUtils.put(BaseActivity.this.context,"JPushID",jPushId);
                    otherLoginDialog.dismiss();

                }
            });
            otherLoginDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press exit applies only when exactly one screen is tracked; with more, or a null
        // list, back works as usual.
        if (activities != null && activities.size() == 1) {
            if (!TOUCH_BACK) {
                TOUCH_BACK = true;
                ToastUtils.showShort(this.context, "再按一下退出");
                // With this delay, a second press 1.5 s after the first exits, while one after 2.5
                // s only shows the toast again.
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
        // The list is null after exitApp, so screens finished by it are not removed one by one.
        if (activities != null) {
            activities.remove(this);
        }
        super.onDestroy();
    }

    //将所有的Activity关闭
    protected void exitApp() {
        // Every tracked screen is finished, then the list is dropped; the next onCreate builds a
        // fresh one.
        for (AppCompatActivity activity : activities) {
            activity.finish();
        }
        activities.clear();
        activities = null;
    }

    /**
     * 启动新的Activity
     *
     * @param cls
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 已启动的activity传递参数到新的Activity
     *
     * @param cls
     * @param bundle
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The bundle travels as one nested extra under "tag", so the new screen reads it with
        // getBundleExtra("tag") rather than from its top-level extras.
        intent.putExtra("tag", bundle);
        startActivity(intent);
    }
}
