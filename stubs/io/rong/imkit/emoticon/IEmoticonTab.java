/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.emoticon.IEmoticonTab); the SDK is not
 * served here. A tab of the emoticon panel: it makes the view the panel shows for it.
 */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;

public interface IEmoticonTab {

    View obtainTabPager(Context context);
}
