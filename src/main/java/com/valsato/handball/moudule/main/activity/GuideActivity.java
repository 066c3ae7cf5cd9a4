/*
 * Shows a one-time, full-screen guide of three image pages in a ViewPager, then opens
 * LoginMainActivity. initData first reads a stored "key_isguide" flag and goes straight to
 * MainActivity if it is set. Otherwise it builds one GuideFragment per image and starts a
 * one-second CountDownTimer. Each time the timer finishes, it moves to the next page and restarts
 * itself. On the last page it stores the flag and leaves. Two buttons end the guide early by
 * cancelling the timer, storing the flag and opening LoginMainActivity.
 */
package com.valsato.handball.moudule.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseViewActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.moudule.sidebar.fragment.GuideFragment;

import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseViewActivity {

    /**
     * Bundle keys under which GuideFragment receives its image resource, page position and
     * last-page marker.
     */
    public static final String KEY_IMGPATH = "imgpath";
    public static final String KEY_ISLASTPAGE = "isLastPage";
    public static final String KEY_PAGEPOSITION = "pagePosition";
    private TextView fragGuideBtnSkipmain;
    private TextView mFragGuideBtnEnter;

    private int[] guideImgs = new int[]{
            R.mipmap.home_guide_one,
            R.mipmap.home_guide_two,
            R.mipmap.home_guide_three,
    };
    private List<Fragment> mFragments;
    private ViewPager guideVpContaner;
    /**
     * Milliseconds each page stays before the timer advances. It is used as both the total time
     * and the tick interval, so onFinish fires once per page.
     */
    private static final int DOWN_TIME = 1000;
    private CountDownTimer mCountDownTimer;

    /**
     * The title and fullscreen settings are applied here because window features must be requested
     * before any content view is set, and Android rejects them afterwards.
     */
    @Override
    protected int getLayoutId() {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }


    /**
     * initData and bindListener use the views found here, so this must run before them.
     */
    @Override
    protected void initView() {

        guideVpContaner = (ViewPager) findViewById(R.id.guide_vp_contaner);
        fragGuideBtnSkipmain = (TextView) findViewById(R.id.frag_guide_btn_skipmain);
        mFragGuideBtnEnter = (TextView) findViewById(R.id.frag_guide_btn_enter);
    }


    @Override
    protected void initData() {
        // The guide shows once: after it was skipped or finished, the launcher opens the main screen.
        if ((boolean) SharedPreferencesUtils.get(context, "key_isguide", false)) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        // With three images, indexes 0 and 1 get isLastPage false and index 2 gets true.
        mFragments = new ArrayList<>();
        for (int i = 0; i < guideImgs.length; i++) {
            GuideFragment fragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_IMGPATH, guideImgs[i]);
            bundle.putInt(KEY_PAGEPOSITION, i);
            if (i == guideImgs.length - 1) {
                bundle.putBoolean(KEY_ISLASTPAGE, true);
            } else {
                bundle.putBoolean(KEY_ISLASTPAGE, false);
            }
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // getItem returns the prebuilt instance for each position rather than creating a new
        // fragment, so the arguments set above stay attached.
        guideVpContaner.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        startDownTimer();
    }

    /**
     * With three pages, at 1s the pager goes from page 0 to 1 and at 2s from 1 to 2. At 3s
     * currentItem+1 equals the count of 3, so the flag is stored and the login screen opens. Pages
     * swiped by hand count on from the current item.
     */
    private void startDownTimer() {
        mCountDownTimer = new CountDownTimer(DOWN_TIME, DOWN_TIME) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (guideVpContaner != null) {
                    // The adapter is set in initData before the first start, so getAdapter returns
                    // it here.
                    if (guideVpContaner.getCurrentItem() + 1 < guideVpContaner.getAdapter().getCount()) {
                        guideVpContaner.setCurrentItem(guideVpContaner.getCurrentItem() + 1);
                        startDownTimer();
                    } else {
                        SharedPreferencesUtils.put(context, "key_isguide", true);
                        startActivity(LoginMainActivity.class);
                        finish();
                    }
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The pages' own skip and enter buttons leave without the timer: its onFinish would open
        // LoginMainActivity a second time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void bindListener() {
        fragGuideBtnSkipmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling first stops a pending onFinish from advancing pages or starting
                // LoginMainActivity again after this click.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                startActivity(LoginMainActivity.class);
                SharedPreferencesUtils.put(context, "key_isguide", true);
                finish();
            }
        });

        // Behaves the same as the skip button: it marks the guide as seen, so the next launch goes
        // to MainActivity.
        mFragGuideBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                startActivity(LoginMainActivity.class);
                SharedPreferencesUtils.put(context, "key_isguide", true);
                finish();
            }
        });


    }
}
