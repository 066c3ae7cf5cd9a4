/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.widget.provider.IContainerItemProvider);
 * the SDK is not served here. MessageProvider is the base of a message template passed to
 * RongIM.registerMessageTemplate: it builds and fills the row of one message type. The stand-in
 * kit keeps registered templates but its message list shows text only.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }
}
