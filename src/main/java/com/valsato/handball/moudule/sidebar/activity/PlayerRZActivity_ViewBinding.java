/*
 * Binds the player screen's views to fields of a PlayerRZActivity, sends their clicks to its
 * handlers, and undoes both in unbind. The two-argument constructor looks up each view by id under
 * a root view, casts it and stores it in the activity. Three clickable views also get a debounced
 * listener and are kept in private fields. unbind can run only once after construction: it nulls
 * the activity fields, detaches the three listeners and drops the stored views.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class PlayerRZActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null marks the binding as
   * cleared.
   */
  private PlayerRZActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The image view and the text upload view
   * both call the same upload handler.
   */
  private View ivUploadDataView;
  private View tvUploadDataView;
  private View btnView;


  @UiThread
  public PlayerRZActivity_ViewBinding(PlayerRZActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerRZActivity_ViewBinding(final PlayerRZActivity target, View source) {
    this.target = target;

    View view;
    target.topBarActivityRZPlayer = Utils.findRequiredViewAsType(source, R.id.topBar_activityRZPlayer, "field 'topBarActivityRZPlayer'", TopTitleBar.class);
    target.tvActivityRZPlayer = Utils.findRequiredViewAsType(source, R.id.tv_activityRZPlayer, "field 'tvActivityRZPlayer'", TextView.class);
    target.tvActivityRZPlayerNameHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZPlayer_nameHint, "field 'tvActivityRZPlayerNameHint'", TextView.class);
    target.edtActivityRZPlayerName = Utils.findRequiredViewAsType(source, R.id.edt_activityRZPlayer_name, "field 'edtActivityRZPlayerName'", EditText.class);
    target.tvActivityRZPlayerSexHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZPlayer_sexHint, "field 'tvActivityRZPlayerSexHint'", TextView.class);
    target.rbActivityRZPlayerMan = Utils.findRequiredViewAsType(source, R.id.rb_activityRZPlayer_man, "field 'rbActivityRZPlayerMan'", RadioButton.class);
    target.rbActivityRZPlayerWoman = Utils.findRequiredViewAsType(source, R.id.rb_activityRZPlayer_woman, "field 'rbActivityRZPlayerWoman'", RadioButton.class);
    target.edtActivityRZPlayerPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_activityRZPlayer_phoneNum, "field 'edtActivityRZPlayerPhoneNum'", EditText.class);
    target.edtActivityRZPlayerCardNum = Utils.findRequiredViewAsType(source, R.id.edt_activityRZPlayer_cardNum, "field 'edtActivityRZPlayerCardNum'", EditText.class);
    target.tvActivityRZPlayerData = Utils.findRequiredViewAsType(source, R.id.tv_activityRZPlayer_data, "field 'tvActivityRZPlayerData'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent, and the message names
    // both the field and the handler. The returned view is then cast and reused to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activityRZ_uploadData, "field 'ivActivityRZUploadData' and method 'onTvActivityRzPlayerUploadDataClicked'");
    target.ivActivityRZUploadData = Utils.castView(view, R.id.iv_activityRZ_uploadData, "field 'ivActivityRZUploadData'", ImageView.class);
    ivUploadDataView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it. The debouncing base ignores repeat clicks that arrive before the next
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvActivityRzPlayerUploadDataClicked();
      }
    });
    // A second way to reach the same upload handler as the image above, so a tap on either view
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_activityRzPlayer_uploadData, "field 'tvActivityRzPlayerUploadData' and method 'onTvActivityRzPlayerUploadDataClicked'");
    target.tvActivityRzPlayerUploadData = Utils.castView(view, R.id.tv_activityRzPlayer_uploadData, "field 'tvActivityRzPlayerUploadData'", TextView.class);
    tvUploadDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvActivityRzPlayerUploadDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activityRZPlayer, "field 'btnActivityRZPlayer' and method 'onBtnActivityRZPlayerClicked'");
    target.btnActivityRZPlayer = Utils.castView(view, R.id.btn_activityRZPlayer, "field 'btnActivityRZPlayer'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnActivityRZPlayerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerRZActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call fails here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityRZPlayer = null;
    target.tvActivityRZPlayer = null;
    target.tvActivityRZPlayerNameHint = null;
    target.edtActivityRZPlayerName = null;
    target.tvActivityRZPlayerSexHint = null;
    target.rbActivityRZPlayerMan = null;
    target.rbActivityRZPlayerWoman = null;
    target.edtActivityRZPlayerPhoneNum = null;
    target.edtActivityRZPlayerCardNum = null;
    target.tvActivityRZPlayerData = null;
    target.ivActivityRZUploadData = null;
    target.tvActivityRzPlayerUploadData = null;
    target.btnActivityRZPlayer = null;

    // Removing each listener drops its captured reference to the activity. The stored views are
    // still non-null only on the first call, which the guard above ensures.
    ivUploadDataView.setOnClickListener(null);
    ivUploadDataView = null;
    tvUploadDataView.setOnClickListener(null);
    tvUploadDataView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
