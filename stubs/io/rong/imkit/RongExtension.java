/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongExtension); the SDK is not served
 * here. Instead of the kit's input bar (voice, emoticons, plugin board) it is one row: a plugin
 * toggle "+", a text field and a send button, reported to the IExtensionClickListener. It brings
 * no plugins: getPluginModules() is an empty list.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final List<IPluginModule> pluginModules = new ArrayList<>();
    private EditText editText;
    private IExtensionClickListener extensionClickListener;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        editText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        addView(pluginToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extensionClickListener != null) {
                    extensionClickListener.onPluginToggleClick(v, RongExtension.this);
                }
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (extensionClickListener != null && !text.isEmpty()) {
                    editText.setText("");
                    extensionClickListener.onSendToggleClick(v, text);
                }
            }
        });
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        extensionClickListener = listener;
    }

    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }
}
