/*
 * Drives the announcement list: waits for a first page of 10 rows, makes one next-page request
 * fail, and checks that the next pull loads the remaining 2. It then opens the first row's detail
 * page and calls that page's JavaScript bridge directly to start an attachment download.
 * NewsTestSupport performs the pulls and turns a started intent into the next activity.
 */
package com.valsato.handball.moudule.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.activity.AnnounceDetailsActivity;
import com.valsato.handball.moudule.news.activity.HomeAnnounceActivity;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import stubserver.ApiServer;

/** The announcement list (HomeAnnounceActivity) and an announcement's page, 12 announcements served. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void theListPagesAndADetailOpensAnAttachmentDownload() throws Exception {
        HomeAnnounceActivity list = Robolectric.buildActivity(HomeAnnounceActivity.class).setup().get();
        PullToRefreshRecyclerView ptr = list.findViewById(R.id.recy_home_notice);
        // The adapter is read once; its count changes as pages arrive.
        final RecyclerView.Adapter<?> rows = ptr.getRefreshableView().getAdapter();
        Wait.until(() -> rows.getItemCount() == 10);
        // a next page that fails is asked for again on the next pull
        String path = "/handball_api/announcement/getAnnouncementList.do";
        ApiServer.Route served = api.server().route(path);
        AtomicBoolean failed = api.failing(path, "服务器繁忙");
        // In NewsTestSupport.pull, true asks for the next page (the list grows afterwards).
        NewsTestSupport.pull(ptr, true);
        // Waits until the failure has been served and its dialog has closed again.
        Wait.until(() -> failed.get() && !ShadowDialog.getLatestDialog().isShowing());
        api.server().route(path, served);
        NewsTestSupport.pull(ptr, true);
        // 10 + 2 = 12 rows, and a scrollY of 0 shows the loading strip has closed.
        Wait.until(() -> rows.getItemCount() == 12 && ptr.getScrollY() == 0);

        ptr.getRefreshableView().scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Scrolling and idling first make row 0's view holder exist before the click.
        ptr.getRefreshableView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Builds the detail activity from the intent the list started.
        AnnounceDetailsActivity detail = NewsTestSupport.follow(list, AnnounceDetailsActivity.class);
        WebView page = detail.findViewById(R.id.wv_announceDetails);
        assertEquals("http://res.handball-app.example/news/announce/a1.html", shadowOf(page).getLastLoadedUrl());

        // The page's attachment link, as a1.html calls it.
        AnnounceDetailsActivity.WebTOANDROIDInterface bridge =
                (AnnounceDetailsActivity.WebTOANDROIDInterface) shadowOf(page).getJavascriptInterface("Android");
        // Arguments are the action "download", a display name and a relative path; the path
        // reaches DownLoadActivity unchanged as url and the name as originalName.
        bridge.goHtml5(new String[]{"download", "竞赛规程.pdf", "news/doc/rules.pdf"});
        Intent download = shadowOf(detail).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("news/doc/rules.pdf", download.getStringExtra("url"));
        assertEquals("竞赛规程.pdf", download.getStringExtra("originalName"));
    }
}
