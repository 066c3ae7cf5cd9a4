/*
 * Feeds a pager with three fragment pages taken by position from the fragments list. setFragments
 * swaps the list, and because getItemPosition returns POSITION_NONE, every existing page is
 * rebuilt.
 */
package com.valsato.handball.moudule.match.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompetitionFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private List<String> mlist;
    private FragmentManager fm;
    private Context context;
    public CompetitionFragmentPagerAdapter(FragmentManager fm) {
        super( fm );
        this.fm = fm;
    }

    public CompetitionFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, Context context ) {
        super( fm );
        this.fragments = fragments;
        this.fm = fm;
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {

        return fragments.get( position );

    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The count is fixed at 3, so the fragments list must hold at least three entries or
        // getItem throws.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled events, 1 is hot, and every other position falls back to following.
        if ( position==0 )
            return "赛事";

        if ( position==1 )
            return "热门";

        return "关注" ;
    }

}
