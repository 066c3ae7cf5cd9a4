/*
 * Everything shown comes from the launching intent and is read in initView, so initData only fills
 * views and starts the body page load. The video player appears only when videoUrl is non-empty. A
 * JavaScript bridge named "Android" lets the body page open PhotoViewActivity. Sharing builds a
 * UMWeb from the same extras. It runs directly when the permission check passes; otherwise it runs
 * from onRequestPermissionsResult once every requested permission is granted. The share SDK also
 * needs the activity result, which onActivityResult passes on.
 */
package com.valsato.handball.moudule.news.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;
import com.valsato.handball.utils.Permission;
import com.valsato.handball.view.SharePopupWindow;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.MyWebClient;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 新闻详情: a video (newType 0) or text (newType 1) article from its callers' extras (picUrl,
 * videoUrl, shortIntroduce, mainBody, shareTemplate, newTitle, newId; "item", the newType, is not
 * needed: a video shows when the article has one); it loads nothing. The title, the video (with
 * the first picture as its cover) and the body page, whose pictures open the photo viewer when
 * tapped; the toolbar's share icon opens the share sheet once the storage permission is granted.
 */
public class NewsDetailsActivity extends BaseEmptyActivity {

    private TopTitleBar toolbar;
    private JCVideoPlayerStandard jvideoNewsDetails;
    private TextView txtNewsDetailsTitle;
    private WebView wvNewsDetails;
    /**
     * Rebuilt on each share, so it always carries the current newId.
     */
    private SharePopupWindow sharePopupWindow;
    /**
     * May hold several picture URLs separated by commas; only the first is used for the cover and
     * share image.
     */
    private String picUrl;
    private String videoUrl;
    private String shortIntroduce;
    private String mainBody;
    private String shareTemplate;
    private String newTitle;
    private int newId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        jvideoNewsDetails = findViewById(R.id.jvideo_news_details);
        txtNewsDetailsTitle = findViewById(R.id.txt_news_details_title);
        wvNewsDetails = findViewById(R.id.wv_news_details);
        toolbar.setTitle("详情");
        toolbar.setIsShowBac(true);
        toolbar.setRightImage(R.mipmap.img_news_share);

        Intent intent = getIntent();
        picUrl = intent.getStringExtra("picUrl");
        videoUrl = intent.getStringExtra("videoUrl");
        shortIntroduce = intent.getStringExtra("shortIntroduce");
        mainBody = intent.getStringExtra("mainBody");
        shareTemplate = intent.getStringExtra("shareTemplate");
        newTitle = intent.getStringExtra("newTitle");
        // -1 when the caller gives no id; it still reaches the share window as the text "-1".
        newId = intent.getIntExtra("newId", -1);

        WebViewUtils.initWebViewSetting(wvNewsDetails, null);
        // Set before the bridge is added; both must be in place before loadUrl in initData.
        wvNewsDetails.setWebViewClient(new MyWebClient());
        // The page calls Android.goHtml5(...) to reach WebTOANDROIDInterface.
        wvNewsDetails.addJavascriptInterface(new WebTOANDROIDInterface(), "Android");
    }

    @Override
    protected void initData() {
        txtNewsDetailsTitle.setText(newTitle);
        // 视频新闻: the player above the title, the first picture as its cover.
        if (!TextUtils.isEmpty(videoUrl)) {
            jvideoNewsDetails.setVisibility(View.VISIBLE);
            // The video URL is passed through formatImageUrl like the pictures, so relative paths
            // get the same base.
            jvideoNewsDetails.setUp(StringUtils.formatImageUrl(videoUrl), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, newTitle);
            if (!TextUtils.isEmpty(picUrl)) {
                // For "a.jpg,b.jpg" the cover is a.jpg.
                ImageUtils.loadNormalImage(context, StringUtils.formatImageUrl(picUrl.split(",")[0]), jvideoNewsDetails.thumbImageView);
            }
        }
        // mainBody becomes a page URL through formatH5Url rather than being loaded as HTML.
        wvNewsDetails.loadUrl(StringUtils.formatH5Url(mainBody, context));
    }

    @Override
    protected void bindListener() {
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares at once if allowed; otherwise it asks, and the answer arrives in
                // onRequestPermissionsResult.
                if (Permission.checkPermission(NewsDetailsActivity.this)) {
                    shareNews();
                } else {
                    Permission.setPermission(NewsDetailsActivity.this);
                }
            }
        });
    }

    private void shareNews() {
        // The share picture is the first of the article's pictures, a default one when it has none.
        String sharePic = picUrl;
        if (TextUtils.isEmpty(sharePic)) {
            sharePic = "http://res.media-cdn.example/nationteam/png/75cc5ed9-fd8d-49db-8211-a8b8af9054a3.png";
        }
        // Takes the first comma-separated entry, so a list of pictures gives one share image.
        sharePic = StringUtils.formatImageUrl(sharePic.split(",")[0]);
        String content = shortIntroduce;
        if (TextUtils.isEmpty(content)) {
            content = "示例体育联合会";
        }
        // The share target is shareTemplate, formatted like an image URL. The card shows the title
        // and the introduction text, or a fixed fallback when that is empty.
        UMWeb web = new UMWeb(StringUtils.formatImageUrl(shareTemplate), newTitle, content, new UMImage(context, sharePic));
        sharePopupWindow = new SharePopupWindow(this, String.valueOf(newId));
        sharePopupWindow.setUmMin(web);
        sharePopupWindow.showPopupWindow(toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK finish its flow when the chosen app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 5 is handled; other permission results are ignored here.
        if (requestCode == 5) {
            // A single denied permission shows the toast and stops, so sharing needs all requested
            // permissions granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort(this, "不授权将不能进行分享");
                    return;
                }
            }
            shareNews();
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen video takes Back first and leaves full screen; the activity closes only
        // when no player consumed it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, including while the share or photo
        // screen is on top.
        JCVideoPlayer.releaseAllVideos();
    }

    public class WebTOANDROIDInterface {
        /** A tapped picture of the body: ["imgIndex", "url1,url2,…", index] opens the photo viewer there. */
        @JavascriptInterface
        public void goHtml5(String[] obj) {
            // Any other first element is ignored, so the page can send other messages through the
            // same method.
            if (obj == null || !"imgIndex".equals(obj[0])) {
                return;
            }
            Intent intent = new Intent(context, PhotoViewActivity.class);
            // For ["imgIndex", "a.jpg,b.jpg", "1"], urls becomes [a.jpg, b.jpg] and
            // currentPosition 1, which opens on b.jpg.
            intent.putExtra("urls", new ArrayList<>(Arrays.asList(obj[1].split(","))));
            // The index arrives as a string; text that is not a number makes parseInt throw.
            intent.putExtra("currentPosition", Integer.parseInt(obj[2]));
            startActivity(intent);
        }
    }
}
