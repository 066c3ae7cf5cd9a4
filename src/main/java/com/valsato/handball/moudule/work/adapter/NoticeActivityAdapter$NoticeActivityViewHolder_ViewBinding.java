/*
 * Holds the view lookups for NoticeActivityAdapter.NoticeActivityViewHolder, which
 * ButterKnife.bind reaches by this class's name. The constructor fills the holder's four TextView
 * fields from the row view. unbind clears them, after which this binding cannot be used again.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class NoticeActivityAdapter$NoticeActivityViewHolder_ViewBinding implements Unbinder {
  private NoticeActivityAdapter.NoticeActivityViewHolder target;

  @UiThread
  public NoticeActivityAdapter$NoticeActivityViewHolder_ViewBinding(
      NoticeActivityAdapter.NoticeActivityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row view lacks that id or the view there
    // is not a TextView, so the notice row layout must contain all four.
    target.tvItemActivityNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_activityNotice_time, "field 'tvItemActivityNoticeTime'", TextView.class);
    target.tvItemActivityNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_activityNotice_title, "field 'tvItemActivityNoticeTitle'", TextView.class);
    target.tvItemActivityNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_item_activityNotice_content, "field 'tvItemActivityNoticeContent'", TextView.class);
    target.tvItemActivityNoticeLookDetails = Utils.findRequiredViewAsType(source, R.id.tv_item_activityNotice_lookDetails, "field 'tvItemActivityNoticeLookDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivityAdapter.NoticeActivityViewHolder target = this.target;
    // A repeated unbind throws rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemActivityNoticeTime = null;
    target.tvItemActivityNoticeTitle = null;
    target.tvItemActivityNoticeContent = null;
    target.tvItemActivityNoticeLookDetails = null;
  }
}
