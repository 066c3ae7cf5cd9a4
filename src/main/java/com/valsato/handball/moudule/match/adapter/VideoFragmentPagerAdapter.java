/*
 * Supplies fragment pages and their titles to a ViewPager, taking the page count from the title
 * array and each page from the fragment list. setFragments swaps the list and, because every page
 * reports POSITION_NONE, all existing pages are rebuilt from the new list after the change is
 * notified.
 */
package com.valsato.handball.moudule.match.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private String[] title;
    private Context context;
    private List<String> mlist;

    /**
     * This constructor sets no fragment list, so setFragments must run before the pager asks for a
     * page.
     */
    public VideoFragmentPagerAdapter(FragmentManager fm, String[] title) {
        super(fm);
        this.fm = fm;
        this.title = title;
    }

    public VideoFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, Context context, String[] title) {
        super(fm);
        this.fragments = fragments;
        this.fm = fm;
        this.context = context;
        this.title = title;
    }

    @Override
    public int getCount() {
        // The fragment list must hold at least title.length entries, as getItem indexes it with
        // every position below this count.
        return title.length;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
