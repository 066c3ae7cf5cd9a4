/*
 * Connects MatchChatFragment's annotated fields to views in the inflated layout and routes clicks
 * on the edit area and the "more messages" hint to the fragment's handlers. The constructor looks
 * up each required view by id, and unbind clears those fields and listeners so the fragment no
 * longer holds the views.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MatchChatFragment_ViewBinding implements Unbinder {
  private MatchChatFragment target;

  private View editClickedView;
  private View moreMessageClickedView;

  @UiThread
  public MatchChatFragment_ViewBinding(final MatchChatFragment target, View source) {
    this.target = target;

    View view;
    target.rvFragmentMatchChat = Utils.findRequiredViewAsType(source, R.id.rv_fragmentMatchChat, "field 'rvFragmentMatchChat'", RecyclerView.class);
    target.ivFragmentMatchChatUserImage = Utils.findRequiredViewAsType(source, R.id.iv_fragmentMatchChat_userImage, "field 'ivFragmentMatchChatUserImage'", ImageView.class);
    // The view is fetched untyped first, so the same reference can be kept for its click listener
    // and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ll_fragmentMatchChat_edit, "field 'llFragmentMatchChatEdit' and method 'onViewClickedEdit'");
    target.llFragmentMatchChatEdit = Utils.castView(view, R.id.ll_fragmentMatchChat_edit, "field 'llFragmentMatchChatEdit'", RelativeLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    editClickedView = view;
    // The debouncing listener drops clicks that come too close after a handled one, so quick
    // double taps do not post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragmentMatchChatMoreMessage, "field 'tvFragmentMatchChatMoreMessage' and method 'onViewClickedMoreMessage'");
    target.tvFragmentMatchChatMoreMessage = Utils.castView(view, R.id.tv_fragmentMatchChatMoreMessage, "field 'tvFragmentMatchChatMoreMessage'", TextView.class);
    moreMessageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedMoreMessage();
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchChatFragment target = this.target;
    // A second unbind call fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentMatchChat = null;
    target.ivFragmentMatchChatUserImage = null;
    target.llFragmentMatchChatEdit = null;
    target.tvFragmentMatchChatMoreMessage = null;
    target.tvReport = null;

    // Listeners are cleared after the fields, using the stored view references, because the
    // fragment's fields are already null.
    editClickedView.setOnClickListener(null);
    editClickedView = null;
    moreMessageClickedView.setOnClickListener(null);
    moreMessageClickedView = null;
  }
}
