/*
 * Builds its whole layout in code: a white panel with rounded corners, 280dp wide, holding the
 * message above an end-aligned row of two borderless red buttons. Both buttons start hidden. Each
 * builder method returns the dialog itself, so calls can be chained before show().
 */
package handball.huayu.com.coorlib.ui.view.dialoganimaton;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with up to two buttons, built step by step: withMessage sets the text, each
 * withButtonNText shows that button with its text, and setButtonNClick gives what a tap on it
 * does. A button without a click action does nothing; the screen dismisses the dialog itself.
 */
public class NiftyDialogBuilder extends Dialog {

    private final TextView mMessage;
    private final Button mButton1;
    private final Button mButton2;

    public NiftyDialogBuilder(Context context) {
        super(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is half the other sides: at density 2, that is 32px on three sides
        // and 16px at the bottom.
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        root.setBackground(background);

        mMessage = new TextView(context);
        mMessage.setTextColor(0xFF333333);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(mMessage);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        // Button 1 is added first, so it sits to the left of button 2 in the row.
        mButton1 = newButton(context, buttons);
        mButton2 = newButton(context, buttons);
        root.addView(buttons);

        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Clears the window's default background so only the rounded panel is drawn, with nothing
        // around its corners.
        getWindow().setBackgroundDrawable(null);
    }

    private static Button newButton(Context context, LinearLayout parent) {
        Button button = new Button(context);
        button.setBackground(null);
        button.setTextColor(0xFFE60012);
        // GONE takes up no space, so a dialog with one button shows just that button at the end of
        // the row.
        button.setVisibility(View.GONE);
        parent.addView(button);
        return button;
    }

    /** A new dialog on the screen's window; the screen keeps it to show it again. */
    public static NiftyDialogBuilder getInstance(Context context) {
        // Makes a new dialog on every call; nothing is cached.
        return new NiftyDialogBuilder(context);
    }

    /**
     * Only forwards to setCanceledOnTouchOutside and returns void, so it cannot be chained with
     * the with… calls.
     */
    public void isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public NiftyDialogBuilder withMessage(String message) {
        mMessage.setText(message);
        return this;
    }

    public NiftyDialogBuilder withButton1Text(String text) {
        mButton1.setText(text);
        mButton1.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(String text) {
        mButton2.setText(text);
        mButton2.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        mButton1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        mButton2.setOnClickListener(listener);
        return this;
    }
}
