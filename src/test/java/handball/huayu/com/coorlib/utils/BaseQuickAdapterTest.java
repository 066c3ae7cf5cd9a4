/*
 * Checks how BaseQuickAdapter orders the header, empty view, data rows and footer in a
 * RecyclerView, and which positions its click listeners report. The test binds an adapter with an
 * inner holder class to a list laid out at 320 by 800. It then fills and empties the shared data
 * list, calls notifyDataSetChanged and counts the laid-out children after each change.
 */
package handball.huayu.com.coorlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list the way DiscussionDetailsActivity builds it: a header (the post) kept above the empty
 * view, a footer, row clicks, and a clickable child in each row.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /** Shaped like the app's adapters: an inner holder class made by the base adapter. */
    static class RowAdapter extends BaseQuickAdapter<String, RowAdapter.RowHolder> {
        /**
         * Each row uses the platform two-line layout; the holder reads its text1 and convert
         * registers its text2.
         */
        RowAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        /**
         * Registers text2 as a clickable child, so a tap on it reaches the item-child listener
         * with the data position.
         */
        @Override
        protected void convert(RowHolder holder, String item) {
            holder.title.setText(item);
            holder.addOnClickListener(android.R.id.text2);
        }

        /**
         * Looks up text1 once when the holder is built, so convert only has to set the text.
         */
        class RowHolder extends BaseViewHolder {
            final TextView title;

            RowHolder(View view) {
                super(view);
                title = view.findViewById(android.R.id.text1);
            }
        }
    }

    private final List<String> clicks = new ArrayList<>();

    /**
     * Measures and lays out with exact sizes, because children exist only after a layout pass;
     * every getChildCount check comes after one.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
    }

    /** The view shown in a header, footer or empty row (each row is a frame around its views). */
    private static View shown(RecyclerView list, int row) {
        return ((ViewGroup) list.getChildAt(row)).getChildAt(0);
    }

    @Test
    public void headerStaysAboveEmptyViewAndClicksGiveDataPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<String> data = new ArrayList<>();
        RowAdapter adapter = new RowAdapter(data);
        TextView header = new TextView(activity);
        TextView footer = new TextView(activity);
        TextView empty = new TextView(activity);
        adapter.setHeaderAndEmpty(true);
        adapter.bindToRecyclerView(list);
        adapter.setEmptyView(empty);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        layout(list);
        // With setHeaderAndEmpty(true) and no data the list shows the header, then the empty view,
        // and no footer row.
        assertEquals(2, list.getChildCount());
        assertSame(header, shown(list, 0));
        assertSame(empty, shown(list, 1));

        data.addAll(Arrays.asList("a", "b", "c"));
        adapter.notifyDataSetChanged();
        layout(list);
        // Header, a, b, c, footer gives five rows, so child 2 holds b.
        assertEquals(5, list.getChildCount());
        assertEquals("b", ((TextView) list.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());
        assertSame(footer, shown(list, 4));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("item " + position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("child " + position + (view.getId() == android.R.id.text2 ? " text2" : ""));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("long " + position);
                return true;
            }
        });
        // Positions skip the header: child 2 is b, so the tap reports item 1; the text2 tap in c
        // reports child 2; the long press on a reports long 0.
        list.getChildAt(2).performClick();
        list.getChildAt(3).findViewById(android.R.id.text2).performClick();
        list.getChildAt(1).performLongClick();
        assertEquals(Arrays.asList("item 1", "child 2 text2", "long 0"), clicks);

        // Without setHeaderAndEmpty(true) an empty list shows the empty view alone.
        data.clear();
        // With the flag off and the data empty, the header and the footer both drop out.
        adapter.setHeaderAndEmpty(false);
        adapter.notifyDataSetChanged();
        layout(list);
        assertEquals(1, list.getChildCount());
        assertSame(empty, shown(list, 0));
    }
}
