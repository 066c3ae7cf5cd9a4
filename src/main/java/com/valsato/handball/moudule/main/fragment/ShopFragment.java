/*
 * Shows the fragment_shop layout and nothing else: initView, initData and bindListener are all
 * empty, so the screen has no data or listeners beyond what that layout itself defines.
 */
package com.valsato.handball.moudule.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.fragment.BaseFragment;

/**
 * 商城fragment
 */

public class ShopFragment extends BaseFragment {

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, null);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListener() {

    }
}
