/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.imlib.model.Message); the SDK is not served here.
 * A message body addressed to a conversation (type + target id), as sent through
 * RongIMClient.sendMessage and handed to the receive listener.
 */
package io.rong.imlib.model;

public class Message {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }
}
