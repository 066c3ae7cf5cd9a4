package com.valsato.handball.utils;

import android.net.Uri;
import android.os.Handler;

import com.valsato.handball.event.ChatEvent;

import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat (RongCloud) connection and the one chat room the live screen is in. Its outcomes go
 * out on EventBus as ChatEvent: 0 token refused, 1 connect or send error, 2 logged in, 3 room
 * joined, 4 join failed, 5 logged out. The room's messages reach the added handlers as
 * android.os.Message (what = the handleEvent type, obj = the MessageContent).
 */
public class ChatUtils {

    /**
     * Copy-on-write lets handleEvent iterate while a handler is added or removed. Each pass sees a
     * snapshot.
     */
    private static final List<Handler> sHandlers = new CopyOnWriteArrayList<>();
    /**
     * Set only when a join succeeds and cleared by quit and logout. Null means no room.
     */
    private static String sRoomId;

    /**
     * Connects with the chat token (the decrypted part of the login token). On success the
     * user's name and avatar go with each message sent, so the room shows the sender.
     */
    public static void loginChat(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                post(ChatEvent.TYPE_CHAT_LOGIN_TOKEN_INCORRECT);
            }

            @Override
            public void onSuccess(String userId) {
                BaseApplication context = BaseApplication.getInstance();
                // Name and avatar are read once here. A later change is sent only after the next
                // connect.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId,
                        UserPropertyUtils.getNikename(context), Uri.parse(UserPropertyUtils.getImageUrl(context))));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                post(ChatEvent.TYPE_CHAT_LOGIN_SUCCESS);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                post(ChatEvent.TYPE_CHAT_LOGIN_ERROR);
            }
        });
    }

    public static void loginOut() {
        // Cleared before logout, so a later sendMessage fails as an error instead of going to the
        // old room.
        sRoomId = null;
        RongIM.getInstance().logout();
        post(ChatEvent.TYPE_CHAT_LOGIN_OUT);
    }

    /**
     * The connection as a ChatEvent type: 2 connected, 0 token refused, 5 not connected.
     */
    public static int getImConnectStatus() {
        switch (RongIMClient.getInstance().getCurrentConnectionStatus()) {
            case CONNECTED:
                return ChatEvent.TYPE_CHAT_LOGIN_SUCCESS;
            case TOKEN_INCORRECT:
                return ChatEvent.TYPE_CHAT_LOGIN_TOKEN_INCORRECT;
            default:
                // Any other status, including while connecting, reads as 5.
                return ChatEvent.TYPE_CHAT_LOGIN_OUT;
        }
    }

    public static void joinChatRoom(final String roomId, int defMessageCount) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Set only on success, so a failed join leaves any earlier room id in place.
                sRoomId = roomId;
                post(ChatEvent.TYPE_CHAT_ROOM_JOIN_SUCCESS);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                post(ChatEvent.TYPE_CHAT_ROOM_JOIN_ERROR);
            }
        });
    }

    public static void quitChatRoom() {
        if (sRoomId != null) {
            // No callback is given, so the quit's result is not reported. The id is cleared either
            // way.
            RongIMClient.getInstance().quitChatRoom(sRoomId, null);
            sRoomId = null;
        }
    }

    /**
     * Sends to the joined room; the room echoes it back to the receive listener like any other
     * member's message. Before a room is joined it fails as a send error.
     */
    public static void sendMessage(TextMessage textMessage) {
        if (sRoomId == null) {
            post(ChatEvent.TYPE_CHAT_LOGIN_ERROR);
            return;
        }
        Message message = Message.obtain(sRoomId, Conversation.ConversationType.CHATROOM, textMessage);
        // No push text or data goes with the message.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                post(ChatEvent.TYPE_CHAT_LOGIN_ERROR);
            }
        });
    }

    public static void addEventHandler(Handler handler) {
        // A handler added twice still gets each message once, and one remove takes it out.
        if (!sHandlers.contains(handler)) {
            sHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        sHandlers.remove(handler);
    }

    /**
     * Hands a message body to every added handler as what = type, obj = content.
     */
    public static void handleEvent(int type, MessageContent content) {
        for (Handler handler : sHandlers) {
            // Each handler receives the message on its own looper. All of them share the same
            // content object, so none should change it.
            handler.obtainMessage(type, content).sendToTarget();
        }
    }

    private static void post(int chatType) {
        ChatEvent event = new ChatEvent();
        event.setChatType(chatType);
        // EventBus delivers on the poster's thread unless a subscriber asks for another thread
        // mode.
        EventBus.getDefault().post(event);
    }
}
