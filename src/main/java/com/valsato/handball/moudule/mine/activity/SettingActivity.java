/*
 * Implements the settings screen: it shows the app version and WebView cache size, opens other
 * screens, clears caches, shares a link, opens the store page and notification settings, checks
 * for updates, and logs the user out. Requests go through one presenter. Its onSuccess, onError
 * and onNetError callbacks come back here, and the mark field decides whether a success is handled
 * as a logout or a version check. An update runs from onSuccess to showUpdateDialog, then to a
 * storage permission request or downNewPackage, and then to installAPK. When the install-sources
 * permission is missing, onActivityResult retries the install once the user returns from settings.
 * The permission-management entry reports its outcome through the BasePermissionCallback methods.
 */
package com.valsato.handball.moudule.mine.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.entity.UpdateVersionEntity;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.moudule.sidebar.activity.RegistInfoActivityH5;
import com.valsato.handball.utils.ChatUtils;
import com.valsato.handball.utils.DialogForUpdate;
import com.valsato.handball.utils.Permission;
import com.valsato.handball.view.CommonDialog;
import com.valsato.handball.view.SharePopupWindow;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.ui.view.dialoganimaton.NiftyDialogBuilder;
import handball.huayu.com.coorlib.utils.DataCleanManager;
import handball.huayu.com.coorlib.utils.DownloadUtil;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.NetStatusUtils;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import handball.huayu.com.coorlib.utils.permission.BasePermissionCallback;
import handball.huayu.com.coorlib.utils.permission.PPWPermissions;

import io.rong.imageloader.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:设置
 */
public class SettingActivity extends BaseEmptyActivity implements BaseApiVersionContract.View, BasePermissionCallback {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;

    /**
     * One Intent is shared by the plain navigation clicks; each click calls setClass before
     * starting it, so the previous target never carries over.
     */
    Intent intent;
    @BindView(R.id.tv_mysettin_cache)
    TextView tvMysettinCache;
    @BindView(R.id.setting_cb_noPic)
    CheckBox settingCbNoPic;
    @BindView(R.id.setting_cb_reply)
    CheckBox settingCbReply;
    @BindView(R.id.setting_cb_noDisturb)
    CheckBox settingCbNoDisturb;
    @BindView(R.id.setting_cb_receipt)
    CheckBox settingCbReceipt;
    @BindView(R.id.iv_setting_cb_receipt)
    ImageView mImageViewReceipt;
    @BindView(R.id.setting_tv_authority)
    TextView settingTvAuthority;
    @BindView(R.id.setting_cb_callMe)
    CheckBox settingCbCallMe;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.setting_ll_showDetail)
    LinearLayout settingLlShowDetail;
    @BindView(R.id.setting_tv_safety)
    TextView settingTvSafety;
    @BindView(R.id.setting_tv_cacheSize)
    TextView settingTvCacheSize;
    @BindView(R.id.setting_rl_cache)
    RelativeLayout settingRlCache;
    @BindView(R.id.setting_tv_recommend)
    TextView settingTvRecommend;
    @BindView(R.id.setting_tv_grade)
    TextView settingTvGrade;
    @BindView(R.id.setting_tv_aboutUs) //关于我们
    TextView settingTvAboutUs;
    @BindView(R.id.setting_tv_feedBack)
    TextView settingTvFeedBack;
    @BindView(R.id.setting_tv_privacy)
    TextView settingTvPrivacy;
    @BindView(R.id.setting_tv_agreement)
    TextView settingTvAgreement;
    @BindView(R.id.setting_tv_version)
    TextView settingTvVersion;
    @BindView(R.id.setting_btn_exit)
    TextView settingBtnExit;
    @BindView(R.id.activity_my_setting)
    LinearLayout activityMySetting;
    /**
     * Created in initData, so every click handler that uses it depends on initData having run
     * first.
     */
    private BaseApiVersionPresenter mPresenter;
    /**
     * Built once on the first noPermission call and shown again as-is afterwards, so its message
     * reflects the permission state at that first call.
     */
    private NiftyDialogBuilder builder;
    private DialogForUpdate dialogForUpdate;
    /**
     * Taken from the version response in onSuccess so that onRequestPermissionsResult can start
     * the download after storage permission is granted.
     */
    private String downLoadUrl;
    private ProgressDialog pd;
    private boolean isShow;
    private boolean isFinish;
    /**
     * WebView cache directory resolved in initData; it is both measured for the size label and
     * emptied by the clear-cache dialog.
     */
    private File cacheDir;

    private boolean isInstallAPK;
    /**
     * Path of the last downloaded package, kept so that returning from the install-sources
     * settings screen (request code 156) can retry the install.
     */
    private String mAPKPath;

    private String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private int REQUEST_PERMISSON = 0;//请求权限
    private int mark = 0;//判断 请求结果回调哪块代码    0 退出登录     1 版本更新
    private boolean isRequestPermission = false;

    @Override
    protected int getLayoutId() {
        // Layout whose views the BindView fields are bound to.
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        /***************TITLE部分代码****************/
        toolbar.setTitle("设置");
        toolbar.setIsShowBac(true);
        // Created once here and reused by the navigation click handlers.
        intent = new Intent();
    }

    @Override
    protected void initData() {
        // The presenter reports back through this activity's onSuccess, onError and onNetError.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        settingTvVersion.setText("版本   " + StringUtils.getAppVersionName(this));

        //WebView 缓存目录
        cacheDir = StorageUtils.getOwnCacheDirectory(SettingActivity.this, "app_webview/Cache");

        // Any failure while measuring leaves the label with its layout text, because the exception
        // is only printed.
        try {
            settingTvCacheSize.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this, getCacheSize(cacheDir)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
* 获取文件的大小
* */
    private long getCacheSize(File f) {
        // A missing path or a plain file counts as 0 bytes rather than failing.
        if (null == f || !f.exists() || !f.isDirectory()) {
            return 0;
        }
        long size = 0;
        // Only direct children are summed and nothing is recursed into. For example, two files of
        // 1024 and 2048 bytes give 3072.
        File[] flist = f.listFiles();
        for (File file : flist) {
            size += file.length();
        }
        return size;
    }

    /**
     * Runs every time the screen becomes visible, so returning from the system notification
     * settings refreshes the icon to the current switch state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isNotify = NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled();
        if (isNotify){
            mImageViewReceipt.setImageResource(R.mipmap.button_select);
        }else {
            mImageViewReceipt.setImageResource(R.mipmap.button_unselect);
        }
    }

    /**
     * Takes a View so it can act as a click handler; the view argument itself is ignored.
     */
    public void setReceipt(View view) {
        goToNotificationSetting(context);
    }

    @Override
    protected void bindListener() {
        settingTvSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(context, SecurityManagerActivity.class);
                startActivity(intent);
            }
        });

        settingRlCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });

        settingTvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is shown only when the permission check passes; otherwise the helper is
                // asked to request permissions and nothing is shared yet.
                if (Permission.checkPermission(SettingActivity.this)) {
                    recommend();
                } else {
                    Permission.setPermission(SettingActivity.this);
                }
            }
        });
        settingTvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an app that handles market URIs, startActivity throws; the catch turns
                // that into a toast asking the user to install a store.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(BaseApplication.getInstance(), "请安装应用市场");
                }
            }
        });
        settingTvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(context, FeedBackActivity.class);
                startActivity(intent);
            }
        });
        settingTvAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(context, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        settingTvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, RegistInfoActivityH5.class);
                intent.putExtra("LoadUrl", "http://res.assoc-media.example/res/handballapp.html");
                // The id extra tells the H5 screen which page is being shown: 2 here for privacy,
                // 1 for the user agreement below.
                intent.putExtra("id", 2);
                startActivity(intent);
            }
        });
        settingTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, RegistInfoActivityH5.class);
                intent.putExtra("LoadUrl", "http://h5.league-pages.example/HandBall/html/userAgreement.html");
                intent.putExtra("id", 1);
                startActivity(intent);
            }
        });

        settingTvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version check runs only when online; offline, the user just gets a
                // network-error toast.
                if (NetStatusUtils.isConnected(context)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phoneType", "2");
                    map.put("token", "");
                    // This must be set before the request, because onSuccess uses it to treat the
                    // reply as a version check (1) rather than a logout (0).
                    mark = 1;
                    // The response is parsed into UpdateVersionEntity and handled in the mark == 1
                    // branch of onSuccess.
                    mPresenter.initData("https://api.assoc-service.example/handball_api/login/checkVersion.do", map, UpdateVersionEntity.class, 207, "1.0");
                } else {
                    ToastUtils.showShort(SettingActivity.this, "网络错误！");
                }
            }
        });

        settingBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog commonDialog = new CommonDialog(SettingActivity.this);
                commonDialog.setContent("确认退出吗?");
                commonDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress spinner stays up until onSuccess, onError or onNetError
                        // closes it.
                        LodDialogClass.showCustomCircleProgressDialog(SettingActivity.this);
                        commonDialog.dismiss();
                        // Marks the coming reply as a logout for onSuccess. Since both requests
                        // share this field, whichever request started last decides how a reply is
                        // handled.
                        mark = 0;
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", UserPropertyUtils.getUid() + "");
                        // The reply type is String because the logout branch of onSuccess never
                        // reads the body.
                        mPresenter.initData("http://api.assoc-service.example/handball_api/login/userLogout.do", map, String.class, 207, "1.0");
                    }
                });
                commonDialog.show();
            }
        });
        settingTvAuthority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorityManage();
            }
        });
    }

    /**
     * 推荐分享
     */
    private void recommend() {
        // Builds a web-link share with title, description and app logo, hides several channels,
        // and anchors the popup to the root layout.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this);
        UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=com.valsato.handball", "推荐一个我天天用的手球APP给你。你试试看", "中国手球协会：专业的手球资讯APP", new UMImage(context, R.drawable.ic_logo1024));
        sharePopupWindow.setUmMin(web);
        sharePopupWindow.setWBState(View.GONE);
        sharePopupWindow.setFriendSircleState(View.GONE);
        sharePopupWindow.setQQZoneState(View.GONE);
        sharePopupWindow.setTitle("推荐给好友");
        sharePopupWindow.showPopupWindow(activityMySetting);
    }

    // Method to start intent to Notification Setting
    private void goToNotificationSetting(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 has no case in onActivityResult; the notification icon is refreshed by
        // onResume when the user comes back.
        startActivityForResult(intent,1);
    }


    /**
     * Clearing happens only after the user confirms.
     */
    private void showClearCacheDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContent("确认删除缓存吗?");
        commonDialog.setOnClickListenerEnsure(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView directory is emptied here, and the app caches are cleared by the
                // next call.
                deleteFilesByDirectory(cacheDir);
                DataCleanManager.clearAllCache(SettingActivity.this);
                commonDialog.dismiss();
                LodDialogClass.showCustomCircleProgressDialog(SettingActivity.this);
                // A fixed one-second delay keeps the spinner visible before reporting success; the
                // label is then set to "0K" rather than measured again.
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, so the toast, the label and the
                        // dialog are updated through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(SettingActivity.this, "删除成功");
                                settingTvCacheSize.setText("0K");
                                LodDialogClass.closeCustomCircleProgressDialog();
                            }
                        });
                        // Cancels this task so it does not run again.
                        cancel();
                    }
                };
                timer.schedule(timerTask, 1000);
            }
        });
        commonDialog.show();
    }

    /**
     * 删除缓存
     *
     * @param file
     */
    private void deleteFilesByDirectory(File file) {
        // Deletes only the direct children. A subdirectory that still holds files is not removed,
        // because File.delete fails on a non-empty directory.
        if (file != null && file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                item.delete();
            }
        }
    }


    /**
     * The mark field decides the branch. 0 means logout, which clears local state and returns to
     * login; 1 means a version check, which compares version numbers.
     */
    @Override
    public void onSuccess(ResponseBean object) {
        // The spinner is closed first, whichever request replied.
        LodDialogClass.closeCustomCircleProgressDialog();
        if (mark == 0) {
            // Logs out of chat, clears saved preferences, and broadcasts a logout event to other
            // subscribers before opening the login screen with isExit set and finishing this one.
            ChatUtils.loginOut();
            SharedPreferencesUtils.clear(this);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setChatType(ChatEvent.TYPE_CHAT_LOGIN_OUT);
            EventBus.getDefault().post(chatEvent);
            Intent intent = new Intent(SettingActivity.this, LoginMainActivity.class);
            intent.putExtra("isExit", true);
            startActivity(intent);
            finish();
        } else if (mark == 1) {
            // A null payload ends the check silently, with no toast.
            final UpdateVersionEntity entity = (UpdateVersionEntity) object.pullData();
            if (entity == null) return;
            // Both version strings are parsed as integers and nothing catches a
            // NumberFormatException, so a non-numeric value throws here. For example, installed 12
            // against server "13" shows the dialog, while 13 against "13" shows the up-to-date
            // toast.
            int mVCode = Integer.parseInt(StringUtils.getAppVersion(context));
            // Saved before the comparison so the permission-result path can reuse it.
            downLoadUrl = entity.getDownload();
            if (mVCode < Integer.parseInt(entity.getNumber())) {
                showUpdateDialog(entity);
            } else {
                ToastUtils.showShort(context, "已是最新版本无需更新");
            }
        }
    }

    /**
     * An isupdate value of 1 gives a dialog that cannot be dismissed by back or outside touch. A
     * value of 2 gives a dismissible dialog with a cancel callback. Any other value shows nothing.
     */
    private void showUpdateDialog(final UpdateVersionEntity versionEntity) {
        isShow = true;
        if (versionEntity.getIsupdate() == 1) {
            dialogForUpdate = new DialogForUpdate(context, R.style.dialog_untran);
            dialogForUpdate.setCanceledOnTouchOutside(false);
            dialogForUpdate.setCancelable(false);
            dialogForUpdate.setCancle();
            dialogForUpdate.setMsg(versionEntity.getIntroduce());
            dialogForUpdate.setCallBack(new DialogForUpdate.ICallBack() {
                @Override
                public void btnOnclick() {
                    // Without storage permission, request code 1 is asked for and
                    // onRequestPermissionsResult starts the download using downLoadUrl. The dialog
                    // stays up meanwhile.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        isShow = false;
                        downNewPackage(versionEntity.getDownload());
                    }
                }
            });
            dialogForUpdate.show();
        }

        if (versionEntity.getIsupdate() == 2) {
            dialogForUpdate = new DialogForUpdate(context, R.style.dialog_untran);
            dialogForUpdate.setMsg(versionEntity.getIntroduce());
            dialogForUpdate.setCallBack(new DialogForUpdate.ICallBack() {
                @Override
                public void btnOnclick() {
                    // In this dismissible variant, the dialog closes on either branch, whether
                    // permission is requested or the download starts.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        isShow = false;
                        dialogForUpdate.dismiss();
                        downNewPackage(versionEntity.getDownload());
                    }
                    dialogForUpdate.dismiss();
                }

            });
            dialogForUpdate.setiCancleCallBack(new DialogForUpdate.ICancleCallBack() {
                @Override
                public void txtCancleOnclick() {
                    dialogForUpdate.dismiss();
                    isFinish = true;
                }
            });
            dialogForUpdate.show();
        }
    }

    /**
     * The horizontal progress dialog cannot be cancelled and stays up until the download succeeds
     * or fails.
     */
    private void downNewPackage(String url) {
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setMax(100);
        pd.show();
        isShow = true;
        // The package is saved under a HandBall folder in external storage, which is why the
        // storage permission is checked before this call.
        DownloadUtil.getInstance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/HandBall", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                isShow = false;
                pd.dismiss();
                mAPKPath = path;
                // Installation starts as soon as the file is in place, and the path is kept for a
                // retry after the install-sources permission screen.
                installAPK(mAPKPath);
            }

            @Override
            public void onDownloading(int progress) {
                // Values of 100 or more are not applied; the dialog is dismissed on success
                // anyway.
                if (progress < 100)
                    pd.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                isShow = false;
                pd.dismiss();
                ToastUtils.showShort(context, "下载失败,请稍后重试！");
            }
        });
    }


    /**
     * Returns quietly if the downloaded file is missing.
     */
    private void installAPK(String apk) {
        File file = new File(apk);
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match the provider declared for the package name plus
                // ".FileProvider", or getUriForFile throws and the catch below swallows it.
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // On API 26 and up, an app without the install-unknown-sources right is sent to
                // that settings screen first, and the install resumes from onActivityResult with
                // request code 156.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starting the install only when some activity resolves the intent avoids an
            // ActivityNotFoundException.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

            if (list.size() > 0) {
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Set before leaving, together with request code 156, which onActivityResult matches to
        // retry the install.
        isInstallAPK = true;
        Uri packageURI = Uri.parse("package:"+getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 156);
    }

    @Override
    public void onError(ResponseBean object) {
        // Closes the spinner for either request and shows the server's message.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), object.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On returning from the install-sources screen, the install is retried only if a package
        // was downloaded. installAPK checks the permission again, so a user who still has not
        // allowed it is sent back to the screen.
        if( requestCode == 156 && !TextUtils.isEmpty(mAPKPath)){
            installAPK(mAPKPath);
        }else if(requestCode == 6){
            Permission.setPermission(this);
        }
    }

    /**
     * 权限授权管理
     */
    private void authorityManage() {
        // The library reports back through hasPermission, noPermission or doNotAsk on this
        // activity.
        PPWPermissions.with(this)
                .permissions(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                         )
                .request(this);


    }

    @Override
    public void hasPermission() {
                ToastUtils.showShort(context,"所需权限授权成功。无需设置");
    }


    @Override
    public void noPermission() {
        // On later calls the cached dialog is shown again without rechecking permissions.
        if (builder == null) {
            builder = NiftyDialogBuilder.getInstance(this);
            builder.isCancelableOnTouchOutside(false);
            //1.检测是否打开手机权限
            boolean readPhoneAllow = PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            //2.检测是否打开SD卡
            boolean readExternalAllow = PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            //3.检测是否打开SD卡
            boolean writeExternalAllow = PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            //4.检测是否打开调用相机权限
            boolean cameraAllow = PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            // The checks run in a fixed order, and each missing permission sets the message again.
            // The final check covers the case where phone and both storage permissions are all
            // missing.
            if (!readPhoneAllow) {
                builder.withMessage("缺少手机权限，请到设置界面开启权限并重启应用");
            }
            if (!readExternalAllow) {
                builder.withMessage("缺少读写手机存储权限，请到设置界面开启权限并重启应用");
            }
            if (!cameraAllow) {
                builder.withMessage("缺少相机调用权限，请到设置界面开启权限并重启应用");
            }
            if (!writeExternalAllow) {
                builder.withMessage("缺少读写手机存储权限，请到设置界面开启权限并重启应用");
            }
            if (!readPhoneAllow & !readExternalAllow & !writeExternalAllow) {
                builder.withMessage("缺少手机权限和读写手机存储权限，请到设置界面开启权限并重启应用");
            }

            builder.withButton1Text("退出").withButton2Text("去设置").setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // API 9 and up use the standard app-details action. Older versions address the
                    // legacy settings component directly with its package-name extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }

                    builder.dismiss();
                    startActivity(intent);
                    isRequestPermission =true;
                }
            }).show();
        } else {
            builder.show();
        }
    }

    @Override
    public void doNotAsk() {
        // A "never ask again" refusal is handled the same way as a plain denial: the user is
        // pointed to system settings.
        noPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This resumes the download deferred by the update dialog. It needs request code 1, a
        // first result that was granted, and a download URL already stored by onSuccess.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(downLoadUrl)) {
            isShow = false;
            downNewPackage(downLoadUrl);
        }
        // Each result is checked in order. A granted entry calls recommend at once, and the first
        // denial shows a dialog and stops the loop. For example, results [granted, denied] open
        // the share popup once and then the dialog.
        if(requestCode == 5){
            for(int i = 0;i<grantResults.length;i++){
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // A true result means the user can still be asked again, so the dialog sends
                    // them back to the permission helper.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //用户权限拒绝之后，返回true，可以提示用户开启权限；
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行推荐分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Permission.setPermission(SettingActivity.this);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(SettingActivity.this,"不授权将不能进行推荐分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    } else {
                        //用户权限拒绝之后，并且如果用户勾选了不再提示，在此执行禁用操作
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行推荐分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent,6);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(SettingActivity.this,"不授权将无法进行推荐分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    }
                    break;
                }else{
                    recommend();
                }
            }
        }
    }
}
