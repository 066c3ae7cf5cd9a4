/*
 * Shows a net-disk screen as five NetDiscFragment pages in a ViewPager, linked to an XTabLayout
 * and titled from R.array.netDiscClass. initData gives each page its position and the caller's
 * deptid, so each fragment can tell which category and department it lists. The @BindView fields
 * are filled by NetDiscActivity_ViewBinding.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.work.fragment.NetDiscFragment;

import handball.huayu.com.coorlib.adapter.FragmentPagerWithTitleAdapter;
import handball.huayu.com.coorlib.ui.TopTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetDiscActivity extends BaseEmptyActivity {

    @BindView(R.id.topBar_activityNetDisc)
    TopTitleBar topBarActivityNetDisc;
    @BindView(R.id.vp_activityNetDisc)
    ViewPager vpActivityNetDisc;
    @BindView(R.id.tb_activityNetDisc)
    XTabLayout tbActivityNetDisc;
    /**
     * Taken from the "deptid" extra, 0 when absent, and copied into every page's arguments.
     */
    private int deptid;
    private FragmentPagerWithTitleAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    protected void bindListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_disc;
    }

    @Override
    protected void initView() {
        topBarActivityNetDisc.setTitle("网盘");
        topBarActivityNetDisc.setIsShowBac(true);

    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        // Titles pair with fragments by position in the adapter.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.netDiscClass));
        Intent intent = getIntent();
        deptid = intent.getIntExtra("deptid", 0);
        // Index i runs 0 to 4 and becomes each page's "index" argument.
        for (int i = 0; i < 5; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("deptid", deptid);
            NetDiscFragment netDiscFragment = new NetDiscFragment();
            netDiscFragment.setArguments(bundle);
            mFragments.add(netDiscFragment);
        }
        mAdapter = new FragmentPagerWithTitleAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpActivityNetDisc.setAdapter(mAdapter);
        tbActivityNetDisc.setupWithViewPager(vpActivityNetDisc);
        // With five pages, a limit of 5 keeps every page alive, so switching tabs does not
        // recreate the fragments.
        vpActivityNetDisc.setOffscreenPageLimit(5);
    }


}
