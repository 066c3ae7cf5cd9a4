/*
 * Binds the coach form's layout views into fields of a CoachRZActivity, routes their clicks to its
 * handler methods, and undoes both on request. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type where one is declared. For clickable views it
 * also keeps the view in a private field of this class and installs a debouncing listener that
 * calls a method on the target. unbind must follow at most once; it nulls the target's fields,
 * then detaches and drops each stored listener. Several views share one handler: chooseUserPic and
 * chooseUserData each fire from two views, and chooseCard1 and chooseCard2 each fire from three.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

/**
 * Implements Butter Knife's Unbinder, so the activity holds one handle and releases every binding
 * with a single unbind call.
 */
public class CoachRZActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, and a null value here
   * is how unbind detects a second call.
   */
  private CoachRZActivity target;

  /**
   * Each ...ClickView field keeps the exact view a listener was installed on, so unbind can call
   * setOnClickListener(null) without looking the view up again. These fields are needed even where
   * the same view is also stored on the target, because unbind nulls the target's fields before it
   * reaches the listeners.
   */
  private View tvActivityRZCoachInLandClickView;

  private View tvActivityRZCoachOutLandClickView;

  private View ivActivityRZCoachUploadUserPicClickView;

  private View tvActivityRZCoachUploadUserPicClickView;

  private View vActivityRZCoachUserCard1ClickView;

  private View vActivityRZCoachUserCard2ClickView;

  private View ivActivityRZCoachUserCard1ClickView;

  private View tvActivityRZCoachUserCard1ClickView;

  private View ivActivityRZCoachUserCard2ClickView;

  private View tvActivityRZCoachUserCard2ClickView;

  private View ivActivityRZCoachUploadDataClickView;

  private View tvActivityRZCoachUploadDataClickView;

  private View btnActivityRZCoachClickView;

  /**
   * Form for an activity that uses the window's decor view as the root, so every id is searched
   * across the whole window. The activity's content view must already be set, or the first
   * required lookup throws.
   */
  @UiThread
  public CoachRZActivity_ViewBinding(CoachRZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in a fixed order. The first id that is missing from source, or whose
   * view is not of the expected class, throws and leaves the fields after it unset. The quoted
   * strings only name the field and method in that error message.
   */
  @UiThread
  public CoachRZActivity_ViewBinding(final CoachRZActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same uncast View can be cast into the target field,
    // saved in the matching ClickView field and given the listener.
    View view;
    target.topBarActivityRzCoach = Utils.findRequiredViewAsType(source, R.id.topBar_ActivityRzCoach, "field 'topBarActivityRzCoach'", TopTitleBar.class);
    // The untyped findRequiredView is used here, unlike for non-clickable fields, because the raw
    // View is needed for the listener and the ClickView field before castView checks the type.
    view = Utils.findRequiredView(source, R.id.tv_activityRZCoach_inLand, "field 'tvActivityRZCoachInLand' and method 'onTvActivityRZCoachInLandClicked'");
    target.tvActivityRZCoachInLand = Utils.castView(view, R.id.tv_activityRZCoach_inLand, "field 'tvActivityRZCoachInLand'", TextView.class);
    tvActivityRZCoachInLandClickView = view;
    // The debouncing listener ignores further clicks until the re-enable step it posts back to the
    // view has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvActivityRZCoachInLandClicked();
      }
    });
    // The in-land and out-land marker fields are plain View, so no cast is applied and a view of
    // any class matches.
    target.vActivityRZCoachInLand = Utils.findRequiredView(source, R.id.v_activityRZCoach_inLand, "field 'vActivityRZCoachInLand'");
    view = Utils.findRequiredView(source, R.id.tv_activityRZCoach_outLand, "field 'tvActivityRZCoachOutLand' and method 'onTvActivityRZCoachOutLandClicked'");
    target.tvActivityRZCoachOutLand = Utils.castView(view, R.id.tv_activityRZCoach_outLand, "field 'tvActivityRZCoachOutLand'", TextView.class);
    tvActivityRZCoachOutLandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvActivityRZCoachOutLandClicked();
      }
    });
    target.vActivityRZCoachOutLand = Utils.findRequiredView(source, R.id.v_activityRZCoach_outLand, "field 'vActivityRZCoachOutLand'");
    target.tvActivityRZCoach = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach, "field 'tvActivityRZCoach'", TextView.class);
    target.tvActivityRZCoachNameHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach_nameHint, "field 'tvActivityRZCoachNameHint'", TextView.class);
    target.edtActivityRZCoachName = Utils.findRequiredViewAsType(source, R.id.edt_activityRZCoach_name, "field 'edtActivityRZCoachName'", EditText.class);
    target.tvActivityRZCoachPhoneNumHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach_phoneNumHint, "field 'tvActivityRZCoachPhoneNumHint'", TextView.class);
    target.edtActivityRZCoachPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_activityRZCoach_phoneNum, "field 'edtActivityRZCoachPhoneNum'", EditText.class);
    target.tvActivityRZCoachCardNumHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach_cardNumHint, "field 'tvActivityRZCoachCardNumHint'", TextView.class);
    target.edtActivityRZCoachCardNum = Utils.findRequiredViewAsType(source, R.id.edt_activityRZCoach_cardNum, "field 'edtActivityRZCoachCardNum'", EditText.class);
    // The upload image and its caption both call chooseUserPic, so a tap on either runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_activityRZCoach_uploadUserPic, "field 'ivActivityRZCoachUploadUserPic' and method 'chooseUserPic'");
    target.ivActivityRZCoachUploadUserPic = Utils.castView(view, R.id.iv_activityRZCoach_uploadUserPic, "field 'ivActivityRZCoachUploadUserPic'", ImageView.class);
    ivActivityRZCoachUploadUserPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserPic();
      }
    });
    // Same handler as the image above. The listener is installed on a separate view, so it needs
    // its own ClickView field to be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_activityRZCoach_uploadUserPic, "field 'tvActivityRZCoachUploadUserPic' and method 'chooseUserPic'");
    target.tvActivityRZCoachUploadUserPic = Utils.castView(view, R.id.tv_activityRZCoach_uploadUserPic, "field 'tvActivityRZCoachUploadUserPic'", TextView.class);
    tvActivityRZCoachUploadUserPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserPic();
      }
    });
    target.tvActivityRZCoachUserPicHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach_userPicHint, "field 'tvActivityRZCoachUserPicHint'", TextView.class);
    target.tvActivityRZCoachUploadUserCardHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach_uploadUserCardHint, "field 'tvActivityRZCoachUploadUserCardHint'", TextView.class);
    // The two card frames are stored as plain View, like the land markers. Together with the image
    // and caption views bound below, each card method is reachable from three views.
    view = Utils.findRequiredView(source, R.id.v_activityRZCoach_userCard1, "field 'vActivityRZCoachUserCard1' and method 'chooseCard1'");
    target.vActivityRZCoachUserCard1 = view;
    vActivityRZCoachUserCard1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCard1();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_activityRZCoach_userCard2, "field 'vActivityRZCoachUserCard2' and method 'chooseCard2'");
    target.vActivityRZCoachUserCard2 = view;
    vActivityRZCoachUserCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCard2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activityRZCoach_userCard1, "field 'ivActivityRZCoachUserCard1' and method 'chooseCard1'");
    target.ivActivityRZCoachUserCard1 = Utils.castView(view, R.id.iv_activityRZCoach_userCard1, "field 'ivActivityRZCoachUserCard1'", ImageView.class);
    ivActivityRZCoachUserCard1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCard1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityRZCoach_userCard1, "field 'tvActivityRZCoachUserCard1' and method 'chooseCard1'");
    target.tvActivityRZCoachUserCard1 = Utils.castView(view, R.id.tv_activityRZCoach_userCard1, "field 'tvActivityRZCoachUserCard1'", TextView.class);
    tvActivityRZCoachUserCard1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCard1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activityRZCoach_userCard2, "field 'ivActivityRZCoachUserCard2' and method 'chooseCard2'");
    target.ivActivityRZCoachUserCard2 = Utils.castView(view, R.id.iv_activityRZCoach_userCard2, "field 'ivActivityRZCoachUserCard2'", ImageView.class);
    ivActivityRZCoachUserCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCard2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityRZCoach_userCard2, "field 'tvActivityRZCoachUserCard2' and method 'chooseCard2'");
    target.tvActivityRZCoachUserCard2 = Utils.castView(view, R.id.tv_activityRZCoach_userCard2, "field 'tvActivityRZCoachUserCard2'", TextView.class);
    tvActivityRZCoachUserCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCard2();
      }
    });
    target.tvActivityRZCoachUploadDataHint = Utils.findRequiredViewAsType(source, R.id.tv_activityRZCoach_uploadDataHint, "field 'tvActivityRZCoachUploadDataHint'", TextView.class);
    // The image and caption both call chooseUserData.
    view = Utils.findRequiredView(source, R.id.iv_activityRZCoach_uploadData, "field 'ivActivityRZCoachUploadData' and method 'chooseUserData'");
    target.ivActivityRZCoachUploadData = Utils.castView(view, R.id.iv_activityRZCoach_uploadData, "field 'ivActivityRZCoachUploadData'", ImageView.class);
    ivActivityRZCoachUploadDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityRZCoach_uploadData, "field 'tvActivityRZCoachUploadData' and method 'chooseUserData'");
    target.tvActivityRZCoachUploadData = Utils.castView(view, R.id.tv_activityRZCoach_uploadData, "field 'tvActivityRZCoachUploadData'", TextView.class);
    tvActivityRZCoachUploadDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserData();
      }
    });
    // The Group and ScrollView get no listener here, so unbind only nulls them.
    target.gpActivityRZCoachUploadUserPic = Utils.findRequiredViewAsType(source, R.id.gp_activityRZCoach_uploadUserPic, "field 'gpActivityRZCoachUploadUserPic'", Group.class);
    target.svActivityRzCoach = Utils.findRequiredViewAsType(source, R.id.sv_activityRzCoach, "field 'svActivityRzCoach'", ScrollView.class);
    // This is the last clickable view. Fields bound after it have no listeners, so unbind only
    // nulls them.
    view = Utils.findRequiredView(source, R.id.btn_activityRZCoach, "field 'btnActivityRZCoach' and method 'onBtnActivityRZCoachClicked'");
    target.btnActivityRZCoach = Utils.castView(view, R.id.btn_activityRZCoach, "field 'btnActivityRZCoach'", Button.class);
    btnActivityRZCoachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnActivityRZCoachClicked();
      }
    });
    target.edtActivityRZCoachName1 = Utils.findRequiredViewAsType(source, R.id.edt_activityRZCoach_name1, "field 'edtActivityRZCoachName1'", EditText.class);
    target.rbActivityRZCoachMan = Utils.findRequiredViewAsType(source, R.id.rb_activityRZCoach_man, "field 'rbActivityRZCoachMan'", RadioButton.class);
    target.rbActivityRZCoachWoman = Utils.findRequiredViewAsType(source, R.id.rb_activityRZCoach_woman, "field 'rbActivityRZCoachWoman'", RadioButton.class);
    target.edtActivityRZCoachAge = Utils.findRequiredViewAsType(source, R.id.edt_activityRZCoach_age, "field 'edtActivityRZCoachAge'", EditText.class);
    target.edtActivityRZCoachArea = Utils.findRequiredViewAsType(source, R.id.edt_activityRZCoach_area, "field 'edtActivityRZCoachArea'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachRZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the old layout's views. Code in the
    // activity that reads these fields after unbind sees null.
    target.topBarActivityRzCoach = null;
    target.tvActivityRZCoachInLand = null;
    target.vActivityRZCoachInLand = null;
    target.tvActivityRZCoachOutLand = null;
    target.vActivityRZCoachOutLand = null;
    target.tvActivityRZCoach = null;
    target.tvActivityRZCoachNameHint = null;
    target.edtActivityRZCoachName = null;
    target.tvActivityRZCoachPhoneNumHint = null;
    target.edtActivityRZCoachPhoneNum = null;
    target.tvActivityRZCoachCardNumHint = null;
    target.edtActivityRZCoachCardNum = null;
    target.ivActivityRZCoachUploadUserPic = null;
    target.tvActivityRZCoachUploadUserPic = null;
    target.tvActivityRZCoachUserPicHint = null;
    target.tvActivityRZCoachUploadUserCardHint = null;
    target.vActivityRZCoachUserCard1 = null;
    target.vActivityRZCoachUserCard2 = null;
    target.ivActivityRZCoachUserCard1 = null;
    target.tvActivityRZCoachUserCard1 = null;
    target.ivActivityRZCoachUserCard2 = null;
    target.tvActivityRZCoachUserCard2 = null;
    target.tvActivityRZCoachUploadDataHint = null;
    target.ivActivityRZCoachUploadData = null;
    target.tvActivityRZCoachUploadData = null;
    target.gpActivityRZCoachUploadUserPic = null;
    target.svActivityRzCoach = null;
    target.btnActivityRZCoach = null;
    target.edtActivityRZCoachName1 = null;
    target.rbActivityRZCoachMan = null;
    target.rbActivityRZCoachWoman = null;
    target.edtActivityRZCoachAge = null;
    target.edtActivityRZCoachArea = null;

    // Listeners are removed through the stored ClickView fields. Each anonymous listener holds the
    // final target, so leaving it on a view would keep the activity reachable from that view.
    tvActivityRZCoachInLandClickView.setOnClickListener(null);
    tvActivityRZCoachInLandClickView = null;
    tvActivityRZCoachOutLandClickView.setOnClickListener(null);
    tvActivityRZCoachOutLandClickView = null;
    ivActivityRZCoachUploadUserPicClickView.setOnClickListener(null);
    ivActivityRZCoachUploadUserPicClickView = null;
    tvActivityRZCoachUploadUserPicClickView.setOnClickListener(null);
    tvActivityRZCoachUploadUserPicClickView = null;
    vActivityRZCoachUserCard1ClickView.setOnClickListener(null);
    vActivityRZCoachUserCard1ClickView = null;
    vActivityRZCoachUserCard2ClickView.setOnClickListener(null);
    vActivityRZCoachUserCard2ClickView = null;
    ivActivityRZCoachUserCard1ClickView.setOnClickListener(null);
    ivActivityRZCoachUserCard1ClickView = null;
    tvActivityRZCoachUserCard1ClickView.setOnClickListener(null);
    tvActivityRZCoachUserCard1ClickView = null;
    ivActivityRZCoachUserCard2ClickView.setOnClickListener(null);
    ivActivityRZCoachUserCard2ClickView = null;
    tvActivityRZCoachUserCard2ClickView.setOnClickListener(null);
    tvActivityRZCoachUserCard2ClickView = null;
    ivActivityRZCoachUploadDataClickView.setOnClickListener(null);
    ivActivityRZCoachUploadDataClickView = null;
    tvActivityRZCoachUploadDataClickView.setOnClickListener(null);
    tvActivityRZCoachUploadDataClickView = null;
    btnActivityRZCoachClickView.setOnClickListener(null);
    btnActivityRZCoachClickView = null;
  }
}
