/*
 * Assigns RegistInfoActivityH5's toolbar and WebView fields from views found under a root view,
 * and sets them back to null in unbind.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class RegistInfoActivityH5_ViewBinding implements Unbinder {
  private RegistInfoActivityH5 target;

  @UiThread
  public RegistInfoActivityH5_ViewBinding(RegistInfoActivityH5 target) {
    // The one-argument form binds against the window's decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistInfoActivityH5_ViewBinding(RegistInfoActivityH5 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.wvRegistInfo = Utils.findRequiredViewAsType(source, R.id.wv_regist_info, "field 'wvRegistInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistInfoActivityH5 target = this.target;
    // unbind works only once, because it clears target first; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wvRegistInfo = null;
  }
}
