/*
 * Connects a MediaController's view fields and click handlers to views found under a root view,
 * and later undoes that wiring. The constructor looks up each required view by resource id, casts
 * it to the field's declared class, and stores it on the controller. For 21 clickable views it
 * also keeps a private reference and attaches a debouncing listener that forwards taps to a named
 * handler method on the controller. The views fall into four groups: living and video media, each
 * in landscape and portrait. After construction, unbind may be called once; it clears the
 * controller's fields, removes the listeners and drops the private references.
 */
package com.valsato.handball.moudule.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

/**
 * Holds the controller plus one reference per clickable view so that unbind can still reach those
 * views after the controller's own fields are nulled. Views that only display something need no
 * private copy, because unbinding them only means clearing the target field.
 */
public class MediaController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is the only marker that bindings are
   * already cleared, and it makes a second unbind throw.
   */
  private MediaController target;

  /**
   * Private copies of the 21 views that received click listeners, filled in the same order as
   * binding. unbind nulls the target's fields first and only then detaches listeners, so it
   * depends on these copies rather than on the controller.
   */
  private View livingLandBackView;
  private View livingLandShareView;
  private View livingLandStartView;
  private View livingLandDanMuView;
  private View livingLandQualityView;
  private View livingLandLockView;
  private View livingPortraitBackView;
  private View livingPortraitShareView;
  private View livingPortraitStartView;
  private View livingPortraitFullScreenView;
  private View videoLandBackView;
  private View videoLandShareView;
  private View videoLandStartView;
  private View videoLandDanMuView;
  private View videoLandQualityView;
  private View videoLandLockView;
  private View videoPortraitBackView;
  private View videoPortraitShareView;
  private View videoPortraitStartView;
  private View videoPortraitFullScreenView;
  private View livingLandSendMessageView;

  @UiThread
  public MediaController_ViewBinding(MediaController target) {
    this(target, target);
  }

  @UiThread
  public MediaController_ViewBinding(final MediaController target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is fetched untyped first so that one instance can
    // be cast into the target field and also kept for unbind.
    View view;
    // The top and bottom background images of the living landscape group are only stored on the
    // controller. They get no listener and no private copy.
    target.ivLayoutMediaLivingLandControllerTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaLivingLandController_topBackground, "field 'ivLayoutMediaLivingLandControllerTopBackground'", ImageView.class);
    target.ivLayoutMediaLivingLandControllerDownBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaLivingLandController_downBackground, "field 'ivLayoutMediaLivingLandControllerDownBackground'", ImageView.class);
    // In the landscape groups the back control is cast as a TextView, while the portrait back
    // controls below are cast as ImageView. If the layout changes the class at this id, the cast
    // class here must change with it, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_layout_mediaLivingLandController_back, "field 'tvLayoutMediaLivingLandControllerBack' and method 'onTvLayoutMediaLivingLandControllerBackClicked'");
    target.tvLayoutMediaLivingLandControllerBack = Utils.castView(view, R.id.tv_layout_mediaLivingLandController_back, "field 'tvLayoutMediaLivingLandControllerBack'", TextView.class);
    livingLandBackView = view;
    // DebouncingOnClickListener lets only one of several clicks arriving in quick succession
    // through, so a double tap reaches the handler once. The anonymous listener captures target,
    // which keeps the controller reachable from this view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLayoutMediaLivingLandControllerBackClicked();
      }
    });
    // Share button of the living landscape group, bound with the same find, cast, keep and listen
    // steps as the back control.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingLandController_share, "field 'ivLayoutMediaLivingLandControllerShare' and method 'onIvLayoutMediaLivingLandControllerShareClicked'");
    target.ivLayoutMediaLivingLandControllerShare = Utils.castView(view, R.id.iv_layout_mediaLivingLandController_share, "field 'ivLayoutMediaLivingLandControllerShare'", ImageView.class);
    livingLandShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingLandControllerShareClicked();
      }
    });
    // Each accepted tap calls the controller's start handler. Any play or pause state it toggles
    // is kept by the controller, not by this binding.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingLandController_start, "field 'ivLayoutMediaLivingLandControllerStart' and method 'onIvLayoutMediaLivingLandControllerStartClicked'");
    target.ivLayoutMediaLivingLandControllerStart = Utils.castView(view, R.id.iv_layout_mediaLivingLandController_start, "field 'ivLayoutMediaLivingLandControllerStart'", ImageView.class);
    livingLandStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingLandControllerStartClicked();
      }
    });
    // The handler name quoted in the description string only feeds error messages. The method
    // actually invoked is the one that doClick calls, so both should be renamed together.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingLandController_danMu, "field 'ivLayoutMediaLivingLandControllerDanMu' and method 'onIvLayoutMediaLivingLandControllerDanMuClicked'");
    target.ivLayoutMediaLivingLandControllerDanMu = Utils.castView(view, R.id.iv_layout_mediaLivingLandController_danMu, "field 'ivLayoutMediaLivingLandControllerDanMu'", ImageView.class);
    livingLandDanMuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingLandControllerDanMuClicked();
      }
    });
    // Quality control of the living landscape group, cast as a TextView like the landscape back
    // control.
    view = Utils.findRequiredView(source, R.id.tv_layout_mediaLivingLandController_quality, "field 'tvLayoutMediaLivingLandControllerQuality' and method 'onTvLayoutMediaLivingLandControllerQualityClicked'");
    target.tvLayoutMediaLivingLandControllerQuality = Utils.castView(view, R.id.tv_layout_mediaLivingLandController_quality, "field 'tvLayoutMediaLivingLandControllerQuality'", TextView.class);
    livingLandQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLayoutMediaLivingLandControllerQualityClicked();
      }
    });
    // The hand container must be a ConstraintLayout or the cast throws. It is stored without any
    // click handling, so it needs no private copy.
    target.cLayoutMediaLivingLandControllerHand = Utils.findRequiredViewAsType(source, R.id.cLayout_mediaLivingLandController_hand, "field 'cLayoutMediaLivingLandControllerHand'", ConstraintLayout.class);
    // Lock button of the living landscape group. Its kept reference lets unbind detach it like the
    // others.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingLandController_lock, "field 'ivLayoutMediaLivingLandControllerLock' and method 'onIvLayoutMediaLivingLandControllerLockClicked'");
    target.ivLayoutMediaLivingLandControllerLock = Utils.castView(view, R.id.iv_layout_mediaLivingLandController_lock, "field 'ivLayoutMediaLivingLandControllerLock'", ImageView.class);
    livingLandLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingLandControllerLockClicked();
      }
    });
    // The living portrait group binds no lock, danMu or quality control. In their place it has a
    // full-screen button and a title label.
    target.ivLayoutMediaLivingPortraitControllerTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaLivingPortraitController_topBackground, "field 'ivLayoutMediaLivingPortraitControllerTopBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingPortraitController_back, "field 'ivLayoutMediaLivingPortraitControllerBack' and method 'onIvLayoutMediaLivingPortraitControllerBackClicked'");
    target.ivLayoutMediaLivingPortraitControllerBack = Utils.castView(view, R.id.iv_layout_mediaLivingPortraitController_back, "field 'ivLayoutMediaLivingPortraitControllerBack'", ImageView.class);
    livingPortraitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingPortraitControllerBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingPortraitController_share, "field 'ivLayoutMediaLivingPortraitControllerShare' and method 'onIvLayoutMediaLivingPortraitControllerShareClicked'");
    target.ivLayoutMediaLivingPortraitControllerShare = Utils.castView(view, R.id.iv_layout_mediaLivingPortraitController_share, "field 'ivLayoutMediaLivingPortraitControllerShare'", ImageView.class);
    livingPortraitShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingPortraitControllerShareClicked();
      }
    });
    // Bound between the share and start buttons. Each lookup is independent, so reordering these
    // statements changes nothing, as long as every kept view still appears in unbind.
    target.ivLayoutMediaLivingPortraitControllerDownBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaLivingPortraitController_downBackground, "field 'ivLayoutMediaLivingPortraitControllerDownBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingPortraitController_start, "field 'ivLayoutMediaLivingPortraitControllerStart' and method 'onIvLayoutMediaLivingPortraitControllerStartClicked'");
    target.ivLayoutMediaLivingPortraitControllerStart = Utils.castView(view, R.id.iv_layout_mediaLivingPortraitController_start, "field 'ivLayoutMediaLivingPortraitControllerStart'", ImageView.class);
    livingPortraitStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingPortraitControllerStartClicked();
      }
    });
    // Taps on the portrait full-screen button go to the controller's handler. Any switch between
    // the portrait and landscape containers happens there, not in this class.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaLivingPortraitController_fullScreen, "field 'ivLayoutMediaLivingPortraitControllerFullScreen' and method 'onIvLayoutMediaLivingPortraitControllerFullScreenClicked'");
    target.ivLayoutMediaLivingPortraitControllerFullScreen = Utils.castView(view, R.id.iv_layout_mediaLivingPortraitController_fullScreen, "field 'ivLayoutMediaLivingPortraitControllerFullScreen'", ImageView.class);
    livingPortraitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaLivingPortraitControllerFullScreenClicked();
      }
    });
    // The title label is only stored. Setting its text is left to the controller.
    target.tvLayoutMediaLivingPortraitControllerTitle = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaLivingPortraitController_title, "field 'tvLayoutMediaLivingPortraitControllerTitle'", TextView.class);
    // The video landscape group mirrors the living landscape one: backgrounds, back, share, start,
    // danMu, quality, hand and lock. It adds time labels and a seek bar.
    target.ivLayoutMediaVideoLandControllerTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaVideoLandController_topBackground, "field 'ivLayoutMediaVideoLandControllerTopBackground'", ImageView.class);
    target.ivLayoutMediaVideoLandControllerDownBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaVideoLandController_downBackground, "field 'ivLayoutMediaVideoLandControllerDownBackground'", ImageView.class);
    // As in the living landscape group, the back control here is cast as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_layout_mediaVideoLandController_back, "field 'tvLayoutMediaVideoLandControllerBack' and method 'onTvLayoutMediaVideoLandControllerBackClicked'");
    target.tvLayoutMediaVideoLandControllerBack = Utils.castView(view, R.id.tv_layout_mediaVideoLandController_back, "field 'tvLayoutMediaVideoLandControllerBack'", TextView.class);
    videoLandBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLayoutMediaVideoLandControllerBackClicked();
      }
    });
    // Share button of the video landscape group, forwarding each accepted tap to its own handler.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoLandController_share, "field 'ivLayoutMediaVideoLandControllerShare' and method 'onIvLayoutMediaVideoLandControllerShareClicked'");
    target.ivLayoutMediaVideoLandControllerShare = Utils.castView(view, R.id.iv_layout_mediaVideoLandController_share, "field 'ivLayoutMediaVideoLandControllerShare'", ImageView.class);
    videoLandShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoLandControllerShareClicked();
      }
    });
    // Start button of the video landscape group. It calls a different controller method from the
    // living group's start, so the two modes can behave differently.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoLandController_start, "field 'ivLayoutMediaVideoLandControllerStart' and method 'onIvLayoutMediaVideoLandControllerStartClicked'");
    target.ivLayoutMediaVideoLandControllerStart = Utils.castView(view, R.id.iv_layout_mediaVideoLandController_start, "field 'ivLayoutMediaVideoLandControllerStart'", ImageView.class);
    videoLandStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoLandControllerStartClicked();
      }
    });
    // danMu button of the video landscape group, wired like its living counterpart.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoLandController_danMu, "field 'ivLayoutMediaVideoLandControllerDanMu' and method 'onIvLayoutMediaVideoLandControllerDanMuClicked'");
    target.ivLayoutMediaVideoLandControllerDanMu = Utils.castView(view, R.id.iv_layout_mediaVideoLandController_danMu, "field 'ivLayoutMediaVideoLandControllerDanMu'", ImageView.class);
    videoLandDanMuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoLandControllerDanMuClicked();
      }
    });
    // Quality control of the video landscape group, also cast as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_layout_mediaVideoLandController_quality, "field 'tvLayoutMediaVideoLandControllerQuality' and method 'onTvLayoutMediaVideoLandControllerQualityClicked'");
    target.tvLayoutMediaVideoLandControllerQuality = Utils.castView(view, R.id.tv_layout_mediaVideoLandController_quality, "field 'tvLayoutMediaVideoLandControllerQuality'", TextView.class);
    videoLandQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLayoutMediaVideoLandControllerQualityClicked();
      }
    });
    // The current time label, end time label and seek bar are only stored. No seek listener is
    // attached here, so progress updates and dragging must be handled by the controller itself.
    target.tvLayoutMediaVideoLandControllerCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaVideoLandController_currentTime, "field 'tvLayoutMediaVideoLandControllerCurrentTime'", TextView.class);
    target.tvLayoutMediaVideoLandControllerEndTime = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaVideoLandController_endTime, "field 'tvLayoutMediaVideoLandControllerEndTime'", TextView.class);
    target.sbLayoutMediaVideoLandControllerProgress = Utils.findRequiredViewAsType(source, R.id.sb_layout_mediaVideoLandController_progress, "field 'sbLayoutMediaVideoLandControllerProgress'", SeekBar.class);
    // A second ConstraintLayout hand container, this one for the video landscape group. It is
    // stored without listeners.
    target.cLayoutMediaVideoLandControllerHand = Utils.findRequiredViewAsType(source, R.id.cLayout_mediaVideoLandController_hand, "field 'cLayoutMediaVideoLandControllerHand'", ConstraintLayout.class);
    // Lock button of the video landscape group. It is the last clickable view of this group kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoLandController_lock, "field 'ivLayoutMediaVideoLandControllerLock' and method 'onIvLayoutMediaVideoLandControllerLockClicked'");
    target.ivLayoutMediaVideoLandControllerLock = Utils.castView(view, R.id.iv_layout_mediaVideoLandController_lock, "field 'ivLayoutMediaVideoLandControllerLock'", ImageView.class);
    videoLandLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoLandControllerLockClicked();
      }
    });
    // The video portrait group has back, share, start and full-screen buttons. It also has a
    // title, two time labels and a seek bar, but no lock or quality control.
    target.ivLayoutMediaVideoPortraitControllerTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaVideoPortraitController_topBackground, "field 'ivLayoutMediaVideoPortraitControllerTopBackground'", ImageView.class);
    // The portrait back control is cast as an ImageView, unlike the TextView back in the landscape
    // groups.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoPortraitController_back, "field 'ivLayoutMediaVideoPortraitControllerBack' and method 'onIvLayoutMediaVideoPortraitControllerBackClicked'");
    target.ivLayoutMediaVideoPortraitControllerBack = Utils.castView(view, R.id.iv_layout_mediaVideoPortraitController_back, "field 'ivLayoutMediaVideoPortraitControllerBack'", ImageView.class);
    videoPortraitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoPortraitControllerBackClicked();
      }
    });
    // Share button of the video portrait group, debounced like every other clickable view here.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoPortraitController_share, "field 'ivLayoutMediaVideoPortraitControllerShare' and method 'onIvLayoutMediaVideoPortraitControllerShareClicked'");
    target.ivLayoutMediaVideoPortraitControllerShare = Utils.castView(view, R.id.iv_layout_mediaVideoPortraitController_share, "field 'ivLayoutMediaVideoPortraitControllerShare'", ImageView.class);
    videoPortraitShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoPortraitControllerShareClicked();
      }
    });
    // Start button of the video portrait group, forwarding to its own handler on the controller.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoPortraitController_start, "field 'ivLayoutMediaVideoPortraitControllerStart' and method 'onIvLayoutMediaVideoPortraitControllerStartClicked'");
    target.ivLayoutMediaVideoPortraitControllerStart = Utils.castView(view, R.id.iv_layout_mediaVideoPortraitController_start, "field 'ivLayoutMediaVideoPortraitControllerStart'", ImageView.class);
    videoPortraitStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoPortraitControllerStartClicked();
      }
    });
    // The bottom background is looked up after the start button. Lookup order does not matter,
    // because each find reads only the source view.
    target.ivLayoutMediaVideoPortraitControllerDownBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaVideoPortraitController_downBackground, "field 'ivLayoutMediaVideoPortraitControllerDownBackground'", ImageView.class);
    // Full-screen button of the video portrait group, kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaVideoPortraitController_fullScreen, "field 'ivLayoutMediaVideoPortraitControllerFullScreen' and method 'onIvLayoutMediaVideoPortraitControllerFullScreenClicked'");
    target.ivLayoutMediaVideoPortraitControllerFullScreen = Utils.castView(view, R.id.iv_layout_mediaVideoPortraitController_fullScreen, "field 'ivLayoutMediaVideoPortraitControllerFullScreen'", ImageView.class);
    videoPortraitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLayoutMediaVideoPortraitControllerFullScreenClicked();
      }
    });
    // The portrait title, time labels and seek bar are stored the same way as the landscape ones,
    // with no listeners attached.
    target.tvLayoutMediaVideoPortraitControllerTitle = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaVideoPortraitController_title, "field 'tvLayoutMediaVideoPortraitControllerTitle'", TextView.class);
    target.tvLayoutMediaVideoPortraitControllerCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaVideoPortraitController_currentTime, "field 'tvLayoutMediaVideoPortraitControllerCurrentTime'", TextView.class);
    target.tvLayoutMediaVideoPortraitControllerEndTime = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaVideoPortraitController_endTime, "field 'tvLayoutMediaVideoPortraitControllerEndTime'", TextView.class);
    target.sbLayoutMediaVideoPortraitControllerProgress = Utils.findRequiredViewAsType(source, R.id.sb_layout_mediaVideoPortraitController_progress, "field 'sbLayoutMediaVideoPortraitControllerProgress'", SeekBar.class);
    // The send-message control belongs to the living landscape group but is bound last. Its
    // handler is sendMessage, so a rename on the controller must be matched in doClick below.
    view = Utils.findRequiredView(source, R.id.tv_layout_mediaLivingLandController_sendMessage, "field 'tvLayoutMediaLivingLandControllerSendMessage' and method 'sendMessage'");
    target.tvLayoutMediaLivingLandControllerSendMessage = Utils.castView(view, R.id.tv_layout_mediaLivingLandController_sendMessage, "field 'tvLayoutMediaLivingLandControllerSendMessage'", TextView.class);
    livingLandSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // The four group containers are fetched as plain View with no cast, so any view class works at
    // these ids. The portrait ids are livingPortraitLayout and videoPortraitLayout, which differ
    // from the field names they fill.
    target.livingLandMediaLayout = Utils.findRequiredView(source, R.id.livingLandMediaLayout, "field 'livingLandMediaLayout'");
    target.livingPortraitMediaLayout = Utils.findRequiredView(source, R.id.livingPortraitLayout, "field 'livingPortraitMediaLayout'");
    target.videoLandMediaLayout = Utils.findRequiredView(source, R.id.videoLandMediaLayout, "field 'videoLandMediaLayout'");
    target.videoPortraitMediaLayout = Utils.findRequiredView(source, R.id.videoPortraitLayout, "field 'videoPortraitMediaLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling steps below still reach the
    // controller.
    MediaController target = this.target;
    // A second call finds target null and throws. Callers must make sure unbind runs only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps. If a later step throws, a retry reports the bindings as
    // cleared instead of running the clearing again.
    this.target = null;

    // Nulls each of the 43 view fields this binding set on the controller, including backgrounds,
    // labels, seek bars and containers. Any controller code that reads these fields after unbind
    // will see null.
    target.ivLayoutMediaLivingLandControllerTopBackground = null;
    target.ivLayoutMediaLivingLandControllerDownBackground = null;
    target.tvLayoutMediaLivingLandControllerBack = null;
    target.ivLayoutMediaLivingLandControllerShare = null;
    target.ivLayoutMediaLivingLandControllerStart = null;
    target.ivLayoutMediaLivingLandControllerDanMu = null;
    target.tvLayoutMediaLivingLandControllerQuality = null;
    target.cLayoutMediaLivingLandControllerHand = null;
    target.ivLayoutMediaLivingLandControllerLock = null;
    target.ivLayoutMediaLivingPortraitControllerTopBackground = null;
    target.ivLayoutMediaLivingPortraitControllerBack = null;
    target.ivLayoutMediaLivingPortraitControllerShare = null;
    target.ivLayoutMediaLivingPortraitControllerDownBackground = null;
    target.ivLayoutMediaLivingPortraitControllerStart = null;
    target.ivLayoutMediaLivingPortraitControllerFullScreen = null;
    target.tvLayoutMediaLivingPortraitControllerTitle = null;
    target.ivLayoutMediaVideoLandControllerTopBackground = null;
    target.ivLayoutMediaVideoLandControllerDownBackground = null;
    target.tvLayoutMediaVideoLandControllerBack = null;
    target.ivLayoutMediaVideoLandControllerShare = null;
    target.ivLayoutMediaVideoLandControllerStart = null;
    target.ivLayoutMediaVideoLandControllerDanMu = null;
    target.tvLayoutMediaVideoLandControllerQuality = null;
    target.tvLayoutMediaVideoLandControllerCurrentTime = null;
    target.tvLayoutMediaVideoLandControllerEndTime = null;
    target.sbLayoutMediaVideoLandControllerProgress = null;
    target.cLayoutMediaVideoLandControllerHand = null;
    target.ivLayoutMediaVideoLandControllerLock = null;
    target.ivLayoutMediaVideoPortraitControllerTopBackground = null;
    target.ivLayoutMediaVideoPortraitControllerBack = null;
    target.ivLayoutMediaVideoPortraitControllerShare = null;
    target.ivLayoutMediaVideoPortraitControllerStart = null;
    target.ivLayoutMediaVideoPortraitControllerDownBackground = null;
    target.ivLayoutMediaVideoPortraitControllerFullScreen = null;
    target.tvLayoutMediaVideoPortraitControllerTitle = null;
    target.tvLayoutMediaVideoPortraitControllerCurrentTime = null;
    target.tvLayoutMediaVideoPortraitControllerEndTime = null;
    target.sbLayoutMediaVideoPortraitControllerProgress = null;
    target.tvLayoutMediaLivingLandControllerSendMessage = null;
    target.livingLandMediaLayout = null;
    target.livingPortraitMediaLayout = null;
    target.videoLandMediaLayout = null;
    target.videoPortraitMediaLayout = null;

    // For each of the 21 kept views, the listener is removed first, which breaks the link from the
    // view back to the controller held by the anonymous class. The private reference is then
    // dropped.
    livingLandBackView.setOnClickListener(null);
    livingLandBackView = null;
    livingLandShareView.setOnClickListener(null);
    livingLandShareView = null;
    livingLandStartView.setOnClickListener(null);
    livingLandStartView = null;
    livingLandDanMuView.setOnClickListener(null);
    livingLandDanMuView = null;
    livingLandQualityView.setOnClickListener(null);
    livingLandQualityView = null;
    livingLandLockView.setOnClickListener(null);
    livingLandLockView = null;
    livingPortraitBackView.setOnClickListener(null);
    livingPortraitBackView = null;
    livingPortraitShareView.setOnClickListener(null);
    livingPortraitShareView = null;
    livingPortraitStartView.setOnClickListener(null);
    livingPortraitStartView = null;
    livingPortraitFullScreenView.setOnClickListener(null);
    livingPortraitFullScreenView = null;
    videoLandBackView.setOnClickListener(null);
    videoLandBackView = null;
    videoLandShareView.setOnClickListener(null);
    videoLandShareView = null;
    videoLandStartView.setOnClickListener(null);
    videoLandStartView = null;
    videoLandDanMuView.setOnClickListener(null);
    videoLandDanMuView = null;
    videoLandQualityView.setOnClickListener(null);
    videoLandQualityView = null;
    videoLandLockView.setOnClickListener(null);
    videoLandLockView = null;
    videoPortraitBackView.setOnClickListener(null);
    videoPortraitBackView = null;
    videoPortraitShareView.setOnClickListener(null);
    videoPortraitShareView = null;
    videoPortraitStartView.setOnClickListener(null);
    videoPortraitStartView = null;
    videoPortraitFullScreenView.setOnClickListener(null);
    videoPortraitFullScreenView = null;
    // The send-message view is detached last, matching its place as the last clickable view bound.
    livingLandSendMessageView.setOnClickListener(null);
    livingLandSendMessageView = null;
  }
}
