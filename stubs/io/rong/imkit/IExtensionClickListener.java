/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.IExtensionClickListener); the SDK is not
 * served here. What the input bar (RongExtension) tells its conversation screen: the send button
 * with the typed text, and the plugin toggle with the bar itself as the plugin area.
 */
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;

public interface IExtensionClickListener {

    void onSendToggleClick(View v, String text);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);
}
