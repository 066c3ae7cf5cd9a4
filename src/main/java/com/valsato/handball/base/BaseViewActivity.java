/*
 * Builds every screen from two stacked layers. The subclass layout returned by getLayoutId fills a
 * white RelativeLayout, and a loading overlay inflated from view_data_handl lies on top of it,
 * hidden at first. onCreate then binds ButterKnife views and runs initView, initData and
 * bindListener in that order, so subclasses can use bound views and load data once both layers
 * exist. The show methods make the overlay visible with or without a 56dp top gap, and
 * hideDataHandleDialog stops its frame animation and hides it again. Back presses and onDestroy
 * clear up this state.
 */
package com.valsato.handball.base;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.DensityUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.LogUtils;

/**
 * 带数据加载的父类
 *
 */

public abstract class BaseViewActivity extends BaseActivity  {

    /**
     * Root view. Its children are added content first and overlay second, so the overlay is drawn
     * above the content.
     */
    protected RelativeLayout container;
    private View dataHandle;

    private Unbinder mButterBind;
    /**
     * 储存 saveInstanceState 方便activity被系统回收后使用
     */
    public Bundle saveInstanceState;
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Kept so subclass init code can read restored state; it is null on a first launch.
        this.saveInstanceState = saveInstanceState;
        container = new RelativeLayout(context);
        container.setBackgroundColor(Color.WHITE);
        dataHandle = LayoutInflater.from(context).inflate(R.layout.view_data_handl, null);
        // Inflated without a parent, so the match-parent params passed to addView decide its size.
        container.addView(LayoutInflater.from(context).inflate(getLayoutId(), null, false), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(dataHandle, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dataHandle.setVisibility(View.GONE);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding must follow setContentView so the views can be found, and must precede initView
        // so the bound fields are already set.
        mButterBind = ButterKnife.bind(this);

        //初始化 控件
        initView();
        initData();
        bindListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LodDialogClass.closeCustomCircleProgressDialog();
        if (mButterBind!=null){
            mButterBind.unbind();
        }

    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindListener();

    protected abstract int getLayoutId();

    private AnimationDrawable drawable;

    public void showDataHandleDialog() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A 56dp top margin keeps the top strip of the screen uncovered; dp2px turns it into
        // pixels for the device density.
        params.setMargins(0, DensityUtils.dp2px(context, 56), 0, 0);
        dataHandle.setLayoutParams(params);

        dataHandle.setVisibility(View.VISIBLE);
        ImageView view = dataHandle.findViewById(R.id.data_handl_img);
        // Kept in a field so hideDataHandleDialog can stop it. The cast needs the image's drawable
        // to be an AnimationDrawable.
        drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();
    }

    public void showDataHandleDialogHasTopBar() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Zero margins let the overlay cover the whole container. Unlike showDataHandleDialog,
        // this method does not start the animation.
        params.setMargins(0, 0, 0, 0);
        dataHandle.setLayoutParams(params);

        dataHandle.setVisibility(View.VISIBLE);
        ImageView view = dataHandle.findViewById(R.id.data_handl_img);

    }

    public void hideDataHandleDialog() {
        // The field is null until showDataHandleDialog has run, so hiding before any show only
        // changes visibility.
        if (drawable != null) {
            if (drawable.isRunning()) {
                drawable.stop();
            }
        }
        dataHandle.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.e("当前页面:" + this.getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Stops the overlay animation before default back handling closes the screen.
        hideDataHandleDialog();
        super.onBackPressed();

    }
}
