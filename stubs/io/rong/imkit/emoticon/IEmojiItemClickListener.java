/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.emoticon.IEmojiItemClickListener); the
 * SDK is not served here. Told which emoji was tapped (as its text) or that delete was tapped.
 */
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {

    void onEmojiClick(String emoji);

    void onDeleteClick();
}
