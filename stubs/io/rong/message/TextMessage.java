/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.message.TextMessage); the SDK is not served here.
 * A text body with a free-form extra string (the app puts its JSON there).
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
