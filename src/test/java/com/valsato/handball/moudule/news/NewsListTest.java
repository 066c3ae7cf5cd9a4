/*
 * Tests the news channel fragment hosted through NewsTestSupport: paging through channel 2, and
 * opening a gallery row in channel 3 with its pictures and captions. channel() builds each
 * fragment with moduleId and currentPosition arguments. Both tests read the
 * PullToRefreshListView's inner list and poll it with Wait.until.
 */
package com.valsato.handball.moudule.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.news.fragment.NewsFragment;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshListView;

/** A channel's news list (NewsFragment) against the local server: 13 rows in channel 2. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Rule
    public LocalApi api = new LocalApi();

    /**
     * Not private, so other tests in this package can build channel fragments the same way.
     */
    static NewsFragment channel(int ncId, int position) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("moduleId", ncId);
        args.putInt("currentPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void pagingLoadsPageTwoStopsAtTheShortPageAndRefreshStartsAgain() throws Exception {
        FragmentActivity activity = NewsTestSupport.host(channel(2, 1));
        final PullToRefreshListView ptr = activity.findViewById(R.id.news_fragment_listview);
        final ListAdapter adapter = ptr.getRefreshableView().getAdapter();
        // The count is one more than the rows: position 0 holds an extra entry, and round 1 sits
        // at position 1. The first page is therefore 10 rows + 1 = 11.
        Wait.until(() -> adapter.getCount() == 11);

        NewsTestSupport.pull(ptr, true);
        // The second page is short: 3 rows, for 13 rows + 1 = 14, and the loading strip has
        // closed.
        Wait.until(() -> adapter.getCount() == 14 && ptr.getScrollY() == 0);
        assertEquals("联赛第11轮战报", ((NewsBean) adapter.getItem(11)).getNewTitle());
        // After the short page, the footer reads 没有更多数据了.
        assertTrue(NewsTestSupport.texts(ptr).contains("没有更多数据了"));

        // Past the short last page nothing more comes.
        NewsTestSupport.pull(ptr, true);
        // Waits for the strip to close, then checks that the count is unchanged at 14.
        Wait.until(() -> ptr.getScrollY() == 0);
        assertEquals(14, adapter.getCount());

        // Here false refreshes from the top, dropping back to the first page's 11.
        NewsTestSupport.pull(ptr, false);
        Wait.until(() -> adapter.getCount() == 11 && ptr.getScrollY() == 0);
        assertEquals("联赛第1轮战报", ((NewsBean) adapter.getItem(1)).getNewTitle());
        // The footer text returns to 上拉加载更多 after the refresh.
        assertTrue(NewsTestSupport.texts(ptr).contains("上拉加载更多"));
    }

    @Test
    public void aGalleryRowOpensItsPicturesWithTheCaptionsSplit() throws Exception {
        FragmentActivity activity = NewsTestSupport.host(channel(3, 2));
        final PullToRefreshListView ptr = activity.findViewById(R.id.news_fragment_listview);
        // ListView.getCount includes the same leading entry as in channel 2.
        Wait.until(() -> ptr.getRefreshableView().getCount() == 6);
        // The entry at position 3 is the gallery row.
        NewsTestSupport.tapRow(ptr, 3);
        AtlasActivity atlas = NewsTestSupport.follow(activity, AtlasActivity.class);

        ViewPager pager = atlas.findViewById(R.id.view_pager_photo);
        TextView number = atlas.findViewById(R.id.tv_pictureDetail_number);
        TextView caption = atlas.findViewById(R.id.txt_atlas_details);
        // Two pictures; the counter shows position/total, and each picture gets its own piece of
        // the caption.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", number.getText().toString());
        assertEquals("冠军领奖", caption.getText().toString());
        // The asserts follow with no wait, so changing the page updates the counter and caption
        // before setCurrentItem returns.
        pager.setCurrentItem(1);
        assertEquals("2/2", number.getText().toString());
        assertEquals("全家福", caption.getText().toString());

        // The row it was handed parcels with its attachment, as an intent between processes does.
        Parcel parcel = Parcel.obtain();
        ((NewsBean) atlas.getIntent().getParcelableExtra("newsBean")).writeToParcel(parcel, 0);
        // The parcel is rewound to position 0; without this, createFromParcel would start reading
        // from the end of what was written.
        parcel.setDataPosition(0);
        assertEquals("竞赛规程", NewsBean.CREATOR.createFromParcel(parcel).getNewsAttachment().get(0).getAtName());
    }
}
