/*
 * Dialog for entering a score from 0 to 100. The one-argument constructor inflates the layout and
 * binds the views with ButterKnife. The ensure button validates the input and passes the score to
 * OnFixScoreListener.ensure; cancel, or confirming with an empty field, calls cancel instead. Each
 * dismiss hides the soft keyboard, and show moves focus to the score field.
 */
package com.valsato.handball.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.KeyBoardUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

public class FixScoreDialog extends Dialog {

    @BindView(R.id.tv_dialogFixScore_title)
    TextView tvDialogFixScoreTitle;
    @BindView(R.id.edt_dialogFixScore_score)
    EditText edtDialogFixScoreScore;
    @BindView(R.id.btn_dialogFixScore_cancel)
    Button btnDialogFixScoreCancel;
    @BindView(R.id.btn_dialogFixScore_ensure)
    Button btnDialogFixScoreEnsure;

    private OnFixScoreListener mListener;

    public OnFixScoreListener getListener() {
        return mListener;
    }

    public void setListener(OnFixScoreListener listener) {
        mListener = listener;
    }

    /**
     * Only this constructor sets the layout and binds the views; the themed constructor leaves
     * every bound field null.
     */
    public FixScoreDialog(@NonNull Context context) {
        super(context, R.style.dialog_untran);
        setContentView(R.layout.dialog_fix_score);
        ButterKnife.bind(this);
    }

    public FixScoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick(R.id.btn_dialogFixScore_cancel)
    public void onBtnDialogFixScoreCancelClicked() {
        // The dialog is dismissed, and the keyboard closed, before the listener is told about the
        // cancel.
        this.dismiss();
        if (mListener != null) {
            mListener.cancel();
        }
    }

    public void setScore(int score) {
        // The null check covers a dialog built with the themed constructor, whose views were never
        // bound.
        if (edtDialogFixScoreScore != null) {
            String scoreStr = String.valueOf(score);
            edtDialogFixScoreScore.setText(scoreStr);
            // Puts the cursor after the last digit; for example, a score of 85 puts the selection
            // at 2.
            edtDialogFixScoreScore.setSelection(scoreStr.length());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard after the window is dismissed, whether the dismiss comes from a
        // button or from outside this class.
        KeyBoardUtils.closeKeybord(edtDialogFixScoreScore,getContext());
    }

    @Override
    public void show() {
        super.show();
        // Focuses the score field when the dialog opens, so typing goes straight into it.
        edtDialogFixScoreScore.requestFocus();
    }

    @OnClick(R.id.btn_dialogFixScore_ensure)
    public void onBtnDialogFixScoreEnsureClicked() {
        String scoreStr = edtDialogFixScoreScore.getText().toString();
        if (TextUtils.isEmpty(scoreStr)) {
            // An empty field counts as a cancel: the dialog is dismissed and the listener's cancel
            // is called.
            onBtnDialogFixScoreCancelClicked();
            return;
        }
        int score = 0;
        try {
            // Text that is not a number, or is outside int range, makes parseInt throw; a toast is
            // shown and the dialog stays open.
            score = Integer.parseInt(scoreStr);
        } catch (Exception e) {
            ToastUtils.showShort(BaseApplication.getInstance(), "只能输入0-100分数");
            return;
        }
        // Both bounds are included: 0 and 100 are accepted, while -1 or 101 show the same toast
        // and keep the dialog open.
        if (score <0||score>100){
            ToastUtils.showShort(BaseApplication.getInstance(), "只能输入0-100分数");
            return;
        }
        // The dialog closes, and the keyboard with it, before the listener gets the score.
        dismiss();
        if (mListener != null) {
            mListener.ensure(score);
        }
    }

    public interface OnFixScoreListener {
        void cancel();

        void ensure(int score);
    }
}
