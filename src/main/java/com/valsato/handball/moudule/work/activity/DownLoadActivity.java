/*
 * Shows one file download run by the bound DownloadService and lets the user pause, resume, cancel
 * and open the result. initView reads the url, title, name and type extras, wires the views, then
 * starts and binds the service; the ServiceConnection stores the binder and starts the download if
 * storage permission is already granted. Progress comes in as DownloadProgressEvent posts over
 * EventBus on the main thread, and updateUi switches between the progress bar, the resume label
 * and the open button by state. initDownloadParams picks the file icon from the URL extension, and
 * the permission result handler reruns it before starting the download.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.work.download.DownLoadUtlis;
import com.valsato.handball.moudule.work.download.DownloadProgressEvent;
import com.valsato.handball.moudule.work.download.DownloadService;
import com.valsato.handball.utils.Permission;
import com.valsato.handball.view.CommonDialog;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.DataCleanManager;
import handball.huayu.com.coorlib.utils.FileUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadActivity extends BaseEmptyActivity implements View.OnClickListener {


    /**
     * Null until onServiceConnected assigns it, so onClick returns early while it is unset.
     */
    private DownloadService.DownloadBinder downloadBinder;
    ProgressBar progressBar;
    TextView stateTv;
    TextView downloadContinnueTv;
    Button openBtn;
    ImageView fileIv;
    ImageView downloadStopTv;
    TextView fileNameTv;
    String url;
    String title;
    String name;
    int type;
    /**
     * Last formatted downloaded size, shown on the resume label; empty until the first progress
     * event arrives.
     */
    String downSize="";
    /**
     * Passed as the second argument of startDownload; this class never reassigns it, so it stays
     * empty.
     */
    String id="";
    private String originalName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load;
    }

    @Override
    protected void initView() {
        // Registered before the service is bound, so progress events can arrive before
        // downloadBinder is set; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.toolbar);
        topTitleBar.setIsShowBac(true);
        url = StringUtils.formatFileUrl(getIntent().getStringExtra("url"));
        originalName = getIntent().getStringExtra("originalName");
        title = getIntent().getStringExtra("title");
        // Reads the same "originalName" extra as originalName, so both fields hold the same value.
        name = getIntent().getStringExtra("originalName");
        // Falls back to 0 when the extra is absent; it is passed unchanged to every startDownload
        // call.
        type = getIntent().getIntExtra("type", 0);


        topTitleBar.setTitle(title);

        findViewById(R.id.start_download).setOnClickListener(this);
        findViewById(R.id.pause_download).setOnClickListener(this);
        findViewById(R.id.cancel_download).setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.download_progress_pb);
        progressBar.setProgress(0);
        stateTv = (TextView) findViewById(R.id.download_status_tv);
        downloadContinnueTv=findViewById(R.id.download_continnue_tv);
        downloadContinnueTv.setVisibility(View.GONE);
        openBtn=findViewById(R.id.download_open_tv);
        downloadStopTv=findViewById(R.id.download_stop_iv);
        fileNameTv=findViewById(R.id.down_file_name_tv);
        fileNameTv.setText(name);
        fileIv=findViewById(R.id.down_file_iv);

        // startService comes before bindService, so the service keeps running after onDestroy
        // unbinds it, until it is stopped.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);

    }



    @Override
    protected void initData() {
        Permission.checkPermission(this);
        // When permission is already granted the icon is set now; otherwise the request result
        // reaches onRequestPermissionsResult, which sets it on grant.
        if (Permission.isPermissionGranted(this)) {
            initDownloadParams();
        } else {
            Permission.setPermission(this);
        }
    }

    @Override
    protected void bindListener() {
        // Pausing hides the progress views and shows the resume label with the last known size
        // from downSize.
        downloadStopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadBinder.pauseDownload();
                downloadContinnueTv.setVisibility(View.VISIBLE);
                downloadContinnueTv.setText("继续下载  ("+downSize+")");
                progressBar.setVisibility(View.GONE);
                stateTv.setVisibility(View.GONE);
                downloadStopTv.setVisibility(View.GONE);



            }
        });

        downloadContinnueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)){
                    return;
                }

                // Resuming passes "handball" as the second argument, where the other call sites
                // pass id.
                downloadBinder.startDownload(url, "handball", type);
                progressBar.setVisibility(View.VISIBLE);
                stateTv.setVisibility(View.VISIBLE);
                downloadStopTv.setVisibility(View.VISIBLE);
                downloadContinnueTv.setVisibility(View.GONE);


            }
        });

        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is the public Downloads dir plus "/handball" plus the URL's last
                // segment, e.g. ".../a/report.pdf" gives "<Downloads>/handballreport.pdf";
                // initDownloadParams builds the same path.
                String subString = "/handball"+url.substring(url.lastIndexOf("/") + 1);

                String rootDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath();

                File file  = new File(rootDir+subString);

                FileUtils.openFile(context, file.getAbsolutePath());



            }
        });





    }


    //监听到可以显示下载的监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUi(DownloadProgressEvent downloadProgressEvent) {

        // Refreshed on every event, whatever its state, so a later pause label shows the newest
        // size; the raw size is multiplied by 20 before formatting.
        downSize = DataCleanManager.getFormatSize(downloadProgressEvent.downloadSize * 20L);
        // States handled: STATE_DOWNLOADING updates progress, STATE_FINISHED shows the open button,
        // STATE_PAUSED means paused. Any other value is ignored.
        switch (downloadProgressEvent.getState()) {
            case DownloadProgressEvent.STATE_DOWNLOADING:
                if (TextUtils.isEmpty(url)){
                    return;
                }

                // Each downloading event calls startDownload again with url, id and type before
                // the bar is updated.
                downloadBinder.startDownload(url, id, type);
                progressBar.setProgress(downloadProgressEvent.progress);
                // Shows downloaded and total size, each multiplied by 20 and formatted the same
                // way as downSize.
                stateTv.setText("下载中...(" + DataCleanManager.getFormatSize(downloadProgressEvent.downloadSize * 20L) + "/" + DataCleanManager.getFormatSize(downloadProgressEvent.totalSize * 20L) + ")");
                break;
            case DownloadProgressEvent.STATE_FINISHED:
                openBtn.setVisibility(View.VISIBLE);
                downloadContinnueTv.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                stateTv.setVisibility(View.GONE);
                downloadStopTv.setVisibility(View.GONE);


                // Reports the path that DownLoadUtlis.getDownLoadFile gives for this url.
                ToastUtils.showShort(context,"下载路径"+DownLoadUtlis.getDownLoadFile(url));



                break;
            case DownloadProgressEvent.STATE_PAUSED:
                // Same view layout as a manual pause, so an event-driven pause and a button pause
                // look alike.
                downloadContinnueTv.setText("继续下载  ("+downSize+")");
                downloadContinnueTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                stateTv.setVisibility(View.GONE);
                downloadStopTv.setVisibility(View.GONE);

                break;
            default:
                break;


        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 5 is handled. The loop stops at the first denied permission: it shows
        // a dialog and returns, so later results are not read and no download starts. Each granted
        // result before that calls initDownloadParams.
        if (requestCode == 5) {
            for (int i = 0; i < grantResults.length; i++) {
                int per = grantResults[i];
                if (per != PackageManager.PERMISSION_GRANTED) {
                    // If a rationale may be shown, the system can still prompt, so "ensure" asks
                    // again; otherwise the dialog sends the user to the app's settings page.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[i])) {
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行下载?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Permission.setPermission(DownLoadActivity.this);
                                otherLoginDialog.dismiss();


                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                ToastUtils.showShort(DownLoadActivity.this,"不授权将不能进行下载");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    } else {
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行下载?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent localIntent = new Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package",
                                        getPackageName(), null));
                                // Request code 6 brings control back to onActivityResult, which
                                // asks for the permission again.
                                startActivityForResult(localIntent,
                                        6);
                                otherLoginDialog.dismiss();

                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {


                                ToastUtils.showShort(DownLoadActivity.this,"不授权将无法进行下载");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    }
                    return;
                } else {
                    //读写文件的权限已授权
                    initDownloadParams();
                }
            }
            // If the binder is not yet bound, onServiceConnected starts the download instead once
            // it connects.
            if (downloadBinder != null && Permission.isPermissionGranted(this)) {
                downloadBinder.startDownload(url, id, type);
            }

        }
    }

    private void initDownloadParams() {

        // Builds the same target path as the open button; the file is only used for the intent
        // check below.
        String subString = "/handball"+url.substring(url.lastIndexOf("/") + 1);

        String rootDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath();

        File file  = new File(rootDir+subString);

        // Local type shadows the int field and holds the extension with its dot, e.g. "x/File.PDF"
        // gives ".PDF", which equalsIgnoreCase matches to ".pdf".
        String type=url.substring(url.lastIndexOf("."));

        if (TextUtils.isEmpty(type)){

            fileIv.setImageResource(R.mipmap.ic_work_doc);
        }

        // When FileUtils.isIntentAvailable reports false for the target path, the doc icon is used
        // whatever the extension.
        if (!FileUtils.isIntentAvailable(context,file.getAbsolutePath())){
            fileIv.setImageResource(R.mipmap.ic_work_doc);

        }else {
            if (type.equalsIgnoreCase(".doc")||type.equalsIgnoreCase(".docx")){
                fileIv.setImageResource(R.mipmap.ic_work_doc);
            }else if (type.equalsIgnoreCase(".pdf")){
                fileIv.setImageResource(R.mipmap.ic_work_pdf);

            }else if (type.equalsIgnoreCase(".ppt")||type.equalsIgnoreCase(".pptx")){
                fileIv.setImageResource(R.mipmap.ic_work_ppt);
            }else if(type.equalsIgnoreCase(".mp3")||type.equalsIgnoreCase(".wma")
                    ||type.equalsIgnoreCase(".aac")||type.equalsIgnoreCase(".wav")
                    ||type.equalsIgnoreCase(".amr")){
                // The audio extensions .mp3, .wma, .aac, .wav and .amr share the ic_work_mp4 icon.
                fileIv.setImageResource(R.mipmap.ic_work_mp4);
            }else {
                // Any extension not listed above gets the pdf icon.
                fileIv.setImageResource(R.mipmap.ic_work_pdf);

            }


        }




    }

    /**
     * Binding is asynchronous, so the binder is only usable from here on, and every other use
     * depends on this callback having run.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;



            // The download starts as soon as the binding is made, before the user touches any
            // button, once the storage permission has been granted.
            if (Permission.isPermissionGranted(DownLoadActivity.this)) {
                downloadBinder.startDownload(url, id, type);
            }



        }

        // The binder field keeps its old value after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService in initView; the EventBus unregister stops events from reaching
        // the destroyed activity.
        unbindService(connection);
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code from the settings screen is ignored; the permission is always requested
        // again and handled in onRequestPermissionsResult.
        if (requestCode == 6) {

            if (requestCode == 6) {
                Permission.setPermission(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (downloadBinder == null) {
            return;
        }
        // Only the pause and cancel IDs act here; any other click, start_download included, does
        // nothing.
        switch (v.getId()) {
            case R.id.pause_download:
                downloadBinder.pauseDownload();
                break;
            case R.id.cancel_download:
                downloadBinder.cancelDownload();
                break;
            default:
                break;
        }
    }


}
