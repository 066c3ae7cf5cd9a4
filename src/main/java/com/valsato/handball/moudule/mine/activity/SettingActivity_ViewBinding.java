/*
 * Connects SettingActivity's view fields to the views in its layout. The one-argument constructor
 * uses the activity's decor view as the root. The two-argument constructor looks up each id under
 * that root and assigns it to the matching field. unbind clears every one of those fields again
 * and can run only once per binding.
 */
package com.valsato.handball.moudule.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

/**
 * Binds SettingActivity's annotated view fields by id.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; null after unbinding, which is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set, or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // target is saved before any lookup, so the binding refers to the activity even if a later
    // lookup throws.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.tvMysettinCache = Utils.findRequiredViewAsType(source, R.id.tv_mysettin_cache, "field 'tvMysettinCache'", TextView.class);
    target.settingCbNoPic = Utils.findRequiredViewAsType(source, R.id.setting_cb_noPic, "field 'settingCbNoPic'", CheckBox.class);
    target.settingCbReply = Utils.findRequiredViewAsType(source, R.id.setting_cb_reply, "field 'settingCbReply'", CheckBox.class);
    target.settingCbNoDisturb = Utils.findRequiredViewAsType(source, R.id.setting_cb_noDisturb, "field 'settingCbNoDisturb'", CheckBox.class);
    target.settingCbReceipt = Utils.findRequiredViewAsType(source, R.id.setting_cb_receipt, "field 'settingCbReceipt'", CheckBox.class);
    target.mImageViewReceipt = Utils.findRequiredViewAsType(source, R.id.iv_setting_cb_receipt, "field 'mImageViewReceipt'", ImageView.class);
    target.settingTvAuthority = Utils.findRequiredViewAsType(source, R.id.setting_tv_authority, "field 'settingTvAuthority'", TextView.class);
    target.settingCbCallMe = Utils.findRequiredViewAsType(source, R.id.setting_cb_callMe, "field 'settingCbCallMe'", CheckBox.class);
    // textView2 is bound as a TextView like the other text rows; its id and field name are used as
    // they stand.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.settingLlShowDetail = Utils.findRequiredViewAsType(source, R.id.setting_ll_showDetail, "field 'settingLlShowDetail'", LinearLayout.class);
    target.settingTvSafety = Utils.findRequiredViewAsType(source, R.id.setting_tv_safety, "field 'settingTvSafety'", TextView.class);
    target.settingTvCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_tv_cacheSize, "field 'settingTvCacheSize'", TextView.class);
    target.settingRlCache = Utils.findRequiredViewAsType(source, R.id.setting_rl_cache, "field 'settingRlCache'", RelativeLayout.class);
    target.settingTvRecommend = Utils.findRequiredViewAsType(source, R.id.setting_tv_recommend, "field 'settingTvRecommend'", TextView.class);
    target.settingTvGrade = Utils.findRequiredViewAsType(source, R.id.setting_tv_grade, "field 'settingTvGrade'", TextView.class);
    target.settingTvAboutUs = Utils.findRequiredViewAsType(source, R.id.setting_tv_aboutUs, "field 'settingTvAboutUs'", TextView.class);
    target.settingTvFeedBack = Utils.findRequiredViewAsType(source, R.id.setting_tv_feedBack, "field 'settingTvFeedBack'", TextView.class);
    target.settingTvPrivacy = Utils.findRequiredViewAsType(source, R.id.setting_tv_privacy, "field 'settingTvPrivacy'", TextView.class);
    target.settingTvAgreement = Utils.findRequiredViewAsType(source, R.id.setting_tv_agreement, "field 'settingTvAgreement'", TextView.class);
    target.settingTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'settingTvVersion'", TextView.class);
    target.settingBtnExit = Utils.findRequiredViewAsType(source, R.id.setting_btn_exit, "field 'settingBtnExit'", TextView.class);
    // The root layout itself is bound too, so it is reachable as a field along with its children.
    target.activityMySetting = Utils.findRequiredViewAsType(source, R.id.activity_my_setting, "field 'activityMySetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails loudly instead of quietly clearing fields that may belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding lets go of the activity even though its fields are
    // nulled afterwards.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be cleared
    // here.
    target.toolbar = null;
    target.tvMysettinCache = null;
    target.settingCbNoPic = null;
    target.settingCbReply = null;
    target.settingCbNoDisturb = null;
    target.settingCbReceipt = null;
    target.mImageViewReceipt = null;
    target.settingTvAuthority = null;
    target.settingCbCallMe = null;
    target.textView2 = null;
    target.settingLlShowDetail = null;
    target.settingTvSafety = null;
    target.settingTvCacheSize = null;
    target.settingRlCache = null;
    target.settingTvRecommend = null;
    target.settingTvGrade = null;
    target.settingTvAboutUs = null;
    target.settingTvFeedBack = null;
    target.settingTvPrivacy = null;
    target.settingTvAgreement = null;
    target.settingTvVersion = null;
    target.settingBtnExit = null;
    target.activityMySetting = null;
  }
}
