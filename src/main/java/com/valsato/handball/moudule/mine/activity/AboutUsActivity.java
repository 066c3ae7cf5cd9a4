/*
 * Shows the app's title bar with a back button and fills the version line from the installed
 * package's version name. It has no listeners and makes no requests.
 */
package com.valsato.handball.moudule.mine.activity;

import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.StringUtils;

/**
 * Description:关于我们 —— 应用名称和版本
 */
public class AboutUsActivity extends BaseEmptyActivity {

    private TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        TopTitleBar toolbar = (TopTitleBar) findViewById(R.id.toolbar);
        toolbar.setTitle("关于我们");
        toolbar.setIsShowBac(true);
        tvVersion = (TextView) findViewById(R.id.aboutUs_tv_version);
    }

    @Override
    protected void initData() {
        // The version comes from StringUtils at start-up, so a label "版本 1.2.0" shows version name
        // 1.2.0.
        tvVersion.setText("版本 " + StringUtils.getAppVersionName(this));
    }

    @Override
    protected void bindListener() {
    }
}
