/*
 * Finds the toolbar and the WebView of a WorkMessageDetailsActivityH5 by resource id and assigns
 * them to its fields before initView uses them. unbind nulls those fields, and a second unbind
 * throws IllegalStateException.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class WorkMessageDetailsActivityH5_ViewBinding implements Unbinder {
  private WorkMessageDetailsActivityH5 target;

  @UiThread
  public WorkMessageDetailsActivityH5_ViewBinding(WorkMessageDetailsActivityH5 target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMessageDetailsActivityH5_ViewBinding(WorkMessageDetailsActivityH5 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.wbWorkMessageDetails = Utils.findRequiredViewAsType(source, R.id.wb_work_message_details, "field 'wbWorkMessageDetails'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkMessageDetailsActivityH5 target = this.target;
    // target is null only after an earlier unbind, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wbWorkMessageDetails = null;
  }
}
