/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.widget.adapter.ConversationListAdapter);
 * the SDK is not served here. Instead of the kit's conversation rows each row is the
 * conversation's title as one line of text.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return new TextView(context);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        ((TextView) v).setText(data.getUIConversationTitle());
    }
}
