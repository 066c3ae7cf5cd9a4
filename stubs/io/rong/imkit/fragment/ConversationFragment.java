/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.fragment.ConversationFragment); the SDK
 * is not served here. The conversation named by its URI, as the kit builds it:
 * rong://<package>/conversation/<type name>?targetId=<id> (setUri, or else the hosting
 * activity's intent data). Instead of the kit's screen it shows a plain list (the adapter from
 * onResolveAdapter) over a RongExtension input bar. A chat-room conversation is joined when the
 * view is made and left when it is destroyed; typed text is sent as a TextMessage through RongIM
 * and, once sent, added to the list. A failed join or send is shown by onWarningDialog.
 */
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Locale;

public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private Uri mUri;
    private MessageListAdapter mAdapter;

    public void setUri(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        if (mUri == null && getActivity() != null) {
            mUri = getActivity().getIntent().getData();
        }
        return mUri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        mAdapter = onResolveAdapter(context);
        listView.setAdapter(mAdapter);
        RongExtension extension = new RongExtension(context);
        extension.setExtensionClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (getConversationType() == Conversation.ConversationType.CHATROOM) {
            // This stub ignores the count; to RongCloud, -1 means no earlier messages are fetched
            // on joining.
            RongIMClient.getInstance().joinChatRoom(getTargetId(), -1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    onWarningDialog("加入聊天室失败 (" + errorCode.getValue() + ")");
                }
            });
        }
        return root;
    }

    @Override
    public void onDestroy() {
        if (getConversationType() == Conversation.ConversationType.CHATROOM) {
            RongIMClient.getInstance().quitChatRoom(getTargetId(), null);
        }
        super.onDestroy();
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        Message message = Message.obtain(getTargetId(), getConversationType(), new TextMessage(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                mAdapter.add(UIMessage.obtain(message));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                onWarningDialog("发送失败 (" + errorCode.getValue() + ")");
            }
        });
    }

    /**
     * The stand-in input bar has no plugin board to open.
     */
    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onReadReceiptStateClick(Message message) {
    }

    public boolean onResendItemClick(Message message) {
        return false;
    }

    public void onWarningDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private Conversation.ConversationType getConversationType() {
        Uri uri = getUri();
        return uri == null ? null : Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ENGLISH));
    }

    private String getTargetId() {
        Uri uri = getUri();
        return uri == null ? null : uri.getQueryParameter("targetId");
    }
}
