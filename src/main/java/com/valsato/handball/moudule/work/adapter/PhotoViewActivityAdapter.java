/*
 * Pages through a list of image addresses in a ViewPager, with one zoomable PhotoView per page.
 * instantiateItem turns each entry into an absolute, percent-encoded URL and loads it through
 * ImageUtils as either a GIF or a still image. It then adds the view to the container and returns
 * that view as the page key. destroyItem removes the view, and a tap on any page finishes the
 * hosting activity.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivityAdapter extends PagerAdapter {

    private AppCompatActivity activity;

    private List<String> imageUrls;
    /**
     * 用来处理单击手势
     */

    private PhotoViewAttacher.OnPhotoTapListener mTapListener;

    public PhotoViewActivityAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the PhotoView itself as the
        // page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String urls = imageUrls.get(position);
        // An entry that contains neither scheme is taken as a relative path and placed after a
        // fixed image host.
        if (!urls.contains("http://")&&!urls.contains("https://")) {
            urls = String.format("http://images.sample-host.example/%s", urls);
        }

        try {
            //对URL进行编码
          urls =   URLEncoder.encode(urls, "UTF-8");
            //将编码后的url的冒号、斜杠、查询分隔符和百分号还原，空格改为%20
            urls = urls.replace("+", "%20");
            urls = urls.replace("%3A", ":");
            urls = urls.replace("%2F", "/");
            urls = urls.replace("%3F", "?");
            urls = urls.replace("%3D", "=");
            urls = urls.replace("%26", "&");
            urls = urls.replace("%25", "%");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.e("加载的图片 =============="+urls);

        PhotoView photoView = new PhotoView(activity);
        // The suffix test is case-sensitive, so only addresses ending in lower-case gif go to the
        // GIF loader.
        if (urls.endsWith("gif")){
            ImageUtils.loadGifImage(activity, urls, photoView);
        }else {
            ImageUtils.loadshowBigNormalImage(activity, urls, photoView);
        }

        if (mTapListener != null){
            photoView.setOnPhotoTapListener(mTapListener);
        }
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                activity.finish();
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 返回POSITION_NONE，调用notifyDataSetChanged时重新创建页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mTapListener = listener;
    }
}
