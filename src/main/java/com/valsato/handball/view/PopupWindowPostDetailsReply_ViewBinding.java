/*
 * Binds the popup's five views onto its fields and attaches debounced click listeners to three of
 * them: like, report and the reply layout. Each listener calls the popup's matching handler. The
 * reply text and delete views are bound as fields only, because the popup sets their clicks
 * itself. unbind nulls all five fields, removes the three listeners it added, and may run only
 * once.
 */
package com.valsato.handball.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class PopupWindowPostDetailsReply_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PopupWindowPostDetailsReply target;

  /**
   * These are kept so unbind can reach the views after it has nulled the popup's fields.
   */
  private View likeView;
  private View reportView;
  private View replyView;

  @UiThread
  public PopupWindowPostDetailsReply_ViewBinding(final PopupWindowPostDetailsReply target, View source) {
    this.target = target;

    View view;
    target.tvPopupWindowPostDetailsReply = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_post_details_reply, "field 'tvPopupWindowPostDetailsReply'", TextView.class);
    // A missing id makes Utils throw with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_popup_window_post_details_like, "field 'tvPopupWindowPostDetailsLike' and method 'onTvPopupWindowPostDetailsLikeClicked'");
    target.tvPopupWindowPostDetailsLike = Utils.castView(view, R.id.tv_popup_window_post_details_like, "field 'tvPopupWindowPostDetailsLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPopupWindowPostDetailsLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_window_post_details_report, "field 'tvPopupWindowPostDetailsReport' and method 'onTvPopupWindowPostDetailsReportClicked'");
    target.tvPopupWindowPostDetailsReport = Utils.castView(view, R.id.tv_popup_window_post_details_report, "field 'tvPopupWindowPostDetailsReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPopupWindowPostDetailsReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_popup_window_post_details_reply_reply, "field 'NewsRelaPopupWindowPostDetailsReplyReply' and method 'onTvPopupWindowPostDetailsReplyClicked'");
    target.NewsRelaPopupWindowPostDetailsReplyReply = Utils.castView(view, R.id.rela_popup_window_post_details_reply_reply, "field 'NewsRelaPopupWindowPostDetailsReplyReply'", RelativeLayout.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPopupWindowPostDetailsReplyClicked();
      }
    });
    // No listener is attached here. The popup's constructor sets the delete listener, so unbind
    // leaves it in place.
    target.mTextViewDelete = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_post_details_delete, "field 'mTextViewDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowPostDetailsReply target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopupWindowPostDetailsReply = null;
    target.tvPopupWindowPostDetailsLike = null;
    target.tvPopupWindowPostDetailsReport = null;
    target.NewsRelaPopupWindowPostDetailsReplyReply = null;
    target.mTextViewDelete = null;

    // Only the three listeners set above are cleared. Those the popup set on the reply text and
    // delete views stay attached.
    likeView.setOnClickListener(null);
    likeView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
