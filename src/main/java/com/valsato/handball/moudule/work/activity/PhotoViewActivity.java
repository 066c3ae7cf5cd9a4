/*
 * initView reads the url list and the start index from the intent. initData fills the pager from
 * them and shows the counter for the start page. The page listener then keeps currentPosition and
 * the counter in step as the user swipes.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.work.adapter.PhotoViewActivityAdapter;

import handball.huayu.com.coorlib.ui.PhotoViewPager;

import java.util.ArrayList;

/**
 * Full-screen pictures: the extra "urls", paged, starting at "currentPosition", with the position
 * shown as "i/n". Tapping a picture closes the screen (PhotoViewActivityAdapter does that).
 */
public class PhotoViewActivity extends BaseEmptyActivity {

    private PhotoViewPager photoViewPager;
    private TextView tvNumber;
    private ArrayList<String> urls;
    /**
     * Zero-based; 0 when the intent has no "currentPosition".
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        photoViewPager = findViewById(R.id.photo_view_pager);
        tvNumber = findViewById(R.id.tv_photo_view_number);
        urls = getIntent().getStringArrayListExtra("urls");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
    }

    @Override
    protected void initData() {
        photoViewPager.setAdapter(new PhotoViewActivityAdapter(urls, this));
        photoViewPager.setCurrentItem(currentPosition);
        // showNumber is called directly for the start page rather than left to a page change.
        showNumber(currentPosition);
    }

    @Override
    protected void bindListener() {
        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                showNumber(position);
            }
        });
    }

    private void showNumber(int position) {
        // Turns the zero-based position into a one-based count; e.g. position 2 of 5 urls shows
        // "3/5".
        tvNumber.setText((position + 1) + "/" + urls.size());
    }
}
