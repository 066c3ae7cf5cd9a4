/*
 * Connects FixScoreDialog to dialog_fix_score. The constructor fills the dialog's title, score box
 * and two button fields, and routes the button clicks to its cancel and ensure methods. The
 * binding keeps the two button views so that unbind can null the dialog's fields and detach both
 * listeners. Unbind may run only once.
 */
package com.valsato.handball.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

/**
 * Binds FixScoreDialog's views and its two button handlers from dialog_fix_score.
 */
public class FixScoreDialog_ViewBinding implements Unbinder {
  private FixScoreDialog target;

  private View btnDialogFixScoreCancelView;
  private View btnDialogFixScoreEnsureView;

  /**
   * This constructor is used when the dialog is bound to itself, so it must run after the dialog's
   * setContentView.
   */
  @UiThread
  public FixScoreDialog_ViewBinding(FixScoreDialog target) {
    // Views are looked up from the dialog window's decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixScoreDialog_ViewBinding(final FixScoreDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // field name appears in the message.
    target.tvDialogFixScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialogFixScore_title, "field 'tvDialogFixScoreTitle'", TextView.class);
    target.edtDialogFixScoreScore = Utils.findRequiredViewAsType(source, R.id.edt_dialogFixScore_score, "field 'edtDialogFixScoreScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dialogFixScore_cancel, "field 'btnDialogFixScoreCancel' and method 'onBtnDialogFixScoreCancelClicked'");
    target.btnDialogFixScoreCancel = Utils.castView(view, R.id.btn_dialogFixScore_cancel, "field 'btnDialogFixScoreCancel'", Button.class);
    // The view is kept because unbind needs it to remove its listener after the target's field has
    // been nulled.
    btnDialogFixScoreCancelView = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDialogFixScoreCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialogFixScore_ensure, "field 'btnDialogFixScoreEnsure' and method 'onBtnDialogFixScoreEnsureClicked'");
    target.btnDialogFixScoreEnsure = Utils.castView(view, R.id.btn_dialogFixScore_ensure, "field 'btnDialogFixScoreEnsure'", Button.class);
    btnDialogFixScoreEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDialogFixScoreEnsureClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixScoreDialog target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogFixScoreTitle = null;
    target.edtDialogFixScoreScore = null;
    target.btnDialogFixScoreCancel = null;
    target.btnDialogFixScoreEnsure = null;

    // Removing the listeners drops the views' reference to the dialog through the anonymous
    // listeners.
    btnDialogFixScoreCancelView.setOnClickListener(null);
    btnDialogFixScoreCancelView = null;
    btnDialogFixScoreEnsureView.setOnClickListener(null);
    btnDialogFixScoreEnsureView = null;
  }
}
