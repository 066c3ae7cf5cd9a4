/*
 * Fills TrainFragment's seven @BindView fields from the inflated layout and clears them again on
 * unbind; unlike the activity binding, it installs no click listeners.
 */
package com.valsato.handball.moudule.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.NoScrollViewPager;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  @UiThread
  public TrainFragment_ViewBinding(TrainFragment target, View source) {
    this.target = target;

    // A plain View needs no cast, so findRequiredView is enough; the other six are found and cast
    // to their field types in one call. Any missing id throws.
    target.viewFragmentTrain = Utils.findRequiredView(source, R.id.view_fragmentTrain, "field 'viewFragmentTrain'");
    target.rbFragmentTrainActivity = Utils.findRequiredViewAsType(source, R.id.rb_fragmentTrain_activity, "field 'rbFragmentTrainActivity'", RadioButton.class);
    target.rbFragmentTrainClass = Utils.findRequiredViewAsType(source, R.id.rb_fragmentTrain_class, "field 'rbFragmentTrainClass'", RadioButton.class);
    target.rbFragmentTrainEx = Utils.findRequiredViewAsType(source, R.id.rb_fragmentTrain_ex, "field 'rbFragmentTrainEx'", RadioButton.class);
    target.rbFragmentTrainQuery = Utils.findRequiredViewAsType(source, R.id.rb_fragmentTrain_query, "field 'rbFragmentTrainQuery'", RadioButton.class);
    target.rgFragmentTrain = Utils.findRequiredViewAsType(source, R.id.rg_fragmentTrain, "field 'rgFragmentTrain'", RadioGroup.class);
    target.vpFragmentTrain = Utils.findRequiredViewAsType(source, R.id.vp_fragmentTrain, "field 'vpFragmentTrain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    TrainFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views while the fragment object remains.
    target.viewFragmentTrain = null;
    target.rbFragmentTrainActivity = null;
    target.rbFragmentTrainClass = null;
    target.rbFragmentTrainEx = null;
    target.rbFragmentTrainQuery = null;
    target.rgFragmentTrain = null;
    target.vpFragmentTrain = null;
  }
}
