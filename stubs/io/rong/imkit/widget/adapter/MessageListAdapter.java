/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.widget.adapter.MessageListAdapter); the
 * SDK is not served here. Instead of the kit's message bubbles each row is one line of text:
 * the sender's name (when the message carries it) and, for a TextMessage, its text.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class MessageListAdapter extends BaseAdapter<UIMessage> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return new TextView(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        MessageContent content = data.getContent();
        String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
        if (content.getUserInfo() != null) {
            text = content.getUserInfo().getName() + ": " + text;
        }
        ((TextView) v).setText(text);
    }
}
