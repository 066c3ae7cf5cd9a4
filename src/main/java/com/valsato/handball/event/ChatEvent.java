/*
 * Carries a chat status code from one component to another. chatType starts at -1, a value none of
 * the TYPE_ constants uses, so a receiver can tell when setChatType was never called.
 */
package com.valsato.handball.event;

public class ChatEvent {
    private int chatType = -1;
    /****
     * TOKEN无效，需要login；
     * 0
     * 消息发送错误
     * 1
     * LOGIN成功
     * 2
     * 加入房间失败
     * 4
     * 加入房间成功
     * 3
     * LOGOUT
     * 5
     * 更新群成员信息
     * 6
     */
    public static final int TYPE_CHAT_LOGIN_TOKEN_INCORRECT = 0;
    /**
     * The codes run from 0 to 6 with no gaps. setChatType does no range check, so it stores
     * whatever int it is given.
     */
    public static final int TYPE_CHAT_LOGIN_ERROR = 1;
    public static final int TYPE_CHAT_LOGIN_SUCCESS = 2;
    public static final int TYPE_CHAT_ROOM_JOIN_SUCCESS = 3;
    public static final int TYPE_CHAT_ROOM_JOIN_ERROR = 4;
    public static final int TYPE_CHAT_LOGIN_OUT = 5;
    public static final int TYPE_CHAT_UPDATE_USER_INFO = 6;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
