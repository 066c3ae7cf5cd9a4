/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.emoticon.EmoticonTabAdapter); the SDK is
 * not served here. Instead of the kit's tabbed, paged panel it shows the views of the given tabs
 * one under another in a panel added to the ViewGroup passed to bindView; setVisibility and
 * getVisibility show, hide and read that panel.
 */
package io.rong.imkit.emoticon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EmoticonTabAdapter {
    private final List<IEmoticonTab> mTabs = new ArrayList<>();
    private LinearLayout mContainer;
    private int mVisibility = View.VISIBLE;

    public void initTabs(List<IEmoticonTab> tabs, String tag) {
        mTabs.addAll(tabs);
    }

    public void bindView(ViewGroup viewGroup) {
        mContainer = new LinearLayout(viewGroup.getContext());
        mContainer.setOrientation(LinearLayout.VERTICAL);
        for (IEmoticonTab tab : mTabs) {
            mContainer.addView(tab.obtainTabPager(viewGroup.getContext()));
        }
        mContainer.setVisibility(mVisibility);
        viewGroup.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
        if (mContainer != null) {
            mContainer.setVisibility(visibility);
        }
    }

    public int getVisibility() {
        return mVisibility;
    }
}
