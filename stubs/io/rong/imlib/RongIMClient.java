/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.imlib.RongIMClient); the SDK and its servers are
 * not served here. Instead of a network connection it keeps the state in this process:
 * - connect: a token is well-formed when it reads "<userId>@<rest>", userId being 1 to 64 letters,
 *   digits, '_' or '-' and rest not empty (e.g. "10086@handball"); such a token connects and
 *   onSuccess gets the userId, any other token gets onTokenIncorrect.
 * - one chat room at a time: joining needs a connection, joining another room leaves the first.
 * - sendMessage to a joined room (or to any other conversation while connected) succeeds and the
 *   message is delivered to the registered receive listener, as a real room echoes it to its
 *   members.
 * Every callback is posted to the main looper, in the order the calls were made.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RongIMClient {
    private static final Pattern TOKEN = Pattern.compile("([A-Za-z0-9_-]{1,64})@(.+)");
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener sReceiveMessageListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private String chatRoomId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public void connect(final String token, final ConnectCallback callback) {
        Matcher matcher = TOKEN.matcher(token == null ? "" : token);
        if (matcher.matches()) {
            currentUserId = matcher.group(1);
            status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        } else {
            currentUserId = null;
            status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
        }
        final String userId = currentUserId;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (userId != null) {
                    callback.onSuccess(userId);
                } else {
                    callback.onTokenIncorrect();
                }
            }
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        currentUserId = null;
        chatRoomId = null;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
        final ErrorCode error;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            error = ErrorCode.RC_NET_UNAVAILABLE;
        } else if (chatRoomId == null || chatRoomId.isEmpty()) {
            error = ErrorCode.PARAMETER_ERROR;
        } else {
            error = null;
            this.chatRoomId = chatRoomId;
        }
        postOperationResult(callback, error);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        if (chatRoomId != null && chatRoomId.equals(this.chatRoomId)) {
            this.chatRoomId = null;
        }
        postOperationResult(callback, null);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            error = ErrorCode.RC_NET_UNAVAILABLE;
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !message.getTargetId().equals(chatRoomId)) {
            error = ErrorCode.NOT_IN_CHATROOM;
        } else {
            error = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (callback != null) {
                        callback.onError(message, error);
                    }
                    return;
                }
                if (callback != null) {
                    // The SDK calls onAttached once the message is stored, before the outcome is
                    // known; here it comes only on success, right before onSuccess.
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
                if (sReceiveMessageListener != null) {
                    sReceiveMessageListener.onReceived(message, 0);
                }
            }
        });
    }

    private void postOperationResult(final OperationCallback callback, final ErrorCode error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {

        /**
         * Only three of the SDK's states; others, such as CONNECTING, never occur here.
         */
        enum ConnectionStatus {
            CONNECTED(0),
            DISCONNECTED(2),
            TOKEN_INCORRECT(4);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * Only the codes this stub reports; the SDK's enum has many more.
     */
    public enum ErrorCode {
        NOT_IN_CHATROOM(23406),
        RC_NET_UNAVAILABLE(30002),
        PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
