/*
 * Tests for the teens tab against the local server. The first test finds the universities page,
 * opens the first department and checks its coaches and its three newest news rows. It then opens
 * the paged list of all its news and pulls it from 10 rows to 13. The second test opens the
 * introduction H5 page for department 13 and checks two fields fetched as the page's script would
 * fetch them. The third test opens department 21 and only waits for the server's message as a
 * toast.
 */
package com.valsato.handball.moudule.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.valsato.handball.R;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.teens.activity.FastNewsActivity;
import com.valsato.handball.moudule.teens.activity.TeensColleagueDetailsActivity;
import com.valsato.handball.moudule.teens.activity.TeensColleagueWebViewActivity;
import com.valsato.handball.moudule.teens.fragment.TeensDetailsFragment;
import com.valsato.handball.moudule.teens.fragment.TeensFragment;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

import java.util.Arrays;

/**
 * T1-T4: the teens tab against the local server (stubs/data/teens: 12 universities; 北方体育大学
 * has 4 coaches, 15 photos and 13 news items).
 */
@RunWith(RobolectricTestRunner.class)
public class TeensTabTest {

    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void theTabListsTheLevelsDepartmentsAndADepartmentPageShowsItsCoachesAndNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.frag_social_rb_sport)).setChecked(true);
        RecyclerView departments = list(universities(main).getView(), R.id.rv_fragmentTeemsDetails);
        // The server holds 12 universities, and the first page shows 10 of them.
        Wait.until(() -> departments.getAdapter().getItemCount() == 10);
        assertEquals("北方体育大学", Rows.texts(departments, R.id.tv_item_fragmentTeensDetails_schoolName).get(0));

        // The child exists only because Rows.texts on the line before measured and laid out the
        // list; without that layout, getChildAt(0) could be null.
        departments.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        TeensColleagueDetailsActivity page = Robolectric.buildActivity(TeensColleagueDetailsActivity.class, open).setup().get();
        RecyclerView coaches = page.findViewById(R.id.tv_layoutTeensColleagueDetails_coachPic);
        // The coach list gets its adapter only once the department's reply arrives, so waiting for
        // a non-null adapter means the data is in.
        Wait.until(() -> coaches.getAdapter() != null);
        assertEquals(Arrays.asList("王建国", "李红", "张伟", "陈静"), Rows.texts(coaches, R.id.item_coachName));
        // The page carries the 3 newest news items; 更多 opens all of them, paged.
        RecyclerView news = page.findViewById(R.id.rv_activityTeensColleagueDetails);
        assertEquals(Arrays.asList("北方体育大学快讯13", "北方体育大学快讯12", "北方体育大学快讯11"),
                Rows.texts(news, R.id.item_no_pic_title_txt));

        page.findViewById(R.id.tv_layoutTeensColleagueDetails_moreFastNews).performClick();
        // This intent is recorded on the details activity, which started it, not on the main
        // activity.
        FastNewsActivity more = Robolectric.buildActivity(FastNewsActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        PullToRefreshRecyclerView all = more.findViewById(R.id.rv_activityFastNews);
        // Paging as on the national tab: 10 rows first, then 3 more after the pull-up, with the
        // oldest at index 12.
        Wait.until(() -> all.getRefreshableView().getAdapter().getItemCount() == 10);
        Rows.pullUp(all);
        Wait.until(() -> all.getRefreshableView().getAdapter().getItemCount() == 13);
        assertEquals("北方体育大学快讯1", Rows.texts(all.getRefreshableView(), R.id.item_no_pic_title_txt).get(12));
    }

    @Test
    public void aDepartmentsH5PageShowsTheDepartmentItsQueryNames() throws Exception {
        // deptId goes in as an int extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeensColleagueDetailsActivity.class).putExtra("deptId", 13);
        TeensColleagueDetailsActivity page = Robolectric.buildActivity(TeensColleagueDetailsActivity.class, open).setup().get();
        page.findViewById(R.id.tv_layoutTeensColleagueDetails_introductionContentMore).performClick();
        TeensColleagueWebViewActivity web = Robolectric.buildActivity(TeensColleagueWebViewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview_club_details)).getLastLoadedUrl();
        // Only a page bundled in the assets can be read by H5.field, which takes the file path
        // from this URL.
        assertTrue(url, url.startsWith("file:///android_asset/handball-app-1.0/html/youngsters/introduction.html?"));
        // A dotted path walks nested JSON objects: "department.deptName" reads
        // data.department.deptName from the reply.
        assertEquals("第一中学", H5.field(url, "department.deptName"));
        assertEquals("第一中学手球队", H5.field(url, "department.deptIntro"));
    }

    @Test
    public void aDepartmentNoLongerShownGetsTheServersMessage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeensColleagueDetailsActivity.class).putExtra("deptId", 21);
        // The activity is not kept; the test only waits for the toast that carries the server's
        // text for this department.
        Robolectric.buildActivity(TeensColleagueDetailsActivity.class, open).setup();
        Wait.until(() -> "学校不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first page of the teens tab: the universities (depttId 5). */
    private static Fragment universities(MainActivity main) {
        // Walks the main activity's first fragment, then the teens tab, then the tab's pages; the
        // universities page is the TeensDetailsFragment whose "index" argument is 5.
        for (Fragment tab : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof TeensFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // getArguments is read on each TeensDetailsFragment found, so a page built
                    // without arguments would throw here.
                    if (page instanceof TeensDetailsFragment && page.getArguments().getInt("index") == 5) {
                        return page;
                    }
                }
            }
        }
        // Thrown when no such page exists, for example if the tab's pages are not yet attached.
        throw new AssertionError("no university page");
    }

    /**
     * The id names the pull-to-refresh wrapper; the RecyclerView is its refreshable view.
     */
    private static RecyclerView list(android.view.View view, int id) {
        return ((PullToRefreshRecyclerView) view.findViewById(id)).getRefreshableView();
    }
}
