/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM); the SDK is not served here.
 * The kit's entry points hand on to the RongIMClient stand-in (see there for the token rule and
 * the chat-room behaviour). Registered message templates are kept; the stand-in's lists show
 * text only. sendMessage attaches the current user's UserInfo to the content when
 * setMessageAttachedUserInfo(true) was called, as the kit does.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final List<IContainerItemProvider.MessageProvider> TEMPLATES = new ArrayList<>();

    private UserInfo currentUserInfo;
    private boolean attachUserInfo;

    /**
     * Nothing to set up here: there is no SDK process or server to start.
     */
    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
        return INSTANCE;
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        TEMPLATES.add(provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        attachUserInfo = state;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (attachUserInfo && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
