/*
 * Wires the share popup's views into a SharePopupWindow. The constructor looks up eight views in
 * source and stores them in the target's fields. It attaches debounced click listeners to six of
 * them, each calling the target's matching handler. unbind reverses this by nulling the target's
 * fields and detaching every listener it set, and may run only once. The constructor must run on
 * the UI thread, and source must contain every id looked up here.
 */
package com.valsato.handball.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private SharePopupWindow target;

  /**
   * This field and the five like it keep each view that got a click listener, so unbind can still
   * detach it after the target's fields are nulled.
   */
  private View view2131296778;

  private View view2131296779;

  private View view2131296777;

  private View view2131296776;

  private View view2131296775;

  private View view2131296650;

  @UiThread
  public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, naming the field and method from this
    // description; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_dialog_live_details_share_weibo, "field 'llDialogLiveDetailsShareWeibo' and method 'onLlDialogLiveDetailsShareWeiboClicked'");
    target.llDialogLiveDetailsShareWeibo = Utils.castView(view, R.id.ll_dialog_live_details_share_weibo, "field 'llDialogLiveDetailsShareWeibo'", LinearLayout.class);
    view2131296778 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // been posted, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDialogLiveDetailsShareWeiboClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_live_details_share_wx, "field 'llDialogLiveDetailsShareWx' and method 'onLlDialogLiveDetailsShareWxClicked'");
    target.llDialogLiveDetailsShareWx = Utils.castView(view, R.id.ll_dialog_live_details_share_wx, "field 'llDialogLiveDetailsShareWx'", LinearLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDialogLiveDetailsShareWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_live_details_share_friendCircle, "field 'llDialogLiveDetailsShareFriendCircle' and method 'onLlDialogLiveDetailsShareFriendCircleClicked'");
    target.llDialogLiveDetailsShareFriendCircle = Utils.castView(view, R.id.ll_dialog_live_details_share_friendCircle, "field 'llDialogLiveDetailsShareFriendCircle'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDialogLiveDetailsShareFriendCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_live_details_share_QQSpace, "field 'llDialogLiveDetailsShareQQSpace' and method 'onLlDialogLiveDetailsShareQQSpaceClicked'");
    target.llDialogLiveDetailsShareQQSpace = Utils.castView(view, R.id.ll_dialog_live_details_share_QQSpace, "field 'llDialogLiveDetailsShareQQSpace'", LinearLayout.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDialogLiveDetailsShareQQSpaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_live_details_share_QQ, "field 'llDialogLiveDetailsShareQQ' and method 'onLlDialogLiveDetailsShareQQClicked'");
    target.llDialogLiveDetailsShareQQ = Utils.castView(view, R.id.ll_dialog_live_details_share_QQ, "field 'llDialogLiveDetailsShareQQ'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDialogLiveDetailsShareQQClicked();
      }
    });
    // The container and title are only looked up and cast; they get no listener, so no view
    // reference is kept for them.
    target.llDialogLiveDetailsShare = Utils.findRequiredViewAsType(source, R.id.ll_dialog_live_details_share, "field 'llDialogLiveDetailsShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_live_details_share_close, "field 'ivDialogLiveDetailsShareClose' and method 'onIvDialogLiveDetailsShareCloseClicked'");
    // The close view is cast to TextView, not LinearLayout, so a layout with another view type
    // under this id fails here.
    target.ivDialogLiveDetailsShareClose = Utils.castView(view, R.id.iv_dialog_live_details_share_close, "field 'ivDialogLiveDetailsShareClose'", TextView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDialogLiveDetailsShareCloseClicked();
      }
    });
    target.tvDialogLiveDetailsShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_live_details_share_title, "field 'tvDialogLiveDetailsShareTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // target is read into a local and cleared before anything else, so a second unbind throws at
    // once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.llDialogLiveDetailsShareWeibo = null;
    target.llDialogLiveDetailsShareWx = null;
    target.llDialogLiveDetailsShareFriendCircle = null;
    target.llDialogLiveDetailsShareQQSpace = null;
    target.llDialogLiveDetailsShareQQ = null;
    target.llDialogLiveDetailsShare = null;
    target.ivDialogLiveDetailsShareClose = null;
    target.tvDialogLiveDetailsShareTitle = null;

    // Detaching the listeners drops the anonymous classes, each of which captured target, so the
    // views no longer reach the popup through them.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
