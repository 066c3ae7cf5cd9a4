package com.valsato.handball.moudule.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages without titles, one per fragment class in the list (in its order); each page's fragment
 * is made from its class when the pager first asks for it.
 */
public class PagerNoTitleAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept; its size is the page count.
     */
    private List<Class> mData;

    public PagerNoTitleAdapter(FragmentManager fm, List<Class> data) {
        super(fm);
        mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Each class needs a public no-argument constructor; otherwise the page fails with a
            // RuntimeException.
            return (Fragment) mData.get(position).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
