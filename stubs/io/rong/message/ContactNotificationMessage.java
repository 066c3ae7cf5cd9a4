/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.message.ContactNotificationMessage); the SDK is
 * not served here. The body of a contact notification (a friend request or its answer): the text
 * it shows.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ContactNotificationMessage extends MessageContent {
    private String message;

    public ContactNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
