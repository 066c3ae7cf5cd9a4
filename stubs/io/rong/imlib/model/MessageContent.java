/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.imlib.model.MessageContent); the SDK is not served
 * here. The base of every message body; it carries the sender's UserInfo when the sender attached
 * it (see RongIM.setMessageAttachedUserInfo).
 */
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
