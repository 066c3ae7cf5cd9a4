/*
 * Pages through full-size news images, building a PhotoView for each page as the pager asks for
 * it. Each URL gets a base address if it has no scheme and is then escaped before loading. Files
 * ending in "gif" use the GIF loader. The tap listener reaches only pages created after it is set.
 * Each page view also serves as its own key object.
 */
package com.valsato.handball.moudule.news.adapter;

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

/**
 * FileName: NewsPhotoViewActivityAdapter
 * 新闻图片查看的Adapter
 */

public class NewsPhotoViewActivityAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private AppCompatActivity activity;
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;

    public NewsPhotoViewActivityAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = imageUrls.get(position);
        if (!url.contains("http://") && !url.contains("https://")) {
            url = String.format("http://res.sports-assets.example/%s", url);
        }
        try {
            // The whole URL is percent-encoded, then ':', '/', '?', '=', '&' and '%' are put back so
            // the scheme, path, query and existing escapes stay intact. Other characters such as
            // spaces become escapes, for example "a b.jpg" becomes "a%20b.jpg".
            url = URLEncoder.encode(url, "UTF-8").replace("+", "%20").replace("%3A", ":")
                    .replace("%2F", "/").replace("%3F", "?").replace("%3D", "=")
                    .replace("%26", "&").replace("%25", "%");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the URL is used as it was before encoding.
            e.printStackTrace();
        }
        LogUtils.e("加载的图片 ==============" + url);
        PhotoView photoView = new PhotoView(activity);
        // The check is case-sensitive, so ".GIF" goes through the normal loader.
        if (url.endsWith("gif")) {
            ImageUtils.loadGifImage(activity, url, photoView);
        } else {
            ImageUtils.loadshowBigNormalImage(activity, url, photoView);
        }
        // Pages created before setOnPhotoTapListener is called keep no listener.
        if (mOnPhotoTapListener != null) {
            photoView.setOnPhotoTapListener(mOnPhotoTapListener);
        }
        // The PhotoView itself is returned as the key, which is why isViewFromObject can compare
        // by identity.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener) {
        this.mOnPhotoTapListener = mOnPhotoTapListener;
    }
}
