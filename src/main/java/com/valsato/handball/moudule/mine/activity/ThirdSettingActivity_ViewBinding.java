/*
 * Links each view field of ThirdSettingActivity to its view in the layout and clears those links
 * again. The constructor looks up every view by id in the given root and assigns it to the
 * matching field, and unbind sets all twelve fields to null.
 */
package com.valsato.handball.moudule.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class ThirdSettingActivity_ViewBinding implements Unbinder {
  private ThirdSettingActivity target;

  @UiThread
  public ThirdSettingActivity_ViewBinding(ThirdSettingActivity target) {
    // Uses the window's decor view as the root, so this constructor only finds views after the
    // layout has been set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdSettingActivity_ViewBinding(ThirdSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // type, and the field description goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.thirdSettingIvQq = Utils.findRequiredViewAsType(source, R.id.thirdSetting_iv_qq, "field 'thirdSettingIvQq'", ImageView.class);
    target.thirdSettingTvQqName = Utils.findRequiredViewAsType(source, R.id.thirdSetting_tv_qqName, "field 'thirdSettingTvQqName'", TextView.class);
    target.thirdSettingTvQqBind = Utils.findRequiredViewAsType(source, R.id.thirdSetting_tv_qqBind, "field 'thirdSettingTvQqBind'", TextView.class);
    target.thirdSettingIvWx = Utils.findRequiredViewAsType(source, R.id.thirdSetting_iv_wx, "field 'thirdSettingIvWx'", ImageView.class);
    target.thirdSettingTvWxName = Utils.findRequiredViewAsType(source, R.id.thirdSetting_tv_wxName, "field 'thirdSettingTvWxName'", TextView.class);
    target.thirdSettingTvWxBind = Utils.findRequiredViewAsType(source, R.id.thirdSetting_tv_wxBind, "field 'thirdSettingTvWxBind'", TextView.class);
    target.thirdSettingIvWb = Utils.findRequiredViewAsType(source, R.id.thirdSetting_iv_wb, "field 'thirdSettingIvWb'", ImageView.class);
    target.settingTvWbName = Utils.findRequiredViewAsType(source, R.id.setting_tv_wbName, "field 'settingTvWbName'", TextView.class);
    target.thirdSettingTvWbBind = Utils.findRequiredViewAsType(source, R.id.thirdSetting_tv_wbBind, "field 'thirdSettingTvWbBind'", TextView.class);
    target.thirdSettingBtnGo = Utils.findRequiredViewAsType(source, R.id.thirdSetting_btn_go, "field 'thirdSettingBtnGo'", Button.class);
    target.activityThirdParty = Utils.findRequiredViewAsType(source, R.id.activity_third_party, "field 'activityThirdParty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdSettingActivity target = this.target;
    // A second call to unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.thirdSettingIvQq = null;
    target.thirdSettingTvQqName = null;
    target.thirdSettingTvQqBind = null;
    target.thirdSettingIvWx = null;
    target.thirdSettingTvWxName = null;
    target.thirdSettingTvWxBind = null;
    target.thirdSettingIvWb = null;
    target.settingTvWbName = null;
    target.thirdSettingTvWbBind = null;
    target.thirdSettingBtnGo = null;
    target.activityThirdParty = null;
  }
}
