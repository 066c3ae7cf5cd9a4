/*
 * Assigns PerfectUserInfoActivity's six view fields by looking up their ids under a root view, and
 * nulls them in unbind. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class PerfectUserInfoActivity_ViewBinding implements Unbinder {
  private PerfectUserInfoActivity target;

  @UiThread
  public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target) {
    // The decor view root only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", TopTitleBar.class);
    target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.perfectInfo_iv_headImage, "field 'mHeadImageView'", ImageView.class);
    target.mHeadName = Utils.findRequiredViewAsType(source, R.id.perfectInfo_tv_nikeName, "field 'mHeadName'", TextView.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.perfectInfo_et_pwd, "field 'mPwd'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.perfectInfo_et_confirmPwd, "field 'mConfirmPwd'", EditText.class);
    target.mConfirBtn = Utils.findRequiredViewAsType(source, R.id.perfectInfo_tv_go, "field 'mConfirBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectUserInfoActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHeadImageView = null;
    target.mHeadName = null;
    target.mPwd = null;
    target.mConfirmPwd = null;
    target.mConfirBtn = null;
  }
}
