/*
 * Shows a swipeable gallery of pictures with a page counter and a caption for each picture, and
 * shares the item behind it through a popup. initView parses the picCollections extra into two
 * index-aligned lists of image URLs and captions. initData then hands them to GetAtlasInfo, which
 * builds the pager adapter and keeps the counter and caption in step with the selected page.
 * Sharing starts from the title bar's right image: when Permission reports the permission granted,
 * shareNews builds the share content at once; otherwise a permission result or a return from the
 * settings screen leads back to it.
 */
package com.valsato.handball.moudule.news.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.news.adapter.NewsPhotoViewActivityAdapter;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;
import com.valsato.handball.utils.Permission;
import com.valsato.handball.view.CommonDialog;
import com.valsato.handball.view.SharePopupWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import handball.huayu.com.coorlib.ui.PhotoViewPager;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/***
 * 图谱 图集类
 */
public class AtlasActivity extends BaseEmptyActivity {

    @BindView(R.id.titleBar)
    TopTitleBar titleBar;
    @BindView(R.id.tv_pictureDetail_number)
    TextView tvPictureDetailNumber;
    @BindView(R.id.txt_atlas_details)
    TextView txtAtlasDetails;
    @BindView(R.id.view_pager_photo)
    PhotoViewPager viewPagerPhoto;
    int newsId;
    private Intent intent;
    private boolean isLogin;
    private ArrayList<String> urls;
    private ArrayList<String> urlsTitle;
    private ArrayList<Boolean> saves = new ArrayList<>();
    private NewsPhotoViewActivityAdapter newsPhotoViewActivityAdapter;
    /**
     * Index of the page on screen. It starts from the "currentPosition" extra, is updated by the
     * page listener, and is the value a photo tap passes on.
     */
    int currentPosition;
    private NewsBean newsBean;
    CarouselHotMatchEntity.SlideShowBean slideShowBean;
    private SharePopupWindow sharePopupWindow;
    private String uri;
    private int type = 0;
    private String shareTemplate;
    private String newTitle;
    private String shortIntroduce;
    private String picUrl;
    private String picCollections;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("图片详情");
        titleBar.setIsShowBac(true);
        urlsTitle=new ArrayList<>();
        urls=new ArrayList<>();
        intent=getIntent();
        // "newsBean" is read when sharing: a NewsBean, or a banner's slide when type is 2.
        newsId=intent.getIntExtra("newId",-1);
        currentPosition=intent.getIntExtra("currentPosition",0);
        type=intent.getIntExtra("type",0);
        //图谱详情只显示分享图标
        titleBar.setRightImage(R.mipmap.img_news_share);

        picCollections=intent.getStringExtra("picCollections");
        // A missing extra makes split throw. The exception is swallowed and both lists stay empty,
        // so GetAtlasInfo then leaves the pager without an adapter.
        try {
            // Entries are separated by "^", and each holds an image URL, optionally followed by
            // "*" and its caption. For example, "a.jpg*Goal^b.jpg" gives urls [a.jpg, b.jpg] and
            // captions [Goal, 暂无简介]. Every entry adds one item to each list, so urlsTitle index i
            // is always the caption of urls index i, which onPageSelected relies on.
            String[] split = picCollections.split("\\^");
            for (int i = 0; i <split.length ; i++) {
                String[] res=split[i].split("\\*");
                urls.add(res[0]);
                if(res.length>1){
                    urlsTitle.add(res[1]);
                }else {
                    urlsTitle.add("暂无简介");
                }
            }
        }catch (Exception e){
        }

    }

    @Override
    protected void initData() {
        GetAtlasInfo();
    }

    /**
     * The generated binding routes clicks on the title bar, counter, caption and pager here. The
     * body is empty, so those taps change nothing.
     */
    @OnClick({R.id.titleBar,R.id.tv_pictureDetail_number, R.id.txt_atlas_details,R.id.view_pager_photo})
    public void onViewClicked(View view) {
    }

    @Override
    protected void bindListener() {
        // Permission.checkPermission runs first, and then the granted check chooses between
        // sharing now and calling Permission.setPermission. When sharing does not start here, a
        // grant reported to onRequestPermissionsResult with code 5 calls shareNews instead.
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击分享
                Permission.checkPermission(AtlasActivity.this);
                if( Permission.isPermissionGranted(AtlasActivity.this)){
                    shareNews();
                }else{
                    Permission.setPermission(AtlasActivity.this);
                }
            }
        });
    }

    /**
     * Reads the item from the "newsBean" extra on every call and takes the link, image, title and
     * description from it. Both branches pass the link through StringUtils.formatImageUrl before
     * it is used.
     */
    private void shareNews() {
        if(type==2){
            slideShowBean = intent.getParcelableExtra("newsBean");
            shareTemplate = slideShowBean.getShareTemplate();//分享链接
            picUrl = slideShowBean.getPicUrl();//分享图片
            newTitle = slideShowBean.getNewTitle();//分享标题
            shortIntroduce = slideShowBean.getShortIntroduce();//分享内容
            shareTemplate = StringUtils.formatImageUrl(shareTemplate);
        }else {
            newsBean = intent.getParcelableExtra("newsBean");
            shareTemplate = newsBean.getShareTemplate();//分享链接
            picUrl = newsBean.getPicUrl();//分享图片
            newTitle = newsBean.getNewTitle();//分享标题
            shortIntroduce = newsBean.getShortIntroduce();//分享内容
            shareTemplate = StringUtils.formatImageUrl(shareTemplate);
        }
        /*
         * 分享图片为空时使用默认图片
         * */
        if(TextUtils.isEmpty(picUrl)){
            picUrl="http://res.media-cdn.example/nationteam/png/75cc5ed9-fd8d-49db-8211-a8b8af9054a3.png";
        }
        picUrl = StringUtils.formatImageUrl(picUrl);
        // Only the first comma-separated part becomes the thumbnail: "a.png,b.png" gives a.png,
        // and a value without a comma is used whole.
        String[] split = picUrl.split(",");
        //简介为空时使用默认简介
        if (TextUtils.isEmpty(shortIntroduce)){
            shortIntroduce="示例体育联合会";
        }
        // The link, title and description go into a UMWeb with the image as its thumbnail. The
        // popup receives it through setUmMin and is shown with a freshly inflated share layout.
        UMWeb web = new UMWeb(shareTemplate, newTitle, shortIntroduce, new UMImage(context, split[0]));
        View view=View.inflate(this, R.layout.dialog_live_details_share,null);
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setUmMin(web);//小程序
        sharePopupWindow.showPopupWindow(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /***
     * 展示图谱信息
     */
    private void GetAtlasInfo() {
        // Does nothing when parsing produced no URLs, so the counter, caption and pager stay
        // unset.
        if(!urls.isEmpty()){

            if(!urlsTitle.isEmpty()){
                // The first caption is rendered from HTML markup through Html.fromHtml, while
                // captions set on page changes are set as plain text.
                txtAtlasDetails.setText(Html.fromHtml(urlsTitle.get(0)));
            }else {
                txtAtlasDetails.setText("暂无简介");
            }

            newsPhotoViewActivityAdapter = new NewsPhotoViewActivityAdapter(urls, this);
            // A tap on any photo opens PhotoViewActivity at the page currently shown and passes it
            // the whole URL list.
            newsPhotoViewActivityAdapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    Intent intent = new Intent(AtlasActivity.this, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", currentPosition);
                    intent.putExtra("urls", urls);
                    startActivity(intent);
                }
            });
            // The counter is one-based: page index 2 of 5 images reads "3/5".
            tvPictureDetailNumber.setText((currentPosition+1) + "/" + urls.size());
            // The listener is registered before the adapter and setCurrentItem, so selecting a
            // non-zero start page through setCurrentItem also reaches it and updates the counter
            // and caption.
            viewPagerPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPosition = position;
                    tvPictureDetailNumber.setText((currentPosition+1) + "/" + urls.size());

                    if(!urlsTitle.isEmpty()){
                        txtAtlasDetails.setText(urlsTitle.get(position));
                    }else {
                        txtAtlasDetails.setText("暂无简介");
                    }
                }
            });
            // Adds one false per URL, so saves has the same length as urls.
            for (String url : urls) {

                saves.add(false);
            }
            viewPagerPhoto.setAdapter(newsPhotoViewActivityAdapter);
            // Opens the pager on the page passed in; ViewPager clamps an index past the end to the
            // last page.
            viewPagerPhoto.setCurrentItem(currentPosition);
        }
    }

    //分享
    //分享的回调需要这个方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * .umeng分享需要在分享的页面加上这个回调
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //从应用设置页返回
        if (requestCode == 6) {
            Permission.setPermission(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Entries are checked in order. The first denied entry shows a dialog and ends the loop,
        // and each granted entry reached before it calls shareNews.
        if (requestCode == 5) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //判断权限请求是否勾选了 拒绝不在询问
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //权限请求失败，但还没有采用“不在提示”
                        //向用户解释为什么需要这些权限
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        // The dialog cannot be closed by back or by an outside touch, so the user
                        // must pick one of its two buttons.
                        otherLoginDialog.setContent("是否授权进行分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Agreeing while the system can still show its own prompt goes
                                // back to Permission.setPermission.
                                Permission.setPermission(AtlasActivity.this);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtils.showShort(AtlasActivity.this, "不授权将不能进行分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    } else {
                        //权限请求失败，并且已经采取“不在提示”
                        final CommonDialog otherLoginDialog = new CommonDialog(this);
                        otherLoginDialog.setContent("是否授权进行分享?");
                        otherLoginDialog.setCancel("关闭");
                        otherLoginDialog.setEnsure("去授权");
                        otherLoginDialog.setCancelable(false);
                        otherLoginDialog.setCanceledOnTouchOutside(false);
                        otherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the app's own details page in system settings, selected by
                                // the package URI built from getPackageName. The result comes back
                                // to onActivityResult with code 6.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 6);
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtils.showShort(AtlasActivity.this, "不授权将无法进行分享");
                                otherLoginDialog.dismiss();
                            }
                        });
                        otherLoginDialog.show();
                    }
                    break;
                } else {
                    //权限请求成功
                    shareNews();
                }
            }
        }
    }
}
