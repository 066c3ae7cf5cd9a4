/*
 * Connects TrainActivityFragment to its layout through ButterKnife's Unbinder. The constructor
 * finds each required view by id and casts it into the fragment's field; for the three header text
 * views it also installs debounced click listeners that call the matching fragment method. unbind
 * undoes this once, clearing the fields and removing the listeners.
 */
package com.valsato.handball.moudule.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class TrainActivityFragment_ViewBinding implements Unbinder {
  private TrainActivityFragment target;

  /**
   * Each of the three view fields holds one clickable text view (classify, then order, then
   * filter) so unbind can remove its listener.
   */
  private View view2131297500;

  private View view2131297502;

  private View view2131297501;

  @UiThread
  public TrainActivityFragment_ViewBinding(final TrainActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_fragTrainActivity_classify, "field 'tvFragTrainActivityClassify' and method 'onTvFragTrainActivityClassifyClicked'");
    target.tvFragTrainActivityClassify = Utils.castView(view, R.id.tv_fragTrainActivity_classify, "field 'tvFragTrainActivityClassify'", TextView.class);
    view2131297500 = view;
    // DebouncingOnClickListener guards against rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvFragTrainActivityClassifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragTrainActivity_order, "field 'tvFragTrainActivityOrder' and method 'onTvFragTrainActivityOrderClicked'");
    target.tvFragTrainActivityOrder = Utils.castView(view, R.id.tv_fragTrainActivity_order, "field 'tvFragTrainActivityOrder'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvFragTrainActivityOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragTrainActivity_filter, "field 'tvFragTrainActivityFilter' and method 'onTvFragTrainActivityFilterClicked'");
    target.tvFragTrainActivityFilter = Utils.castView(view, R.id.tv_fragTrainActivity_filter, "field 'tvFragTrainActivityFilter'", TextView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvFragTrainActivityFilterClicked();
      }
    });
    // The RecyclerView has no click handler, so it is found and cast in one call and no view
    // reference is kept for it.
    target.rvFragTrainActivity = Utils.findRequiredViewAsType(source, R.id.rv_fragTrainActivity, "field 'rvFragTrainActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    TrainActivityFragment target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object lives on.
    target.tvFragTrainActivityClassify = null;
    target.tvFragTrainActivityOrder = null;
    target.tvFragTrainActivityFilter = null;
    target.rvFragTrainActivity = null;

    // Removing the listeners drops the anonymous classes that hold the fragment as target.
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
  }
}
