/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.model.UIConversation); the SDK is not
 * served here. A row of the conversation list: its title and portrait. The portrait is held in a
 * field named "portrait", which module_im's ConversationListAdapterEx rewrites by reflection.
 */
package io.rong.imkit.model;

import android.net.Uri;

public class UIConversation {
    private String conversationTitle;
    private Uri portrait;

    public UIConversation(String conversationTitle, Uri portrait) {
        this.conversationTitle = conversationTitle;
        this.portrait = portrait;
    }

    public String getUIConversationTitle() {
        return conversationTitle;
    }

    public Uri getIconUrl() {
        return portrait;
    }
}
