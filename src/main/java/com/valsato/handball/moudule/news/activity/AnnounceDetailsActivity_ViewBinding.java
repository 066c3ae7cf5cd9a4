/*
 * Connects an AnnounceDetailsActivity to the five views of its layout and detaches them again on
 * unbind. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the activity. It must run after the layout is set, because every lookup is required and fails
 * when a view is absent. unbind clears the fields so the activity no longer points at its views.
 */
package com.valsato.handball.moudule.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class AnnounceDetailsActivity_ViewBinding implements Unbinder {
    private AnnounceDetailsActivity target;

    @UiThread
    public AnnounceDetailsActivity_ViewBinding(AnnounceDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnounceDetailsActivity_ViewBinding(AnnounceDetailsActivity target, View source) {
        this.target = target;

        target.wvAnnounceDetails = Utils.findRequiredViewAsType(source, R.id.wv_announceDetails, "field 'wvAnnounceDetails'", WebView.class);
        target.txtAnnounceFileDown = Utils.findRequiredViewAsType(source, R.id.txt_announce_file_down, "field 'txtAnnounceFileDown'", TextView.class);
        target.recyAnnounceFileDown = Utils.findRequiredViewAsType(source, R.id.recy_announce_file_down, "field 'recyAnnounceFileDown'", RecyclerView.class);
        target.relaAnnounceFileDown = Utils.findRequiredViewAsType(source, R.id.rela_announce_file_down, "field 'relaAnnounceFileDown'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnounceDetailsActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvAnnounceDetails = null;
        target.txtAnnounceFileDown = null;
        target.recyAnnounceFileDown = null;
        target.relaAnnounceFileDown = null;
        target.toolbar = null;
    }
}
