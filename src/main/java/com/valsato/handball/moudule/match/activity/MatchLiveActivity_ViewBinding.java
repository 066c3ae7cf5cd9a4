/*
 * Wires the live-match activity's fields to the views under a root view and sends clicks on four
 * of those views to the activity's handlers. The constructor looks up each required view by id and
 * stores it on the activity. For the back, share, without-wifi and subscribe views it also
 * installs a debouncing click listener and keeps the view in a field of its own. unbind() undoes
 * this once: it nulls every field it set on the activity and removes the four listeners. The
 * activity's bound fields hold views only between construction and unbind().
 */
package com.valsato.handball.moudule.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.view.MediaController;
import com.pili.pldroid.player.widget.PLVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class MatchLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private MatchLiveActivity target;

  /**
   * Views given click listeners, kept so unbind() can detach them; each listener captures the
   * activity, so a listener left in place keeps the activity reachable from its view.
   */
  private View backViewRef;
  private View shareViewRef;
  private View withoutWifiViewRef;
  private View subscribeViewRef;

  @UiThread
  public MatchLiveActivity_ViewBinding(MatchLiveActivity target) {
    // The window's decor view as root means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws IllegalStateException naming the field when the id is absent under
   * source or the view has another type. A layout change that drops or retypes one of these views
   * therefore fails here, at bind time, and not on first use.
   */
  @UiThread
  public MatchLiveActivity_ViewBinding(final MatchLiveActivity target, View source) {
    this.target = target;

    // Reused for the four clickable views: each is fetched untyped, cast for its field,
    // remembered, then given its listener, in that order.
    View view;
    target.pvActivityMatchLive = Utils.findRequiredViewAsType(source, R.id.pv_activityMatchLive, "field 'pvActivityMatchLive'", PLVideoView.class);
    target.mcActivityMatchLive = Utils.findRequiredViewAsType(source, R.id.mc_activityMatchLive, "field 'mcActivityMatchLive'", MediaController.class);
    target.ivLayoutMediaPlayerNotStart = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaPlayerNotStart, "field 'ivLayoutMediaPlayerNotStart'", ImageView.class);
    target.tvLayoutMediaPlayerNotStartMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_matchTitle, "field 'tvLayoutMediaPlayerNotStartMatchTitle'", TextView.class);
    // The description names both the field and the handler, so an error message for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaPlayerNotStart_back, "field 'ivLayoutMediaPlayerNotStartBack' and method 'onViewClickedBack'");
    target.ivLayoutMediaPlayerNotStartBack = Utils.castView(view, R.id.iv_layout_mediaPlayerNotStart_back, "field 'ivLayoutMediaPlayerNotStartBack'", ImageView.class);
    backViewRef = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClickedBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Called on the captured activity; no view is passed because the back handler takes no
        // arguments.
        target.onViewClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaPlayerNotStart_share, "field 'ivLayoutMediaPlayerNotStartShare' and method 'onViewClickedShare'");
    target.ivLayoutMediaPlayerNotStartShare = Utils.castView(view, R.id.iv_layout_mediaPlayerNotStart_share, "field 'ivLayoutMediaPlayerNotStartShare'", ImageView.class);
    shareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedShare();
      }
    });
    target.ivLayoutMediaPlayerNotStartTeamAImage = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaPlayerNotStart_teamAImage, "field 'ivLayoutMediaPlayerNotStartTeamAImage'", ImageView.class);
    target.tvLayoutMediaPlayerNotStartTeamAName = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_teamAName, "field 'tvLayoutMediaPlayerNotStartTeamAName'", TextView.class);
    target.tvLayoutMediaPlayerNotStartVs = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_vs, "field 'tvLayoutMediaPlayerNotStartVs'", TextView.class);
    target.tvLayoutMediaPlayerNotStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_title, "field 'tvLayoutMediaPlayerNotStartTitle'", TextView.class);
    target.ivLayoutMediaPlayerNotStartTeamBImage = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaPlayerNotStart_teamBImage, "field 'ivLayoutMediaPlayerNotStartTeamBImage'", ImageView.class);
    target.tvLayoutMediaPlayerNotStartTeamBName = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_teamBName, "field 'tvLayoutMediaPlayerNotStartTeamBName'", TextView.class);
    target.tvLayoutMediaPlayerNotStartTime = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_time, "field 'tvLayoutMediaPlayerNotStartTime'", TextView.class);
    target.cLayoutMediaPlayerNotStartNotStart = Utils.findRequiredViewAsType(source, R.id.cLayout_mediaPlayerNotStart_notStart, "field 'cLayoutMediaPlayerNotStartNotStart'", ConstraintLayout.class);
    // Same pattern as back and share; only this text view, not the hint bound after it, reacts to
    // taps.
    view = Utils.findRequiredView(source, R.id.tv_layout_mediaPlayerNotStart_withoutWifi, "field 'tvLayoutMediaPlayerNotStartWithoutWifi' and method 'onViewClickedWithoutWifi'");
    target.tvLayoutMediaPlayerNotStartWithoutWifi = Utils.castView(view, R.id.tv_layout_mediaPlayerNotStart_withoutWifi, "field 'tvLayoutMediaPlayerNotStartWithoutWifi'", TextView.class);
    withoutWifiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedWithoutWifi();
      }
    });
    target.tvLayoutMediaPlayerNotStartWithoutWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_withoutWifiHint, "field 'tvLayoutMediaPlayerNotStartWithoutWifiHint'", TextView.class);
    target.tbActivityMatchLive = Utils.findRequiredViewAsType(source, R.id.tb_activityMatchLive, "field 'tbActivityMatchLive'", XTabLayout.class);
    target.vpActivityMatchLive = Utils.findRequiredViewAsType(source, R.id.vp_activityMatchLive, "field 'vpActivityMatchLive'", ViewPager.class);
    // Bound as a plain View with no cast, so any view type under this id satisfies the lookup.
    target.layoutActivityMatchLiveNoStartOrWiFi = Utils.findRequiredView(source, R.id.layout_activityMatchLive_notStartOrWifi, "field 'layoutActivityMatchLiveNoStartOrWiFi'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.proBar_activityMatchLive_loading, "field 'mProgressBar'", ProgressBar.class);
    target.dvActivityMatchLive = Utils.findRequiredViewAsType(source, R.id.dv_activityMatchLive, "field 'dvActivityMatchLive'", DanmakuView.class);
    // Also untyped, like the container above; only presence of the id is checked.
    target.viewlayoutActivityMatchLiveNoStart = Utils.findRequiredView(source, R.id.view_layout_mediaPlayerNotStart, "field 'viewlayoutActivityMatchLiveNoStart'");
    // The subscribe view calls subscribeMatch(), while the second subscribe image bound after it
    // gets a field but no listener here.
    view = Utils.findRequiredView(source, R.id.iv_layout_mediaPlayerNotStart_subscribe, "field 'ivLayoutMediaPlayerNotStartSubscribe' and method 'subscribeMatch'");
    target.ivLayoutMediaPlayerNotStartSubscribe = Utils.castView(view, R.id.iv_layout_mediaPlayerNotStart_subscribe, "field 'ivLayoutMediaPlayerNotStartSubscribe'", ImageView.class);
    subscribeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscribeMatch();
      }
    });
    target.ivLayoutMediaPlayerNotStartSubscribe2 = Utils.findRequiredViewAsType(source, R.id.iv_layout_mediaPlayerNotStart_subscribe2, "field 'ivLayoutMediaPlayerNotStartSubscribe2'", ImageView.class);
    // ConstraintLayout Groups change the visibility of the views they reference together, so the
    // activity can toggle a whole block through one field.
    target.gpLayoutMediaPlayerNotStartOpenLayout = Utils.findRequiredViewAsType(source, R.id.gp_layout_mediaPlayerNotStart_openLayout, "field 'gpLayoutMediaPlayerNotStartOpenLayout'", Group.class);
    target.tvLayoutMediaPlayerNotStartOpenTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_openTitle1, "field 'tvLayoutMediaPlayerNotStartOpenTitle1'", TextView.class);
    target.tvLayoutMediaPlayerNotStartOpenTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_openTitle2, "field 'tvLayoutMediaPlayerNotStartOpenTitle2'", TextView.class);
    target.tvLayoutMediaPlayerNotStartOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_layout_mediaPlayerNotStart_openTime, "field 'tvLayoutMediaPlayerNotStartOpenTime'", TextView.class);
    target.gpLayoutMediaPlayerNotStartNoWifi = Utils.findRequiredViewAsType(source, R.id.gp_layout_mediaPlayerNotStart_noWifi, "field 'gpLayoutMediaPlayerNotStartNoWifi'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLiveActivity target = this.target;
    // A second call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above trips on any later call.
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that runs after
    // unbind() must not rely on them.
    target.pvActivityMatchLive = null;
    target.mcActivityMatchLive = null;
    target.ivLayoutMediaPlayerNotStart = null;
    target.tvLayoutMediaPlayerNotStartMatchTitle = null;
    target.ivLayoutMediaPlayerNotStartBack = null;
    target.ivLayoutMediaPlayerNotStartShare = null;
    target.ivLayoutMediaPlayerNotStartTeamAImage = null;
    target.tvLayoutMediaPlayerNotStartTeamAName = null;
    target.tvLayoutMediaPlayerNotStartVs = null;
    target.tvLayoutMediaPlayerNotStartTitle = null;
    target.ivLayoutMediaPlayerNotStartTeamBImage = null;
    target.tvLayoutMediaPlayerNotStartTeamBName = null;
    target.tvLayoutMediaPlayerNotStartTime = null;
    target.cLayoutMediaPlayerNotStartNotStart = null;
    target.tvLayoutMediaPlayerNotStartWithoutWifi = null;
    target.tvLayoutMediaPlayerNotStartWithoutWifiHint = null;
    target.tbActivityMatchLive = null;
    target.vpActivityMatchLive = null;
    target.layoutActivityMatchLiveNoStartOrWiFi = null;
    target.mProgressBar = null;
    target.dvActivityMatchLive = null;
    target.viewlayoutActivityMatchLiveNoStart = null;
    target.ivLayoutMediaPlayerNotStartSubscribe = null;
    target.ivLayoutMediaPlayerNotStartSubscribe2 = null;
    target.gpLayoutMediaPlayerNotStartOpenLayout = null;
    target.tvLayoutMediaPlayerNotStartOpenTitle1 = null;
    target.tvLayoutMediaPlayerNotStartOpenTitle2 = null;
    target.tvLayoutMediaPlayerNotStartOpenTime = null;
    target.gpLayoutMediaPlayerNotStartNoWifi = null;

    // Removing each listener drops the view's reference to the activity; the view field is then
    // cleared as well.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    shareViewRef.setOnClickListener(null);
    shareViewRef = null;
    withoutWifiViewRef.setOnClickListener(null);
    withoutWifiViewRef = null;
    subscribeViewRef.setOnClickListener(null);
    subscribeViewRef = null;
  }
}
