/*
 * Hosts a tab strip over a ViewPager with one TeensDetailsFragment per page. initData reads the
 * tab titles from a string array and builds the page fragments. It hands both lists to a pager
 * adapter that pairs them by position, then links the tabs to the pager.
 */
package com.valsato.handball.moudule.teens.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;

import handball.huayu.com.coorlib.adapter.FragmentPagerWithTitleAdapter;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeensFragment extends BaseFragment {
    @BindView(R.id.tab_fragmentTeens)
    XTabLayout tabFragmentTeens;
    @BindView(R.id.vp_fragmentTeens)
    ViewPager vpFragmentTeens;
    private FragmentPagerWithTitleAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teens, container, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        mTitles = new ArrayList<>();
        mTitles = Arrays.asList(getResources().getStringArray(R.array.teensTitles));
        mFragments = new ArrayList<>();
        // Counts down from 5 to 2, making four pages whose index arguments are 5, 4, 3 and 2 in
        // tab order, so the first title labels index 5.
        for (int i = 5; i >1; i--) {
            TeensDetailsFragment teensDetailsFragment = new TeensDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index",i);
            teensDetailsFragment.setArguments(bundle);
            mFragments.add(teensDetailsFragment);
        }
        // getChildFragmentManager keeps the page fragments owned by this fragment.
        mAdapter = new FragmentPagerWithTitleAdapter(getChildFragmentManager(), mFragments, mTitles);
        vpFragmentTeens.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps every page alive once created, so a tab's loaded
        // list survives swiping away.
        vpFragmentTeens.setOffscreenPageLimit(4);
        tabFragmentTeens.setupWithViewPager(vpFragmentTeens);

    }

    @Override
    protected void bindListener() {

    }
}
