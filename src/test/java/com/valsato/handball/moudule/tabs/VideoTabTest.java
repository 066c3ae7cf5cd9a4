/*
 * Switches the main screen to the video tab and waits for the category titles in its strip. It
 * then reads the first category's page: 10 videos, newest first. The page's type picker chooses
 * the wheel item at index 2, which narrows the list to that sub-category's 5 videos and changes
 * the type label. The picker and its commit button are found in the main activity, not in the page
 * fragment.
 */
package com.valsato.handball.moudule.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.valsato.handball.R;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.video.fragment.VideoFragment;
import com.valsato.handball.moudule.video.fragment.VideoNewsFragment;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * V1/V2: the video tab of the main screen against the local server's categories and videos
 * (stubs/data/video: 赛事集锦 has 12 videos, 5 of them in 全国青年锦标赛).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void categoriesFillTheTitleStripAndASubCategoryNarrowsTheList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.frag_social_rb_video)).setChecked(true);
        // The strip is the first child of the tab layout; it has one TextView per category.
        ViewGroup strip = (ViewGroup) main.getVideoXTabLayout().getChildAt(0);
        // Waiting for the last title means all three have arrived; the next line then checks their
        // order.
        Wait.until(() -> texts(strip).contains("精彩瞬间"));
        assertEquals("[赛事集锦, 教学视频, 精彩瞬间]", texts(strip).toString());

        // The first category's page shows its first 10 videos of all sub-categories, newest first.
        VideoNewsFragment first = page(main, 1);
        RecyclerView list = list(first);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("全国青年锦标赛第5轮集锦", Rows.texts(list, R.id.item_single_title_txt).get(0));

        // The picker lists 全部 and the sub-categories; picking the second narrows the list to its 5.
        first.getView().findViewById(R.id.tv_fragmentVideo_type).performClick();
        WheelView wheel = main.findViewById(R.id.options1);
        // Wheel index 0 is 全部, so index 2 is the second sub-category.
        wheel.setCurrentItem(2);
        main.findViewById(R.id.tv_address_view_commit).performClick();
        // The commit sends a new request; the wait ends once the adapter holds that sub-category's
        // 5 videos.
        Wait.until(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("全国青年锦标赛", ((TextView) first.getView().findViewById(R.id.tv_fragmentVideo_type)).getText().toString());
        for (String title : Rows.texts(list, R.id.item_single_title_txt)) {
            assertTrue(title, title.startsWith("全国青年锦标赛"));
        }
    }

    /**
     * Casts every child of the strip to TextView; any other kind of view there would throw
     * ClassCastException.
     */
    private static List<String> texts(ViewGroup strip) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            texts.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Finds the video tab's page whose "cfId" argument matches; every page looked at needs
     * arguments, and a match is cast to VideoNewsFragment.
     */
    private static VideoNewsFragment page(MainActivity main, int cfId) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof VideoFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.getArguments().getInt("cfId") == cfId) {
                        return (VideoNewsFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no video page for category " + cfId);
    }

    private static RecyclerView list(Fragment page) {
        return ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.rv_fragmentVideo)).getRefreshableView();
    }
}
