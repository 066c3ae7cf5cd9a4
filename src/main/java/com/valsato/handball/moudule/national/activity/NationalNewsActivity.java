package com.valsato.handball.moudule.national.activity;

import android.os.Bundle;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.national.fragment.NationalNewsFragment;

import handball.huayu.com.coorlib.ui.TopTitleBar;

/**
 * All news of one national team ("nncId" extra), paged by the NationalNewsFragment it hosts.
 */
public class NationalNewsActivity extends BaseEmptyActivity {

    private TopTitleBar topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_national_news;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topBar_activityNationalNews);
        topBar.setIsShowBac(true);
        topBar.setTitle("相关新闻");
    }

    @Override
    protected void initData() {
        // A restored activity gets its fragment back from the fragment manager.
        if (saveInstanceState != null) {
            return;
        }
        NationalNewsFragment fragment = new NationalNewsFragment();
        Bundle bundle = new Bundle();
        // A missing nncId is passed on as 0.
        bundle.putInt("nncId", getIntent().getIntExtra("nncId", 0));
        // types 0: every kind of the team's news
        bundle.putInt("types", 0);
        fragment.setArguments(bundle);
        // Uses add, not replace, because on a fresh start the container is still empty.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activityNationalNews, fragment).commit();
    }

    @Override
    protected void bindListener() {

    }
}
