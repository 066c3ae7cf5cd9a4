/*
 * Assigns NoticeActivity's title bar and pull-to-refresh list from its view tree and clears both
 * on unbind; the inner RecyclerView field is set by the activity itself.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The decor view is the root, so views are found anywhere in the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is of another type.
    target.topBarActivityNotice = Utils.findRequiredViewAsType(source, R.id.topBar_activityNotice, "field 'topBarActivityNotice'", TopTitleBar.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activityNotice, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityNotice = null;
    target.mPullToRefreshRecyclerView = null;
  }
}
