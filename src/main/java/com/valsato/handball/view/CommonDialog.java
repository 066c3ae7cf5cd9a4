/*
 * Builds the app's confirm dialog from dialog_common with its title hidden. Callers set the
 * message, its size, the button labels and the click handlers, then show it. Cancel dismisses by
 * default, while the ensure button does nothing until setOnClickListenerEnsure gives it a handler.
 */
package com.valsato.handball.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsato.handball.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The app's two-button confirm dialog: a message, a cancel and an ensure button.
 */
public class CommonDialog extends Dialog {

    @BindView(R.id.title_dialog)
    TextView titleDialog;
    @BindView(R.id.msg_dialog)
    TextView msgDialog;
    @BindView(R.id.viewlin)
    View viewlin;
    @BindView(R.id.cancel_dialog)
    Button cancelDialog;
    @BindView(R.id.ok_dialog)
    Button okDialog;
    @BindView(R.id.ll_button)
    LinearLayout llButton;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_untran);
        setContentView(R.layout.dialog_common);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set; before this call every bound field is null.
        ButterKnife.bind(this);
        titleDialog.setVisibility(View.GONE);
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        msgDialog.setText(content);
    }

    public void setContentTextSize(int size) {
        // TextView.setTextSize(float) reads the size in scaled pixels (sp).
        msgDialog.setTextSize(size);
    }

    public void setCancel(String text) {
        cancelDialog.setText(text);
    }

    public void setEnsure(String text) {
        okDialog.setText(text);
    }

    public void setOnClickListenerCancel(View.OnClickListener listener) {
        // This replaces the default dismiss, so the caller's listener must dismiss the dialog
        // itself if it should close.
        cancelDialog.setOnClickListener(listener);
    }

    public void setOnClickListenerEnsure(View.OnClickListener listener) {
        okDialog.setOnClickListener(listener);
    }
}
