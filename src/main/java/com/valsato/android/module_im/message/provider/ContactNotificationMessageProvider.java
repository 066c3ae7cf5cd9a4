package com.valsato.android.module_im.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsato.handball.R;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ContactNotificationMessage;

/**
 * Row of a contact notification (a friend request or its answer) in a conversation: the
 * notification's text, centred like a system hint.
 */
public class ContactNotificationMessageProvider extends IContainerItemProvider.MessageProvider<ContactNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without attaching to the parent, as the list adds the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_contact_notification_message, group, false);
    }

    /**
     * v is the row built by newView, so the text view id must be in that layout.
     */
    @Override
    public void bindView(View v, int position, ContactNotificationMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.contact_notification_tv_message)).setText(content.getMessage());
    }

    @Override
    public Spannable getContentSummary(ContactNotificationMessage data) {
        // The notification's text is also what the conversation list shows as its summary.
        return new SpannableString(data.getMessage());
    }

    /**
     * The notification only informs; tapping it does nothing.
     */
    @Override
    public void onItemClick(View view, int position, ContactNotificationMessage content, UIMessage message) {
    }
}
