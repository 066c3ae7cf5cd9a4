/*
 * Lazily created singleton that opens ConversationActivity for a chat. Each method first checks
 * its input and throws IllegalArgumentException for a null context, an empty target id or other
 * missing values. It then puts three string extras, conversationType as the lowercased type name
 * plus mTargetId and title, and starts the activity from the given context. The methods differ
 * only in the type they send and in whether a null title is accepted.
 */
package com.valsato.android.module_im.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valsato.android.module_im.ui.activity.ConversationActivity;

import io.rong.imlib.model.Conversation;

public class StartChat {
    private static StartChat instance;

    /**
     * The outer check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from creating two objects.
     */
    public static StartChat getInstance() {
        if (instance == null) {
            synchronized (StartChat.class) {
                if (instance == null) {
                    instance = new StartChat();
                }
            }
        }
        return instance;
    }

    /**
     * @param context
     * @param conversationType 会话类型。
     * @param mTargetId        会话的 id 值。
     * @param title            标题。
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String mTargetId, String title) {
        // Title is not checked here, so a null title is passed on as the extra.
        if (context == null || TextUtils.isEmpty(mTargetId) || conversationType == null) {
            throw new IllegalArgumentException();
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("conversationType", conversationType.getName().toLowerCase());
        intent.putExtra("mTargetId", mTargetId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param mTargetId 聊天的详细用户
     * @param title     标题
     */
    public void startPrivateChat(Context context, String mTargetId,
                                 String title) {
        // Title must be non-null but may be empty; only the target id is tested with isEmpty.
        if (context == null || TextUtils.isEmpty(mTargetId) || title == null) {
            throw new IllegalArgumentException();
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("mTargetId", mTargetId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param mTargetId     聊天人
     * @param info          标题
     */
    public void startCustomerServiceChat(Context context, String mTargetId, String info) {
        if (context == null || TextUtils.isEmpty(mTargetId) || info == null) {
            throw new IllegalArgumentException();
        }

        Intent intent = new Intent(context, ConversationActivity.class);
        // The info argument is sent under the "title" key, like the titles of the other two
        // methods.
        intent.putExtra("conversationType", Conversation.ConversationType.CUSTOMER_SERVICE.getName().toLowerCase());
        intent.putExtra("mTargetId", mTargetId);
        intent.putExtra("title", info);

        context.startActivity(intent);
    }
}
