/*
 * Chat screen fragment built on ConversationFragment. It supplies MessageExAdapter as the message
 * list adapter and reads chat_type from its arguments at creation. It suppresses warning dialogs
 * when the conversation URI ends in "chatroom", and returns false for resend clicks.
 */
package com.valsato.android.module_im.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsato.android.module_im.ui.adapter.MessageExAdapter;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragmentEx extends ConversationFragment {

    /**
     * Filled in onCreate from the "chat_type" argument, 0 when that key is absent.
     */
    public int chat_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // A new adapter is created on each call, so rows are bound through
        // MessageExAdapter.bindView.
        return new MessageExAdapter(context);
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {

        }
    }

    @Override
    public void onWarningDialog(String msg) {
        // For a URI whose last segment is "chatroom", as in ".../conversation/chatroom", no
        // warning is shown. Any other segment gets the base dialog.
        if (!getUri().getLastPathSegment().equals("chatroom"))
            super.onWarningDialog(msg);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, since getInt is called on them
        // directly.
        Bundle extras = getArguments();
        chat_type = extras.getInt("chat_type", 0);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup pluginArea) {
        super.onPluginToggleClick(v, pluginArea);
        // The plugin area is taken to be a RongExtension; when its module list is null the method
        // ends after the base handling.
        RongExtension extension = (RongExtension) pluginArea;
        if (extension.getPluginModules() == null) {
            return;
        }

        for (int i = 0; i < extension.getPluginModules().size(); i++) {
            IPluginModule module = extension.getPluginModules().get(i);
        }
    }

    @Override
    public boolean onResendItemClick(Message message) {
        // Returns false for every resent message, whatever its type.
        return false;
    }
}
