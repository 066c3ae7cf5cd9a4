/*
 * Binds the publish-and-discussion screen's views into fields of a PublishDiscussionActivity and
 * connects three image views to its click handlers, then clears all of it in unbind. The
 * one-argument constructor passes the window's decor view as the search root. The two-argument
 * constructor looks up each view by resource id and fails with the quoted field description if a
 * view is absent or of the wrong type. The three clickable views are kept in fields so unbind can
 * detach their listeners, and unbind may run only once per binding.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

/**
 * description:   ====发布和讨论====
 */
public class PublishDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private PublishDiscussionActivity target;

  /**
   * Kept so unbind can remove the click listener set on the emoji icon; addPicView and
   * openCameraView do the same for their icons.
   */
  private View emojiView;
  private View addPicView;
  private View openCameraView;

  @UiThread
  public PublishDiscussionActivity_ViewBinding(PublishDiscussionActivity activity) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PublishDiscussionActivity_ViewBinding(final PublishDiscussionActivity target, View source) {
    this.target = target;

    // Reused for each clickable icon: it holds the found view long enough to cast it into the
    // target field, store it for unbind and attach the listener.
    View view;
    target.topBarActivityPublishDiscussion =
        Utils.findRequiredViewAsType(source, R.id.topBar_activity_publishDiscussion, "field 'topBarActivityPublishDiscussion'", TopTitleBar.class);
    target.edtTxtActivityPublishDiscussionTitle =
        Utils.findRequiredViewAsType(source, R.id.edtTxt_activity_publishDiscussion_title, "field 'edtTxtActivityPublishDiscussionTitle'", EditText.class);
    target.edtTxtActivityPublishDiscussionContent =
        Utils.findRequiredViewAsType(source, R.id.edtTxt_activity_publishDiscussion_content, "field 'edtTxtActivityPublishDiscussionContent'", EditText.class);
    target.rvActivityPublishDiscussionShowPicVideo =
        Utils.findRequiredViewAsType(source, R.id.rv_activity_publishDiscussion_showPicVideo, "field 'rvActivityPublishDiscussionShowPicVideo'", RecyclerView.class);
    // Bound as a plain View with no type check, unlike the neighbouring fields.
    target.popLin = Utils.findRequiredView(source, R.id.pop_lin, "field 'popLin'");
    // The description names both the field and the handler, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.iv_activity_publishDiscussion_emoji, "field 'ivActivityPublishDiscussionEmoji' and method 'onIvActivityPublishDiscussionEmojiClicked'");
    target.ivActivityPublishDiscussionEmoji =
        Utils.castView(view, R.id.iv_activity_publishDiscussion_emoji, "field 'ivActivityPublishDiscussionEmoji'", ImageView.class);
    emojiView = view;
    // DebouncingOnClickListener calls doClick and suppresses repeated clicks that arrive in quick
    // succession, so rapid taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvActivityPublishDiscussionEmojiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_publishDiscussion_addPic, "field 'ivActivityPublishDiscussionAddPic' and method 'onIvActivityPublishDiscussionAddPicClicked'");
    target.ivActivityPublishDiscussionAddPic =
        Utils.castView(view, R.id.iv_activity_publishDiscussion_addPic, "field 'ivActivityPublishDiscussionAddPic'", ImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvActivityPublishDiscussionAddPicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_publishDiscussion_openCamera, "field 'ivActivityPublishDiscussionOpenCamera' and method 'onIvActivityPublishDiscussionOpenCameraClicked'");
    target.ivActivityPublishDiscussionOpenCamera =
        Utils.castView(view, R.id.iv_activity_publishDiscussion_openCamera, "field 'ivActivityPublishDiscussionOpenCamera'", ImageView.class);
    openCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvActivityPublishDiscussionOpenCameraClicked();
      }
    });
    target.linPublishDiscussion =
        Utils.findRequiredViewAsType(source, R.id.lin_publishDiscussion, "field 'linPublishDiscussion'", LinearLayout.class);
    target.emoticoncontainer =
        Utils.findRequiredViewAsType(source, R.id.emoticoncontainer, "field 'emoticoncontainer'", FrameLayout.class);
    target.llActivityPublishDiscussionAddPicVideo =
        Utils.findRequiredViewAsType(source, R.id.ll_activity_publishDiscussion_addPicVideo, "field 'llActivityPublishDiscussionAddPicVideo'", LinearLayout.class);
    target.activityPublishDiscussion =
        Utils.findRequiredViewAsType(source, R.id.activity_publishDiscussion, "field 'activityPublishDiscussion'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDiscussionActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even if a later
    // step throws.
    this.target = null;

    target.topBarActivityPublishDiscussion = null;
    target.edtTxtActivityPublishDiscussionTitle = null;
    target.edtTxtActivityPublishDiscussionContent = null;
    target.rvActivityPublishDiscussionShowPicVideo = null;
    target.popLin = null;
    target.ivActivityPublishDiscussionEmoji = null;
    target.ivActivityPublishDiscussionAddPic = null;
    target.ivActivityPublishDiscussionOpenCamera = null;
    target.linPublishDiscussion = null;
    target.emoticoncontainer = null;
    target.llActivityPublishDiscussionAddPicVideo = null;
    target.activityPublishDiscussion = null;

    // Listeners are detached as well as references dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable through the views.
    emojiView.setOnClickListener(null);
    emojiView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    openCameraView.setOnClickListener(null);
    openCameraView = null;
  }
}
