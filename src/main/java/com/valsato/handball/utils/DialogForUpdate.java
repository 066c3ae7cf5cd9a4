/*
 * The constructor inflates the layout and hooks both clicks to callback fields that are set later.
 * Each click reads its field only when it happens, so setMsg, setCallBack, setiCancleCallBack and
 * setCancle are meant for the built dialog before it is shown. Neither click dismisses the dialog
 * itself; closing it is left to the callbacks.
 */
package com.valsato.handball.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valsato.handball.R;

/**
 * The new-version prompt: what is new, an update button (ICallBack) and a "not now" text
 * (ICancleCallBack), which setCancle hides for a forced update.
 */
public class DialogForUpdate extends Dialog {

    private TextView tvMsg;
    private Button btnUpdate;
    private TextView tvCancle;
    /**
     * Read at click time, not when the listener is made, so setting it at any point before the
     * click takes effect.
     */
    private ICallBack iCallBack;
    private ICancleCallBack iCancleCallBack;

    public DialogForUpdate(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_update);
        tvMsg = findViewById(R.id.tv_dialogUpdate_msg);
        btnUpdate = findViewById(R.id.btn_dialogUpdate_update);
        tvCancle = findViewById(R.id.tv_dialogUpdate_cancel);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCallBack.btnOnclick();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCancleCallBack.txtCancleOnclick();
            }
        });
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    /**
     * Hides "not now": the update can't be put off.
     */
    public void setCancle() {
        // GONE rather than INVISIBLE, so the text takes no space and the update button is the only
        // action left.
        tvCancle.setVisibility(View.GONE);
    }

    public void setCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    public void setiCancleCallBack(ICancleCallBack iCancleCallBack) {
        this.iCancleCallBack = iCancleCallBack;
    }

    public interface ICallBack {
        void btnOnclick();
    }

    public interface ICancleCallBack {
        void txtCancleOnclick();
    }
}
