/*
 * Links the three view fields of UpdataNikeNameActivity to the layout and clears them again. The
 * constructor looks up each view by id in the given root, and unbind sets every field to null.
 */
package com.valsato.handball.moudule.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class UpdataNikeNameActivity_ViewBinding implements Unbinder {
  private UpdataNikeNameActivity target;

  @UiThread
  public UpdataNikeNameActivity_ViewBinding(UpdataNikeNameActivity target) {
    // The decor view is the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataNikeNameActivity_ViewBinding(UpdataNikeNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.edMineNikeName = Utils.findRequiredViewAsType(source, R.id.ed_mine_nike_name, "field 'edMineNikeName'", EditText.class);
    target.relaMyInfoName = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_name, "field 'relaMyInfoName'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataNikeNameActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edMineNikeName = null;
    target.relaMyInfoName = null;
  }
}
