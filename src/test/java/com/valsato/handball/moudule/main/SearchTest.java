/*
 * Tests the search screen and the full "more" list against the local API server. search types a
 * word and presses the search button without waiting, so callers poll row counts that the server's
 * data fixes. frames lets queued layout run, since RecyclerView children exist only after layout;
 * titleOf finds a row's title by its spanned text, and assertHighlighted checks for a single color
 * span over the first occurrence of the word. A pull-up gesture is simulated with raw touch events
 * to load a second page.
 */
package com.valsato.handball.moudule.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.moudule.main.activity.SearchActivity;
import com.valsato.handball.moudule.main.activity.SearchMoreActivity;
import com.valsato.handball.moudule.news.activity.AnnounceDetailsActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;

/** M4 search of news and announcements, and the full list of one kind ("more"), against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A new rule for each test method, as JUnit builds a new test instance for each.
     */
    @Rule
    public LocalApi api = new LocalApi();

    private static void search(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.edt_acSearch_searchWords)).setText(word);
        activity.findViewById(R.id.tv_acSearch_search).performClick();
    }

    /**
     * Counts the adapter's items, which can exceed the children laid out on screen.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Lets the posted layout passes run. */
    private static void frames() {
        // idleFor advances the main looper's clock by 100 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first, parent before children; only a TextView whose text is Spanned counts, so rows
     * with plain-string labels are skipped.
     */
    private static TextView titleOf(View row) {
        if (row instanceof TextView && ((TextView) row).getText() instanceof Spanned) {
            return (TextView) row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                TextView found = titleOf(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertHighlighted(View row, String word) {
        Spanned title = (Spanned) titleOf(row).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // Exactly one span: if the word appears twice, the highlight must sit only on its first
        // occurrence.
        assertEquals(1, spans.length);
        // For a title with the word at index 3, the span must start at 3 and, for a one-character
        // word, end at 4.
        assertEquals(title.toString().indexOf(word), title.getSpanStart(spans[0]));
        assertEquals(word.length(), title.getSpanEnd(spans[0]) - title.getSpanStart(spans[0]));
    }

    @Test
    public void searchFindsBothKindsHighlighted_opensResults_moreListsAllOfOneKind() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView news = activity.findViewById(R.id.rv_acSearch_searchNews);
        RecyclerView announcements = activity.findViewById(R.id.rv_acSearch_searchAnnounce);
        search(activity, "赛");
        // The server's data holds three news items and three announcements for this word.
        Wait.until(() -> rows(news) == 3 && rows(announcements) == 3);
        // Layout must run before getChildAt returns the rows checked next.
        frames();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_acSearch_results).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_layout_no_data_rootLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_acSearch_history).getVisibility());
        assertHighlighted(news.getChildAt(0), "赛");
        assertHighlighted(announcements.getChildAt(0), "赛");

        news.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The title extra carries the clicked row's title, here the first news item's.
        assertEquals("全国手球锦标赛开幕", opened.getStringExtra("newTitle"));
        announcements.getChildAt(0).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnounceDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // "more" of the news: every match, ten a page; a pull up brings the rest
        activity.findViewById(R.id.tv_acSearch_newMore).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchMoreActivity.class.getName(), more.getComponent().getClassName());
        // Built from the intent the click started, so the more screen gets the same search extras.
        SearchMoreActivity moreActivity = Robolectric.buildActivity(SearchMoreActivity.class, more).setup().get();
        PullToRefreshRecyclerView ptr = moreActivity.findViewById(R.id.recy_searchMore);
        RecyclerView list = ptr.getRefreshableView();
        // The first page holds ten rows.
        Wait.until(() -> rows(list) == 10);
        // Scrolling to the last row puts the list at its end, where a pull up loads more.
        list.scrollToPosition(9);
        frames();
        // One gesture with a shared down time: down at y 400, ten moves 30 px up every 10 ms to y
        // 100, then up at 120 ms.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 400 - 30 * i, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 100, 0));
        // The second page brings the list to twenty rows.
        Wait.until(() -> rows(list) == 20);
        frames();
        assertHighlighted(list.getChildAt(0), "赛");
    }

    @Test
    public void unknownWordShowsNoData_emptyWordToasts_historyKeepsTheSixNewest() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View noData = activity.findViewById(R.id.rl_layout_no_data_rootLayout);
        search(activity, "冰球");
        // A word with no matches shows the no-data view and hides the results.
        Wait.until(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_acSearch_results).getVisibility());

        search(activity, "");
        // The toast is checked straight after the click, with no wait.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // No waiting between searches: the check below relies on each search being stored during
        // its click.
        for (String word : Arrays.asList("联赛", "公告", "图集", "战报", "青少年", "联赛", "锦标赛", "通知")) {
            search(activity, word);
        }
        // History is read back from the "history" preference as a JSON array of strings and
        // compared in full, newest first.
        Object history = SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "history", "");
        assertEquals(Arrays.asList("通知", "锦标赛", "青少年", "战报", "图集", "公告"),
                JSON.parseArray((String) history, String.class));
    }
}
