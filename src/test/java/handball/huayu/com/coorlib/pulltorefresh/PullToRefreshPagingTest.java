package handball.huayu.com.coorlib.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A paged list the way the list screens run it (e.g. BindCoachActivity): 25 rows served 10 a
 * page, pull down reloads page 1, pull up asks for the next page until a short page came back.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshPagingTest {

    private static final int PAGE_SIZE = 10;
    private static final int TOTAL = 25;

    private final List<Integer> requestedPages = new ArrayList<>();
    /** Scroll offsets seen while the rows are loading, as HotMatchFragment reads them. */
    private final List<Integer> offsetsWhileLoading = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private int pageNum = 1;
    private boolean isFull;
    private PullToRefreshRecyclerView ptr;
    private RecyclerView list;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ptr = new PullToRefreshRecyclerView(activity, null);
        list = ptr.getRefreshableView();
        list.setLayoutManager(new LinearLayoutManager(activity));
        new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        }.bindToRecyclerView(list);
        ptr.setMode(PullToRefreshBase.Mode.BOTH);
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNum = 1;
                load();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (isFull) {
                    ptr.onRefreshComplete();
                } else {
                    pageNum++;
                    load();
                }
            }
        });
        // The first load asks for page 1, so requestedPages starts as [1].
        load();
    }

    /** The request and its reply, as the screens' onSuccess handles it. */
    private void load() {
        requestedPages.add(pageNum);
        offsetsWhileLoading.add(ptr.getScrollY());
        List<String> page = new ArrayList<>();
        // Rows for the page, capped at TOTAL. Page 3 covers rows 20 to 24, which is 5 rows.
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(TOTAL, pageNum * PAGE_SIZE); i++) {
            page.add("row " + i);
        }
        // The strip is closed before the rows change, in the same order the screens use.
        ptr.onRefreshComplete();
        if (pageNum == 1) {
            rows.clear();
        }
        // Only a short page ends paging. Page 3 has 5 rows, which is less than 10, so it sets
        // isFull.
        isFull = page.size() < PAGE_SIZE;
        PullfreshIndicator.initIndicator(ptr, isFull);
        rows.addAll(page);
        list.getAdapter().notifyDataSetChanged();
        // Lays out after every load so the scroll position and the strip are current for the next
        // gesture.
        layout();
    }

    private void layout() {
        // Only 200 px tall, so 10 rows overflow and scrolling to an end matters for which strip
        // opens.
        ptr.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 320, 200);
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten even steps. A drag from 180 to 20 moves 16 px each.
            float y = fromY + (toY - fromY) * i / 10;
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        layout();
    }

    private void pullUpAtBottom() {
        list.scrollToPosition(rows.size() - 1);
        layout();
        // Drags up 160 px, starting near the bottom edge.
        drag(180, 20);
    }

    private void pullDownAtTop() {
        list.scrollToPosition(0);
        layout();
        // Drags down 160 px, starting near the top edge.
        drag(20, 180);
    }

    @Test
    public void pullUpPagesOnUntilAShortPageAndPullDownStartsAgain() {
        pullUpAtBottom();
        pullUpAtBottom();
        assertEquals(Arrays.asList(1, 2, 3), requestedPages);
        assertEquals(TOTAL, rows.size());

        // The short page 3 ended the paging: a pull-up only closes the strip, so a pull-down works.
        pullUpAtBottom();
        assertEquals(Arrays.asList(1, 2, 3), requestedPages);
        pullDownAtTop();
        assertEquals(Arrays.asList(1, 2, 3, 1), requestedPages);
        assertEquals(PAGE_SIZE, rows.size());
        // The view is scrolled by the open strip (down for the top one) and back once loaded.
        int strip = offsetsWhileLoading.get(1);
        assertTrue(strip > 0);
        // The first entry is setup at rest. The two pull-ups load with the bottom strip open
        // (+strip); the pull-down loads with the top strip open (-strip).
        assertEquals(Arrays.asList(0, strip, strip, -strip), offsetsWhileLoading);
        assertEquals(0, ptr.getScrollY());

        // A pull at the top does not load from the bottom strip, nor a pull in the middle of the list.
        list.scrollToPosition(rows.size() - 1);
        layout();
        // A downward drag while scrolled to the bottom is not a pull from the start.
        drag(20, 180);
        assertEquals(4, requestedPages.size());
    }

    @Test
    public void shortPullsAndPullsTheModeForbidsLoadNothing() {
        pullDownAtTop();
        // The pull-down reloads page 1.
        assertEquals(Arrays.asList(1, 1), requestedPages);

        list.scrollToPosition(0);
        layout();
        // 40 px is too short to trigger a refresh.
        drag(20, 60);
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullUpAtBottom();
        ptr.setMode(PullToRefreshBase.Mode.DISABLED);
        pullDownAtTop();
        assertEquals(Arrays.asList(1, 1), requestedPages);
    }
}
