/*
 * Shows an announcement page in a WebView and lets the user share it through the share SDK popup.
 * initView reads the "type" and "MainBody" extras, configures the WebView with JavaScript on and
 * exposes WebTOANDROIDInterface to page scripts as "Android"; initData then loads the page URL
 * built from MainBody. Page scripts call goHtml5 to open a file download or an image viewer. The
 * share button checks permissions first: if they are granted it shares at once, otherwise the
 * share follows the permission result, and a denial leads to a dialog that either asks again or
 * opens the app's system settings page.
 */
package com.valsato.handball.moudule.news.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.news.adapter.HomeNewsFilesAdapter;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.entity.FilesBean;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;
import com.valsato.handball.utils.Permission;
import com.valsato.handball.view.CommonDialog;
import com.valsato.handball.view.SharePopupWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.MyWebClient;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公告详情
 */
public class AnnounceDetailsActivity extends BaseEmptyActivity {

    /**公告传入过来的H5*/
    @BindView(R.id.wv_announceDetails)
    WebView wvAnnounceDetails;  // 普通公告WebView控件
    // 公示的控件
    @BindView(R.id.recy_announce_file_down)
    RecyclerView recyAnnounceFileDown;
    @BindView(R.id.rela_announce_file_down)
    RelativeLayout relaAnnounceFileDown;
    @BindView(R.id.txt_announce_file_down)
    TextView txtAnnounceFileDown;

    @BindView(R.id.toolbar)
    TopTitleBar toolbar; // 标题



    private List<FilesBean> noticeEntityList;
    private HomeNewsFilesAdapter madapter;
    private Intent intent;
    /**
     * Chooses which parcelable shareNews reads from the "Announcement" extra: 1 for a slide show
     * item, any other value for an announcement.
     */
    private int type;

    /**
     * Value passed to StringUtils.formatH5Url to build the page address that initData loads.
     */
    private String MainBody;
    private String picUrl;
    private String newTitle;
    private String shortIntroduce;
    private String shareTemplate;

    private SharePopupWindow sharePopupWindow;
    private CarouselHotMatchEntity.Announcement announcement;
    private CarouselHotMatchEntity.SlideShowBean slideShowBean;
    private WebSettings webSettings;
    private MyWebClient webClient;
    /**
     * 重写方法
     *
     */
    @Override
    protected void initView() {
        toolbar.setIsShowBac(true); // 返回显示
        toolbar.setTitle("详情");
        toolbar.setRightImage(R.mipmap.img_news_share);
        intent = getIntent();
        // A missing type reads as 0, which takes the announcement branch in shareNews.
        type = intent.getIntExtra("type",0);
        MainBody = intent.getStringExtra("MainBody");

        webClient = new MyWebClient();
        wvAnnounceDetails.setWebViewClient(webClient);

        webSettings = wvAnnounceDetails.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //支持js脚本
        webSettings.setJavaScriptEnabled(true);
       //支持缩放
        webSettings.setSupportZoom(true);


        // Page scripts reach goHtml5 through the object named "Android"; this works only because
        // JavaScript is enabled above.
        wvAnnounceDetails.addJavascriptInterface(new WebTOANDROIDInterface(), "Android");



        noticeEntityList = new ArrayList<>();
        //公示的文件图标显示
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            // Vertical scrolling is turned off, so the file list never scrolls by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyAnnounceFileDown.setLayoutManager(lm);
        madapter = new HomeNewsFilesAdapter(noticeEntityList);
        madapter.bindToRecyclerView(recyAnnounceFileDown);


    }

    /**
     * 请求网络数据方法
     */
    @Override
    protected void initData() {
        // Uses the MainBody value read from the intent in initView.
        wvAnnounceDetails.loadUrl(StringUtils.formatH5Url(MainBody, context));

    }

    /**
     * 添加监听的方法
     */
    @Override
    protected void bindListener() {
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPermission runs before the grant test; when the permissions are not
                // granted, setPermission asks for them and onRequestPermissionsResult carries on
                // with the share.
                Permission.checkPermission(AnnounceDetailsActivity.this);
                if (Permission.isPermissionGranted(AnnounceDetailsActivity.this)){
                    shareNews();
                }else{
                    Permission.setPermission(AnnounceDetailsActivity.this);
                }
            }
        });
    }

    /**
     *点击分享事件
     */
    private void shareNews() {
        // Both branches read the same "Announcement" extra but as different types, so type must
        // match what the caller put there; in both branches the share link goes through
        // formatImageUrl.
        if(type == 1){
            slideShowBean = intent.getParcelableExtra("Announcement");
            shareTemplate = slideShowBean.getShareTemplate();
            picUrl = slideShowBean.getPictures();
            newTitle = slideShowBean.getTitle();
            shortIntroduce = slideShowBean.getAnnounceTitle();
            shareTemplate = StringUtils.formatImageUrl(shareTemplate);
        }else{
            announcement = intent.getParcelableExtra("Announcement");
            shareTemplate = announcement.getShareTemplate();
            picUrl = announcement.getPicUrl();
            newTitle = announcement.getTitle();
            shortIntroduce = announcement.getShortIntroduce();
            shareTemplate = StringUtils.formatImageUrl(shareTemplate);
        }
        // An empty picture URL falls back to a fixed default image, so the share card always has a
        // thumbnail.
        if (TextUtils.isEmpty(picUrl)){
            picUrl = "http://res.sportshub.example/nationteam/png/75cc5ed9-fd8d-49db-8211-a8b8af9054a3.png";
        }
        picUrl = StringUtils.formatImageUrl(picUrl);
        // An empty introduction is replaced by a default description.
        if(shortIntroduce.equals("")){
            shortIntroduce = "体育资讯平台";
        }
        // The share card links to shareTemplate, with newTitle as title, shortIntroduce as
        // description and picUrl as thumbnail.
        UMWeb web = new UMWeb(shareTemplate, newTitle, shortIntroduce, new UMImage(context, picUrl));
        View inflate = View.inflate(this, R.layout.dialog_live_details_share, null);
        // The popup gets the card and is shown with the inflated share layout.
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setUmMin(web);
        sharePopupWindow.showPopupWindow(inflate);
    }

    @Override
    protected void onResume() {
        // Closes any progress dialog still open when the screen comes back to the front.
        LodDialogClass.closeCustomCircleProgressDialog();
        super.onResume();
    }

    /**
     * 分享结果回调，从系统设置页返回后重新申请权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for every request code are passed on to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 6 is the request code used below to open the system settings page, so coming back from
        // it asks for the permissions again.
        if (requestCode == 6) {
            Permission.setPermission(AnnounceDetailsActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 5 is handled. Results are checked in order: a granted entry calls
        // shareNews, and the first denied one shows a dialog and returns, so later entries are not
        // checked.
        if (requestCode == 5) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    // When the system still allows a rationale, the confirm button of the dialog
                    // asks for the permissions again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])){  // 是否应再次说明权限用途
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Permission.setPermission(AnnounceDetailsActivity.this);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(AnnounceDetailsActivity.this, "不授权将不能进行分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    } else {
                        // Otherwise the confirm button opens this app's detail page in system
                        // settings with request code 6, so onActivityResult asks again on return.
                        final CommonDialog otherLoginDialog = new CommonDialog(this); //授权页跳转
                        otherLoginDialog.setContent("是否授权进行分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//系统设置APP授权页跳转
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 6);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(AnnounceDetailsActivity.this, "不授权将无法进行分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    }
                    return;
                }else{
                    shareNews();
                }
            }
        }
    }
    public class WebTOANDROIDInterface {
        @JavascriptInterface //JS中调用Android
        public void goHtml5(String[] obj) {
            // 公告文件列表生成
            if(obj == null){
                // A null array from the page is ignored.
                return;
            }
            /**
             * 第一个为动作:
             * download: 第二个为文件名，第三个为下载地址
             * imgIndex: 第二个为逗号分隔的图片地址，第三个为当前位置
             */
            String action = obj[0];
            // The first element names the action; any other action does nothing.
            if(action.equals("download")){
                String name = obj[1];
                String url = obj[2];
                // A download without an address is ignored; the file name is used both as the
                // original name and as the title of the download screen.
                if(url == null || url.equals("")){
                    return;
                }
                Intent intent =  new Intent(context, DownLoadActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("originalName",name);
                intent.putExtra("title",name);
                startActivity(intent);
            }else if(action.equals("imgIndex")){//图片处理，点进去看大图,以及左右切换
                String urls = obj[1];
                String position = obj[2];
                Intent intent =  new Intent(context, PhotoViewActivity.class);
                // For example, urls "a.jpg,b.jpg,c.jpg" with position "1" give a three-item list
                // and currentPosition 1; position must be an integer string for parseInt.
                String[] split = urls.split(",");
                List<String>  list = new ArrayList<>(Arrays.asList(split));
                intent.putExtra("urls", (ArrayList<String>) list);
                intent.putExtra("currentPosition", Integer.parseInt(position));
                startActivity(intent);
            }
        }
    }
    /**
     * 继承方法
     */
    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound by the @BindView fields above.
        return R.layout.activity_announce_details;
    }


}
