/*
 * Connects TeacherStudentActivity's annotated fields to views found in a source view tree, and
 * sends clicks on the select-all text and icon to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that source. unbind undoes the work: it nulls every field,
 * detaches both click listeners, and throws if called a second time.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class TeacherStudentActivity_ViewBinding implements Unbinder {
  private TeacherStudentActivity target;

  /**
   * Keeps each click-bound view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131297526;

  private View view2131296665;

  @UiThread
  public TeacherStudentActivity_ViewBinding(TeacherStudentActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherStudentActivity_ViewBinding(final TeacherStudentActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with an error naming the field from
    // this description.
    target.topBarAcTSRelation = Utils.findRequiredViewAsType(source, R.id.topBar_acTSRelation, "field 'topBarAcTSRelation'", TopTitleBar.class);
    target.vAcTSRelation = Utils.findRequiredView(source, R.id.v_acTSRelation, "field 'vAcTSRelation'");
    view = Utils.findRequiredView(source, R.id.tv_itemACTSRelation_allChoose, "field 'tvItemACTSRelationAllChoose' and method 'onViewClicked'");
    target.tvItemACTSRelationAllChoose = Utils.castView(view, R.id.tv_itemACTSRelation_allChoose, "field 'tvItemACTSRelationAllChoose'", TextView.class);
    view2131297526 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap flips allChoose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_itemACTSRelation_allChoose, "field 'ivItemACTSRelationAllChoose' and method 'onViewClicked'");
    target.ivItemACTSRelationAllChoose = Utils.castView(view, R.id.iv_itemACTSRelation_allChoose, "field 'ivItemACTSRelationAllChoose'", ImageView.class);
    view2131296665 = view;
    // The text and the icon share onViewClicked, so tapping either one toggles select-all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItemACTSRelationName = Utils.findRequiredViewAsType(source, R.id.tv_itemACTSRelation_name, "field 'tvItemACTSRelationName'", TextView.class);
    target.tvItemACTSRelationTime = Utils.findRequiredViewAsType(source, R.id.tv_itemACTSRelation_time, "field 'tvItemACTSRelationTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acTSRelation, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAcTSRelation = null;
    target.vAcTSRelation = null;
    target.tvItemACTSRelationAllChoose = null;
    target.ivItemACTSRelationAllChoose = null;
    target.tvItemACTSRelationName = null;
    target.tvItemACTSRelationTime = null;
    target.mRecyclerView = null;

    // The listeners are removed through the views kept here, because the target's fields were
    // already set to null above.
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
