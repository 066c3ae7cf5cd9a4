package com.valsato.handball.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.ToastUtils;

/**
 * The live room's input bar: a one-line box at the bottom of the screen with its keyboard up.
 * Send (the button or the keyboard's send key) hands the trimmed text to the listener and empties
 * the box; an empty text only toasts. Unless stayAfterSend, the dialog closes after a send.
 */
public class InputTextMsgDialog extends Dialog {

    /**
     * Used for the toast and to reach the InputMethodManager when dismissing.
     */
    private Activity activity;
    private boolean stayAfterSend;
    private EditText etInput;
    private GetTextFromInputListener textFromInputListener;

    public InputTextMsgDialog(Context context, int theme, Activity activity, boolean stayAfterSend) {
        super(context, theme);
        this.activity = activity;
        this.stayAfterSend = stayAfterSend;
        setContentView(R.layout.dialog_input_text_msg);
        // Pins the dialog to the bottom of the screen, where the input bar belongs.
        getWindow().setGravity(Gravity.BOTTOM);
        // Opens the keyboard as the dialog shows, so the box can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etInput = (EditText) findViewById(R.id.et_dialogInputTextMsg);
        findViewById(R.id.tv_dialogInputTextMsg_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is taken; any other action returns false and gets the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    public void setTextFromInputListener(GetTextFromInputListener textFromInputListener) {
        this.textFromInputListener = textFromInputListener;
    }

    private void send() {
        // Trimmed, so a text of spaces only counts as empty and only toasts.
        String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(activity, "请输入内容");
            return;
        }
        // Without a listener the text is dropped but the box is still emptied.
        if (textFromInputListener != null) {
            textFromInputListener.getTextFromDialog(text);
        }
        // Emptied only after the listener has the text.
        etInput.setText("");
        if (!stayAfterSend) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard was opened for the box, so it is closed with the dialog.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Run before super.dismiss, while the box still has a window token.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        super.dismiss();
    }

    public interface GetTextFromInputListener {
        void getTextFromDialog(String dialogText);
    }
}
