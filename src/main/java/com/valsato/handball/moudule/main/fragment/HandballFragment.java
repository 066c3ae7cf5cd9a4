/*
 * Hosts six main pages in a ViewPager switched by a bottom radio group. initView finds the pager,
 * the group and two buttons, and initData uses them, so initView must run first; initData
 * registers with EventBus, builds the pages and checks home. bindListener maps each checked radio
 * id to a page index and passes that index to MainActivity. An EventChooseHot with tag 1 checks
 * the competition button, which moves to page 1 through that listener, and a login-success
 * ChatEvent reruns initData. Registration lasts until onDestroy.
 */
package com.valsato.handball.moudule.main.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valsato.handball.R;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.match.fragment.MainMatchFragment;
import com.valsato.handball.moudule.national.fragment.NationalFragment;
import com.valsato.handball.moudule.news.event.EventChooseHot;
import com.valsato.handball.moudule.news.fragment.HomeFragment;
import com.valsato.handball.moudule.teens.fragment.TeensFragment;
import com.valsato.handball.moudule.video.fragment.VideoFragment;
import com.valsato.handball.moudule.work.fragment.WorkFragment;

import handball.huayu.com.coorlib.ui.ViewPager;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社交fragment
 */
public class HandballFragment extends BaseFragment {

    /**
     * Holds six pages in fixed order: home, match, video, teens, national, work. The radio switch
     * below depends on these indexes.
     */
    private ViewPager fragSocialContainer;

    /**
     * Kept so the EventChooseHot handler can check it; checking a button inside the group fires
     * the group's change listener, which moves to page 1.
     */
    private RadioButton frag_social_rb_competition;
    private RadioButton frag_social_rb_circle;
    private RadioGroup mBottomRg;
    /**
     * Pages in index order; replaced by a new list each time initData runs.
     */
    private List<Fragment> mFragments;

    private boolean hasPermission;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_handball, null);
    }

    @Override
    protected void initData() {
        // The guard matters when the login event calls initData again, because EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mFragments = new ArrayList<>();


        // The order here must match the page indexes used in the radio switch, 0 for home through
        // 5 for work.
        mFragments.add(new HomeFragment());
        mFragments.add(new MainMatchFragment());
        mFragments.add(new VideoFragment());
        mFragments.add(new TeensFragment());
        mFragments.add(new NationalFragment());
        mFragments.add(new WorkFragment());

        // A limit of 5 covers every other page of the six, so no page is destroyed while
        // switching tabs.
        fragSocialContainer.setOffscreenPageLimit(5);
        // The anonymous adapter reads mFragments each time it is asked, so getCount is 6 and
        // getItem(position) returns the page at that index.
        fragSocialContainer.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                // Positions run from 0 to 5; any other position makes the list throw
                // IndexOutOfBoundsException.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // Selects the home button; if the change listener is already attached, this also shows
        // page 0 and reports 0 to MainActivity.
        mBottomRg.check(R.id.frag_social_rb_home);
    }

    @Override
    protected void bindListener() {
        /**
         * 点击事件
         */
        mBottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case switches without a scroll animation (false) and reports the same index
                // to MainActivity, so getActivity() must be a MainActivity or the cast throws.
                // Button ids do not follow page order by name: for example sport selects 3, the
                // teens page, live selects 4, national, and circle selects 5, work.
                switch (checkedId) {
                    case R.id.frag_social_rb_competition:
                        fragSocialContainer.setCurrentItem(1, false);
                        ((MainActivity) getActivity()).setPositionStatus(1);
                        break;

                    case R.id.frag_social_rb_video:
                        fragSocialContainer.setCurrentItem(2, false);
                        ((MainActivity) getActivity()).setPositionStatus(2);

                        break;
                    case R.id.frag_social_rb_sport:
                        fragSocialContainer.setCurrentItem(3, false);
                        ((MainActivity) getActivity()).setPositionStatus(3);

                        break;
                    case R.id.frag_social_rb_live:
                        fragSocialContainer.setCurrentItem(4, false);
                        ((MainActivity) getActivity()).setPositionStatus(4);

                        break;

                    case R.id.frag_social_rb_home:
                        fragSocialContainer.setCurrentItem(0, false);
                        ((MainActivity) getActivity()).setPositionStatus(0);

                        break;
                    case R.id.frag_social_rb_circle:
                        fragSocialContainer.setCurrentItem(5, false);
                        ((MainActivity) getActivity()).setPositionStatus(5);

                        break;
                    // IDs with no case leave the page unchanged.
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initView(View view) {
        // Both views must be found here, since initData calls methods on them.
        fragSocialContainer = (ViewPager) view.findViewById(R.id.frag_social_container);
        mBottomRg = (RadioGroup) view.findViewById(R.id.frag_social_bottom_rg);

        frag_social_rb_competition = (RadioButton) view.findViewById(R.id.frag_social_rb_competition);
        frag_social_rb_circle = (RadioButton) view.findViewById(R.id.frag_social_rb_circle);

    }

    /**
     * With no thread mode this runs on the thread that posts the event, and setChecked changes
     * views, so EventChooseHot must be posted from the main thread.
     */
    @Subscribe
    public void onEventChooseHotThreadOrder(EventChooseHot event) {
        // Only tag 1 has an effect; any other tag is ignored.
        if (event.getTag() == 1) {
            frag_social_rb_competition.setChecked(true);
        }

    }

    /**
     * Delivered on the main thread, so the pager can be rebuilt here whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatEvent(ChatEvent event) {
        if (event.getChatType() == ChatEvent.TYPE_CHAT_LOGIN_SUCCESS) {
            // Rebuilds all six pages with new instances and resets the selection to home.
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; events keep arriving until this point.
        EventBus.getDefault().unregister(this);
    }
}
