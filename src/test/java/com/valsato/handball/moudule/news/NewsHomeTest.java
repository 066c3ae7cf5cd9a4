/*
 * Robolectric tests host the news home tab, and one channel list, in an activity against the local
 * API server. They wait for adapters and row counts to fill. They check the channel tabs, the
 * front page's banner, hot matches, top news and notices, and which screen each tap starts.
 * Expected titles come from the server's data files, and the hot-match check looks its match up in
 * teamfights.json. One test stops the server to reach the no-network view, then restarts it and
 * retries.
 */
package com.valsato.handball.moudule.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchLiveActivity;
import com.valsato.handball.moudule.news.activity.AdvertisActivityH5;
import com.valsato.handball.moudule.news.activity.AnnounceDetailsActivity;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.news.fragment.HomeFragment;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshListView;

import stubserver.DataFiles;

import java.util.Arrays;
import java.util.List;

/** The home tab (HomeFragment) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest {

    /**
     * The rule's server can be stopped and started again within a test, as the retry test does.
     */
    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void homeTabListsTheChannelsAndTheFrontPageShowsBannerHotMatchesAndNews() throws Exception {
        // The pager gets its adapter only after the channel list arrives, so the tabs are read
        // after this wait.
        FragmentActivity activity = NewsTestSupport.host(new HomeFragment());
        final ViewPager pager = activity.findViewById(R.id.mViewPager);
        Wait.until(() -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("推荐", "国内", "国际", "青少年"),
                NewsTestSupport.texts(activity.findViewById(R.id.homepager_tablayout)));

        final PullToRefreshListView ptr = activity.findViewById(R.id.news_fragment_listview);
        final ListAdapter rows = ptr.getRefreshableView().getAdapter();
        // The list's own row, the header, the front page's two top news, then channel 1's four rows.
        Wait.until(() -> rows.getCount() == 8);
        // Index 2 is the first of the two top news, and index 4 is the first of channel 1's rows,
        // in the order the comment above gives.
        assertEquals("头条：国家队备战亚运会", ((NewsBean) rows.getItem(2)).getNewTitle());
        assertEquals("全国手球锦标赛开幕", ((NewsBean) rows.getItem(4)).getNewTitle());
        List<String> header = NewsTestSupport.texts(activity.findViewById(R.id.item_viewpager_news));
        assertTrue(header.toString(), header.contains("手球嘉年华报名开启"));
        List<String> matches = NewsTestSupport.texts(activity.findViewById(R.id.lin_hot_match));
        // The first text in the strip ends with the count of hot matches, here 2.
        assertTrue(matches.toString(), matches.get(0).endsWith("今天有2场热门比赛，立即查看！"));
        assertTrue(matches.toString(), matches.contains("广东男子手球队") && matches.contains("四川男子手球队"));
        // a hot match opens the live screen on a match the match data holds, with the same teams
        RecyclerView strip = activity.findViewById(R.id.grid_competition_horizontal);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Zero is returned when the extra is missing, and no row is expected to have that id.
        int fightId = shadowOf(activity).getNextStartedActivity().getIntExtra("teamfightid", 0);
        JSONObject fight = null;
        // The loop keeps the last row whose TeamFightID matches. If none matches, fight stays null
        // and the next line fails.
        for (Object row : DataFiles.array("match", "teamfights.json")) {
            fight = ((JSONObject) row).getIntValue("TeamFightID") == fightId ? (JSONObject) row : fight;
        }
        assertEquals("广东男子手球队", fight.getString("TFullNameA"));
        List<String> notices = NewsTestSupport.texts(activity.findViewById(R.id.lin_home_notice));
        assertTrue(notices.toString(), notices.contains("公告1：裁判培训"));
    }

    @Test
    public void aFailedChannelRequestShowsTheNoNetworkViewAndRetryReloads() throws Exception {
        // The server is stopped before the fragment loads, so the channel request fails.
        api.stopServer();
        FragmentActivity activity = NewsTestSupport.host(new HomeFragment());
        final View noNetwork = activity.findViewById(R.id.rela_no_network_layout);
        Wait.until(() -> noNetwork.getVisibility() == View.VISIBLE);

        api.start();
        activity.findViewById(R.id.btn_no_network).performClick();
        final ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Both conditions are waited on: the retry must load the channels and also hide the
        // no-network view.
        Wait.until(() -> pager.getAdapter() != null && noNetwork.getVisibility() == View.GONE);
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void eachBannerKindOpensItsScreen() throws Exception {
        // Channel 1's list is hosted, and its header holds the banner pager.
        FragmentActivity activity = NewsTestSupport.host(NewsListTest.channel(1, 0));
        // The banner pager is the header's first child.
        final ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.item_viewpager_news)).getChildAt(0);
        Wait.until(() -> banner.getAdapter() != null);
        // comefrom 1 H5 page, 2 a news article or gallery, 3 a live match, 4 an announcement.
        Class<?>[] screens = {AdvertisActivityH5.class, NewsDetailsActivity.class, AtlasActivity.class,
                MatchLiveActivity.class, AnnounceDetailsActivity.class};
        // Slide i's view is built with instantiateItem and clicked. Each click must start the
        // screen listed at index i, so slides 1 and 2 cover comefrom 2 as an article and then as a
        // gallery.
        for (int i = 0; i < screens.length; i++) {
            ((View) banner.getAdapter().instantiateItem(banner, i)).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // The gallery gets the slide as its "newsBean".
        ((View) banner.getAdapter().instantiateItem(banner, 2)).performClick();
        // Clicking slide 2 again opens the gallery, whose caption must show that slide's text.
        AtlasActivity atlas = NewsTestSupport.follow(activity, AtlasActivity.class);
        assertEquals("运动员入场", ((TextView) atlas.findViewById(R.id.txt_atlas_details)).getText().toString());
    }
}
