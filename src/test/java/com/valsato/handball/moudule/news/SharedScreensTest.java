/*
 * Robolectric tests, run with the local API rule, for screens that several modules open. The news
 * test hosts a channel fragment, waits for its list, taps a row and follows the started intent
 * into the article. It then decodes the article's WebView page and checks that sharing waits for
 * the storage permission. The photo test opens the atlas on a three-picture string and taps the
 * middle picture, which starts the viewer with its page counter. The download test binds a real
 * DownloadService into the application, then downloads a served file and a missing one.
 * FileProvider's static root cache is cleared around every test, so earlier tests' storage folders
 * cannot leak in.
 */
package com.valsato.handball.moudule.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;
import com.valsato.handball.moudule.work.download.DownLoadUtlis;
import com.valsato.handball.moudule.work.download.DownloadService;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;
import com.valsato.handball.view.SharePopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshListView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

/** The screens many modules open: news detail with share, photo viewer, download. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    /**
     * Both storage permissions travel together; the same array is granted to the app and handed to
     * onRequestPermissionsResult, so the two result codes line up with it one to one.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public LocalApi api = new LocalApi();

    /**
     * The Robolectric application; its shadow records granted permissions, the latest popup window
     * and the binder returned for a bound service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FileProvider keeps its roots (made from the external storage folder of the test that first
     * used it) in a static map that outlives the test; they are dropped before and after this one.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the support library has no field named
        // sCache, which fails every test here in setup and teardown; get(null) works because the
        // field is static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void anArticleOpenedFromANewsRowShowsTitleAndBodyAndItsShareSheetOpens() throws Exception {
        // The row tap below needs a loaded list; with no rows yet, position 1 would have nothing
        // to click, so the test waits for the count first.
        FragmentActivity host = NewsTestSupport.host(NewsListTest.channel(3, 2));
        final PullToRefreshListView ptr = host.findViewById(R.id.news_fragment_listview);
        Wait.until(() -> ptr.getRefreshableView().getCount() == 6);
        NewsTestSupport.tapRow(ptr, 1);
        NewsDetailsActivity detail = NewsTestSupport.follow(host, NewsDetailsActivity.class);

        assertEquals("欧洲手球联赛综述", ((TextView) detail.findViewById(R.id.txt_news_details_title)).getText().toString());
        String page = shadowOf((WebView) detail.findViewById(R.id.wv_news_details)).getLastLoadedUrl();
        // The last loaded URL is a data URL whose text after the first comma is Base64; decoding
        // it as UTF-8 gives the HTML the activity built from title and body.
        String html = new String(Base64.decode(page.substring(page.indexOf(',') + 1), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<p>欧洲手球联赛综述</p><p>正文内容。</p>"));

        // Share: the storage permission is asked for first (request 5), the sheet opens once granted.
        View share = rightImage(detail.findViewById(R.id.toolbar));
        share.performClick();
        // Tapping share only asks for permission, with request code 5, so no SharePopupWindow may
        // be showing yet.
        assertEquals(5, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertFalse(shadowOf(app).getLatestPopupWindow() instanceof SharePopupWindow);
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric's shadow records the permission request but does not answer it, so the test
        // grants the permissions and delivers the result itself.
        detail.onRequestPermissionsResult(5, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof SharePopupWindow);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void thePhotoViewerOpensAtTheTappedPictureAndPages() throws Exception {
        // Three entries joined by '^', each an image path, then '*', then a text; the viewer later
        // shows 3 pages for them.
        Intent intent = new Intent(app, AtlasActivity.class)
                .putExtra("picCollections", "news/pic/p1.png*a^news/pic/p2.png*b^news/pic/p3.png*c");
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, intent).setup().get();
        ViewPager atlasPager = atlas.findViewById(R.id.view_pager_photo);
        atlasPager.setCurrentItem(1);
        // Running the main looper's queue lets the pager lay out its pages, so its child at index
        // 1 exists to be tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PhotoView tapped = (PhotoView) atlasPager.getChildAt(1);
        tapped.getOnPhotoTapListener().onPhotoTap(tapped, 0.5f, 0.5f);

        PhotoViewActivity viewer = NewsTestSupport.follow(atlas, PhotoViewActivity.class);
        ViewPager pager = viewer.findViewById(R.id.photo_view_pager);
        TextView number = viewer.findViewById(R.id.tv_photo_view_number);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter is the 1-based page over the page count: item 1 of 3 reads "2/3".
        assertEquals("2/3", number.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
    }

    @Test
    public void aServedFileDownloadsWithItsBytesAndAMissingOneFails() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // As on a device, Download is a folder of the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Without this mapping, the activity's bindService would not reach the service built
        // above, and no download would start.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(null));

        DownLoadActivity done = download("news/doc/rules.pdf");
        final View open = done.findViewById(R.id.download_open_tv);
        Wait.until(() -> open.getVisibility() == View.VISIBLE);
        String saved = DownLoadUtlis.getDownLoadFile("http://res.handball-app.example/news/doc/rules.pdf");
        // The saved path comes from DownLoadUtlis for the full resource URL, not from the short
        // path handed to the activity.
        assertTrue(saved, saved.endsWith("/handballrules.pdf"));
        // Byte-for-byte comparison with the stub file that the local server serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/news/doc/rules.pdf").toPath()),
                Files.readAllBytes(new File(saved).toPath()));

        DownLoadActivity failed = download("news/doc/missing.pdf");
        Wait.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.findViewById(R.id.download_open_tv).getVisibility());
        // A failed download leaves no file behind, and the open button stays hidden.
        assertFalse(new File(DownLoadUtlis.getDownLoadFile("http://res.handball-app.example/news/doc/missing.pdf")).exists());
    }

    /**
     * Starts a DownLoadActivity for a path on the resource server; the same text is both its
     * original name and its title.
     */
    private DownLoadActivity download(String url) {
        Intent intent = new Intent(app, DownLoadActivity.class)
                .putExtra("url", url).putExtra("originalName", "规程").putExtra("title", "规程");
        return Robolectric.buildActivity(DownLoadActivity.class, intent).setup().get();
    }

    /** The clickable holder of a title bar's right-hand image (its last image; the first is back). */
    private static View rightImage(View view) {
        // Depth-first walk: an ImageView whose parent has a click listener makes that parent a
        // candidate. A later match overwrites an earlier one, so with a back image first and a
        // share image last, the share image's parent wins. Returns null when nothing matches.
        View found = null;
        if (view instanceof ImageView && ((View) view.getParent()).hasOnClickListeners()) {
            found = (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = rightImage(((ViewGroup) view).getChildAt(i));
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}
