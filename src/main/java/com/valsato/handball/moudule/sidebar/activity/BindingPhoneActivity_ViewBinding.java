/*
 * Connects BindingPhoneActivity's five view fields to views found by id, and releases them on
 * unbind. The one-argument constructor searches the activity's window decor view. unbind nulls
 * each field and can run only once.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    // Every lookup requires a view of that id and type to exist; the quoted field name identifies
    // the missing one in the failure message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", TopTitleBar.class);
    target.mVerifyPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone_et_phone, "field 'mVerifyPhoneEtPhone'", EditText.class);
    target.mVerifyPhoneTvVerification = Utils.findRequiredViewAsType(source, R.id.verifyPhone_tv_verification, "field 'mVerifyPhoneTvVerification'", TextView.class);
    target.mVerifyPhoneEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.verifyPhone_et_verificationCode, "field 'mVerifyPhoneEtVerificationCode'", EditText.class);
    target.mVerifyPhoneBtnGo = Utils.findRequiredViewAsType(source, R.id.verifyPhone_btn_go, "field 'mVerifyPhoneBtnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's countdown callbacks see a null verification view and stop
    // updating it.
    target.mTitleBar = null;
    target.mVerifyPhoneEtPhone = null;
    target.mVerifyPhoneTvVerification = null;
    target.mVerifyPhoneEtVerificationCode = null;
    target.mVerifyPhoneBtnGo = null;
  }
}
