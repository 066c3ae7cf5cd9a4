/*
 * Lazy-loaded page that TrainFragment shows as its second tab; initView returns null, so it
 * supplies no view of its own, and its other hooks all do nothing.
 */
package com.valsato.handball.moudule.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;

public class TrainClassFragment extends BaseLazyFragment {


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }
}
