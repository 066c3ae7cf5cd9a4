/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.model.UIMessage); the SDK is not served
 * here. A row of the conversation screen's message list: the Message it shows.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private Message message;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.message = message;
        return uiMessage;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }
}
