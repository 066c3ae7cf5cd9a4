/*
 * Pages through news channels with one fragment per channel. Page count and titles come from the
 * channel list, and fragments come from a parallel list at the same index, so the two lists must
 * line up. Returning POSITION_NONE makes every notifyDataSetChanged, for example after
 * setFragments, rebuild all pages.
 */
package com.valsato.handball.moudule.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valsato.handball.moudule.news.entity.HomeChannelEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private List<HomeChannelEntity> mlist;
    private FragmentManager fm;

    @Override
    public int getCount() {
        // mlist is set only by the three-argument constructor.
        return mlist.size();
    }

    public NewsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<HomeChannelEntity> mlist) {
        super(fm);
        this.fragments = fragments;
        this.fm = fm;
        this.mlist = mlist;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Replaces the fragments and rebuilds the pages. The titles and page count still come from
     * mlist.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mlist.get(position).getNcName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so a data change never reuses a page.
        return POSITION_NONE;
    }


}
