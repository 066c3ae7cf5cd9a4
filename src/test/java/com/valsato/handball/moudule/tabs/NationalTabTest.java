/*
 * Drives the main screen to the national tab. It waits for the three team classes in its title
 * strip and reads the first class page's introduction and its three newest news rows. The women's
 * roster click starts an H5 page, whose field H5.field fetches the way the page's script would.
 * The all-news screen is then paged: 10 rows at first, and 13 after a pull-up. Each started
 * activity is built from the intent the main activity recorded, because the fragments start them
 * through their host.
 */
package com.valsato.handball.moudule.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.national.activity.NationalIntroNameActivity;
import com.valsato.handball.moudule.national.activity.NationalNewsActivity;
import com.valsato.handball.moudule.national.fragment.NationalFragment;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

import java.util.Arrays;

/**
 * NT1-NT4: the national tab against the local server (stubs/data/national: 3 team classes; the
 * senior team has 13 news items and 4 women on its roster).
 */
@RunWith(RobolectricTestRunner.class)
public class NationalTabTest {

    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void theTabListsTheClassesAndAClassPageShowsItsIntroRosterAndPagedNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.frag_social_rb_live)).setChecked(true);
        Fragment tab = tab(main);
        // The strip is the first child of the tab layout; it holds one title view for each class
        // the server returns.
        ViewGroup strip = (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tab_fragmentTeens)).getChildAt(0);
        Wait.until(() -> strip.getChildCount() == 3);
        assertEquals("青年国家队", ((TextView) strip.getChildAt(1)).getText().toString());

        // The first child fragment is the senior class, which carries index 1 in its arguments.
        Fragment senior = tab.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, senior.getArguments().getInt("index"));
        TextView intro = senior.getView().findViewById(R.id.tv_fragmentNationalDetails_IntroductionContent);
        Wait.until(() -> intro.getText().length() > 0);
        assertTrue(intro.getText().toString(), intro.getText().toString().startsWith("成年国家队中国成年手球队"));
        RecyclerView news = senior.getView().findViewById(R.id.rv_fragmentNationalDetails_news);
        // Rows.texts measures and lays out the list first, so its rows exist to be read.
        assertEquals(Arrays.asList("成年国家队新闻13", "成年国家队新闻12", "成年国家队新闻11"),
                Rows.texts(news, R.id.item_no_pic_title_txt));

        // The women's roster: the H5 page asks for the team the tab's classify and gender 0 name.
        senior.getView().findViewById(R.id.ll_fragmentNationalDetails_womenList).performClick();
        NationalIntroNameActivity roster = Robolectric.buildActivity(NationalIntroNameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) roster.findViewById(R.id.webview_club_details)).getLastLoadedUrl();
        assertEquals("女子成年国家队", H5.field(url, "teamName"));

        // All the team's news, 10 a page.
        senior.getView().findViewById(R.id.tv_fragmentNationalDetails_lookNews).performClick();
        NationalNewsActivity more = Robolectric.buildActivity(NationalNewsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        PullToRefreshRecyclerView all = more.findViewById(R.id.rv_fragmentNationalNews);
        // The first request brings one page of 10; the pull-up loads the remaining 3.
        Wait.until(() -> all.getRefreshableView().getAdapter().getItemCount() == 10);
        Rows.pullUp(all);
        Wait.until(() -> all.getRefreshableView().getAdapter().getItemCount() == 13);
        // Newest first, so after 13 rows the item at index 12 is the oldest, "新闻1".
        assertEquals("成年国家队新闻1", Rows.texts(all.getRefreshableView(), R.id.item_no_pic_title_txt).get(12));
    }

    /**
     * Looks among the child fragments of the main activity's first fragment; it fails with an
     * AssertionError if none is a NationalFragment.
     */
    private static Fragment tab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof NationalFragment) {
                return tab;
            }
        }
        throw new AssertionError("no national tab");
    }
}
