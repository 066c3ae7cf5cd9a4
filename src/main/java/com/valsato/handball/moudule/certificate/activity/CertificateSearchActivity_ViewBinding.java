/*
 * Binds the three view fields of CertificateSearchActivity to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class CertificateSearchActivity_ViewBinding implements Unbinder {
  private CertificateSearchActivity target;

  @UiThread
  public CertificateSearchActivity_ViewBinding(CertificateSearchActivity target) {
    // The whole window is searched, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateSearchActivity_ViewBinding(CertificateSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // of a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.lsCersearch = Utils.findRequiredViewAsType(source, R.id.ls_cersearch_list, "field 'lsCersearch'", RecyclerView.class);
    target.rlLayoutNoDataRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout_no_data_rootLayout, "field 'rlLayoutNoDataRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateSearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lsCersearch = null;
    target.rlLayoutNoDataRootLayout = null;
  }
}
