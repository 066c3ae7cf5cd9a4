/*
 * Offers an app update and installs it. checkUpdate shows a DialogForUpdate; confirming it
 * downloads a package into the "handball" folder on external storage while a non-cancellable
 * progress dialog is shown. After the download, the archive's package name and signatures are
 * checked against the installed app before the system installer is started. If the download fails
 * or the signatures do not match, a toast is shown and the handler ends the process three seconds
 * later. isShow records whether one of these dialogs is currently on screen.
 */
package com.valsato.handball.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.DownloadUtil;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;

public class VersionUpdateUtlis {

    /**
     * Used to show dialogs and toasts, to reach the package manager and to start the installer.
     */
    private Context mContext;
    private DialogForUpdate mDialogForUpdate = null;

    public static final String UPDATE_FOLDER = "handball";
    /**
     * Set to true when the update or download dialog opens, and set to false on cancel, on
     * download success and on download failure.
     */
    private boolean isShow = false;
    private ProgressDialog pd;

    public VersionUpdateUtlis(Context context) {
        mContext = context;
    }

    public void checkUpdate() {
        // Throws NumberFormatException before any dialog appears if the version string is not a
        // plain integer.
        int versionCode = Integer.parseInt(StringUtils.getAppVersion(mContext));
        loadUpdateDialog();
    }

    private void loadUpdateDialog() {
        isShow = true;
        mDialogForUpdate = new DialogForUpdate(mContext, R.style.dialog_untran);
        mDialogForUpdate.setCallBack(new DialogForUpdate.ICallBack() {
            @Override
            public void btnOnclick() {
                mDialogForUpdate.dismiss();
                String url = "http://openbox.mobilem.360.cn/index/d/sid/4026555";
                downPackage(url);
            }
        });
        mDialogForUpdate.setiCancleCallBack(new DialogForUpdate.ICancleCallBack() {
            @Override
            public void txtCancleOnclick() {
                isShow = false;
                mDialogForUpdate.dismiss();
            }
        });
        mDialogForUpdate.show();
    }

    private void downPackage(String url) {
        pd = new ProgressDialog(mContext);
        pd.setCanceledOnTouchOutside(false);
        // Neither touch nor back can close the progress dialog, so it stays up until the download
        // ends.
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setMax(100);
        pd.show();
        isShow = true;

        // getInstallIntent looks for the saved file by this folder plus the URL's last path
        // segment, so DownloadUtil has to save it under that name.
        DownloadUtil.getInstance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + VersionUpdateUtlis.UPDATE_FOLDER, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                //下载成功就不显示dialog了
                isShow = false;
                pd.dismiss();
                // The install path is built again from the URL rather than taken from the path
                // that was passed in.
                getInstallIntent(url);
            }

            @Override
            public void onDownloading(int progress) {
                // Values of 100 or more are not shown; the dialog is closed in onDownloadSuccess
                // instead.
                if (progress < 100) {
                    pd.setProgress(progress);
                }
            }

            @Override
            public void onDownloadFailed() {
                isShow = false;
                pd.dismiss();
                ToastUtils.showShort(mContext, "下载失败,请检查网络！");
                // Message 1 is the one the handler treats as a request to exit.
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        });
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that creates this object; it
     * overrides dispatchMessage, so only msg.what decides what happens.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                // Ends the whole app process, not just this screen.
                System.exit(0);
            }
        }
    };

    private void getInstallIntent(String url) {
        // 获取这个文件的URI路径:
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + VersionUpdateUtlis.UPDATE_FOLDER + "/" + url.substring(url.lastIndexOf("/") + 1);
        File file = new File(path);
        // A package that fails the signature check is deleted and never passed to the installer.
        if (!hasSameSignature(file)) {
            file.delete();
            ToastUtils.showShort(mContext, "下载失败,请检查网络！");
            handler.sendEmptyMessageDelayed(1, 3000);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file:// Uri may not leave the app: hand it on through the FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared with the name
            // "<package>.FileProvider", or getUriForFile throws IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, has this app's
     * package name, and has the same signatures as the installed app.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so both
            // their contents and their order must match.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
