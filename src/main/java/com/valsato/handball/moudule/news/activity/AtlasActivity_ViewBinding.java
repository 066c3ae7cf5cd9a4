/*
 * Binds AtlasActivity's four views and routes clicks on each of them to its onViewClicked method,
 * then undoes both on unbind. For every id, the constructor finds the required view, casts it into
 * the activity's field, keeps the raw view in a matching field of its own and installs a
 * debouncing listener. unbind uses those kept views to remove the listeners after the activity's
 * fields are cleared.
 */
package com.valsato.handball.moudule.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.PhotoViewPager;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class AtlasActivity_ViewBinding implements Unbinder {
    private AtlasActivity target;

    private View titleBarView;
    private View tvPictureDetailNumberView;
    private View viewPagerPhotoView;
    private View txtAtlasDetailsView;

    @UiThread
    public AtlasActivity_ViewBinding(AtlasActivity target) {
        // The decor view is the search root, so views anywhere in the activity's window content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AtlasActivity_ViewBinding(final AtlasActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so a layout lacking any of the four
        // views fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar' and method 'onViewClicked'");
        target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", TopTitleBar.class);
        titleBarView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
        // itself on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pictureDetail_number, "field 'tvPictureDetailNumber' and method 'onViewClicked'");
        target.tvPictureDetailNumber = Utils.castView(view, R.id.tv_pictureDetail_number, "field 'tvPictureDetailNumber'", TextView.class);
        tvPictureDetailNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_pager_photo, "field 'viewPagerPhoto' and method 'onViewClicked'");
        target.viewPagerPhoto = Utils.castView(view, R.id.view_pager_photo, "field 'viewPagerPhoto'", PhotoViewPager.class);
        viewPagerPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_atlas_details, "field 'txtAtlasDetails' and method 'onViewClicked'");
        target.txtAtlasDetails = Utils.castView(view, R.id.txt_atlas_details, "field 'txtAtlasDetails'", TextView.class);
        txtAtlasDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AtlasActivity target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPictureDetailNumber = null;
        target.viewPagerPhoto = null;
        target.txtAtlasDetails = null;

        // Each listener holds the activity, so it is removed from its view. The kept view fields
        // make that possible even though the activity's own fields were just cleared.
        titleBarView.setOnClickListener(null);
        titleBarView = null;
        tvPictureDetailNumberView.setOnClickListener(null);
        tvPictureDetailNumberView = null;
        viewPagerPhotoView.setOnClickListener(null);
        viewPagerPhotoView = null;
        txtAtlasDetailsView.setOnClickListener(null);
        txtAtlasDetailsView = null;
    }
}
