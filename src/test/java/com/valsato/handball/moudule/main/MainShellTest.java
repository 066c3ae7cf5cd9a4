/*
 * Drives the main screen against a local API server supplied by the LocalApi rule, registering
 * routes on api.server() before each activity starts so its first requests find them. startMain
 * reaches the main screen the way the launcher does, by marking the guide as seen and following
 * the guide's next intent. serveVersion swaps the version-check answer and counts the checks.
 * updateDialog picks the update dialog out of the shown dialogs, and find walks a view tree for a
 * view of a type, optionally one drawn from a given resource. The tests then click tabs and
 * buttons, post ChatEvents on EventBus, and poll with Wait.until for replies that arrive off the
 * main thread.
 */
package com.valsato.handball.moudule.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valsato.handball.R;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.activity.GuideActivity;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.main.activity.SearchActivity;
import com.valsato.handball.moudule.match.fragment.MainMatchFragment;
import com.valsato.handball.moudule.mine.activity.MineActivity;
import com.valsato.handball.moudule.national.fragment.NationalFragment;
import com.valsato.handball.moudule.news.fragment.HomeFragment;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.moudule.sidebar.fragment.SidebarFragment;
import com.valsato.handball.moudule.teens.fragment.TeensFragment;
import com.valsato.handball.moudule.video.fragment.VideoFragment;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;
import com.valsato.handball.utils.DialogForUpdate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.ui.ViewPager;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import stubserver.ApiServer;
import stubserver.DataFiles;

/** M2 the main screen and its tabs, M3 the update check, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Paths the server routes are matched on; they must equal the paths the app requests, or the
     * handlers below never run.
     */
    private static final String CHECK_VERSION = "/handball_api/login/checkVersion.do";
    private static final String HOME_CLASS = "/handball_api/news/getHomeClass.do";

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method, so routes set in
     * one test do not carry into the next.
     */
    @Rule
    public LocalApi api = new LocalApi();

    /**
     * Shared preferences, saved users and granted permissions all go through this application, so
     * the activities under test see them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher, once the guide was seen, goes straight on to the main screen. */
    private MainActivity startMain() {
        // Written before the guide is built, because the guide decides where to go during setup.
        SharedPreferencesUtils.put(app, "key_isguide", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // getNextStartedActivity takes the intent off the shadow's queue; if the guide started
        // nothing, the next line fails on null.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the guide's own intent, so any extras the guide set reach
        // it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The version the server answers, with its number set; counts the checks. */
    private AtomicInteger serveVersion(String number) {
        // The route handler runs on the server's thread while the test thread polls the count, so
        // the counter must be safe across threads.
        AtomicInteger checks = new AtomicInteger();
        // The update test calls this a second time for the same path and expects later checks to
        // get the new number.
        api.server().route(CHECK_VERSION, req -> {
            checks.incrementAndGet();
            // The fixture is loaded fresh and only its number is replaced; the update test shows
            // that "1" brings no dialog while "2" does.
            return DataFiles.object("main", "version.json").fluentPut("number", number);
        });
        return checks;
    }

    /**
     * Returns the first shown dialog that is a DialogForUpdate, or null when none has been shown
     * yet.
     */
    private static Dialog updateDialog() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DialogForUpdate) {
                return shown;
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children. Since && binds tighter than ||, resId 0 matches any
     * view of the type, while a nonzero resId also requires an ImageView whose drawable was
     * created from that resource, as with the toolbar's search icon.
     */
    private static View find(View view, Class<?> type, int resId) {
        if (type.isInstance(view) && (resId == 0 || view instanceof ImageView
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == resId)) {
            return view;
        }
        // Children are searched in order and the first match wins, so two icons built from the
        // same drawable would always yield the first one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startShowsHomeTab_eachTabItsPageAndTitleBar() throws Exception {
        // An answer of "1" keeps the update dialog from covering the screen while the tabs are
        // checked.
        AtomicInteger checks = serveVersion("1");
        MainActivity main = startMain();
        TopTitleBar toolbar = main.findViewById(R.id.toolbar);
        ViewPager pager = main.findViewById(R.id.frag_social_container);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        View logo = main.findViewById(R.id.iv_layoutMainLeftTopLogo);
        // The search icon is found by its drawable; clicks later go to its parent.
        View search = find(toolbar, ImageView.class, R.mipmap.search_white);

        // home: the logo and the search icon; the sidebar sits in the drawer, locked closed
        assertEquals(0, pager.getCurrentItem());
        // isAdded proves the home page is attached to the activity, not merely built by the
        // adapter.
        assertTrue(pages.getItem(0) instanceof HomeFragment && pages.getItem(0).isAdded());
        assertTrue(logo.isShown());
        assertTrue(search.isShown());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_view) instanceof SidebarFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // Exactly one version check is expected from starting the main screen.
        Wait.until(() -> checks.get() == 1);

        // The five radio buttons move the pager to indices 0 to 4; each step checks which
        // title-bar parts the new tab shows and hides.
        main.findViewById(R.id.frag_social_rb_competition).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pages.getItem(1) instanceof MainMatchFragment);
        assertTrue(main.getmXTabLayout().isShown());
        assertFalse(logo.isShown());
        assertFalse(search.isShown());

        main.findViewById(R.id.frag_social_rb_video).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pages.getItem(2) instanceof VideoFragment);
        assertTrue(main.getVideoXTabLayout().isShown());
        assertFalse(main.getmXTabLayout().isShown());

        main.findViewById(R.id.frag_social_rb_sport).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pages.getItem(3) instanceof TeensFragment);
        assertTrue(find(toolbar, ImageView.class, R.mipmap.ic_top_logo).isShown());
        assertFalse(main.getVideoXTabLayout().isShown());

        main.findViewById(R.id.frag_social_rb_live).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(pages.getItem(4) instanceof NationalFragment);
        // Only this tab sets a text title; going back home clears it to the empty string.
        assertEquals("国家队", toolbar.getTitle().toString());
        assertFalse(search.isShown());

        main.findViewById(R.id.frag_social_rb_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("", toolbar.getTitle().toString());
        assertTrue(logo.isShown());
        assertTrue(search.isShown());

        // the search icon opens the search; the avatar the login chooser, or the profile once logged in
        ((View) search.getParent()).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View avatar = main.findViewById(R.id.iv_layoutMainLeftUserImage);
        avatar.performClick();
        // No user saved yet, so the avatar leads to the login chooser.
        assertEquals(LoginMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        UserInfoEntity user = new UserInfoEntity();
        user.setUserid(7);
        user.setHeadpic("http://res.handball-app.example/head/7.png");
        // Saving a user with an id makes the next avatar click find someone logged in.
        UserPropertyUtils.saveData(app, user);
        avatar.performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a changed profile reloads the avatar; a chat login rebuilds the tabs, back on home
        AtomicInteger avatarLoads = new AtomicInteger();
        // A request for the avatar's path on the server shows that the profile-change event made
        // the screen load the picture again.
        api.server().route("/head/7.png", req -> avatarLoads.incrementAndGet());
        ChatEvent changed = new ChatEvent();
        changed.setChatType(ChatEvent.TYPE_CHAT_UPDATE_USER_INFO);
        EventBus.getDefault().post(changed);
        Wait.until(() -> avatarLoads.get() > 0);
        // Moving off home first makes the later return to index 0 observable.
        main.findViewById(R.id.frag_social_rb_video).performClick();
        // Kept to prove the login builds a new home page rather than reusing this one.
        Object oldHome = pages.getItem(0);
        ChatEvent login = new ChatEvent();
        login.setChatType(ChatEvent.TYPE_CHAT_LOGIN_SUCCESS);
        EventBus.getDefault().post(login);
        // The event is handled asynchronously, so the test polls until the pager is back on home.
        Wait.until(() -> pager.getCurrentItem() == 0);
        // The adapter is read again because the login may have replaced it.
        FragmentStatePagerAdapter rebuilt = (FragmentStatePagerAdapter) pager.getAdapter();
        assertTrue(rebuilt.getItem(0) instanceof HomeFragment && rebuilt.getItem(0) != oldHome);
        assertTrue(logo.isShown());
    }

    /**
     * A chat login that comes while a new main screen's pages still load (signed out and in
     * again): the pages it replaces get no late replies, the new ones load.
     */
    @Test
    public void chatLoginWhileThePagesLoad_replacedPagesGetNoReplies() throws Exception {
        // Holds every reply for the home channels until the login has been posted, so the first
        // pages' requests are still open when they are replaced.
        CountDownLatch held = new CountDownLatch(1);
        // Called without a handler, this returns the route already registered, kept so the held
        // handler can still answer with the usual data.
        ApiServer.Route channels = api.server().route(HOME_CLASS);
        api.server().route(HOME_CLASS, req -> {
            // Blocks only the server's thread; the main thread goes on building the screen.
            held.await();
            return channels.handle(req);
        });
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.frag_social_container);
        ChatEvent login = new ChatEvent();
        login.setChatType(ChatEvent.TYPE_CHAT_LOGIN_SUCCESS);
        EventBus.getDefault().post(login);
        // Released after the post, so the replies for the first pages arrive once those pages have
        // been replaced.
        held.countDown();
        // Read after the login, so this is the rebuilt home page.
        HomeFragment home = (HomeFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // The home page's inner pager is the support ViewPager, not the imported one; its adapter
        // is set only once the channels have loaded.
        Wait.until(() -> ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.mViewPager)).getAdapter() != null);
    }

    @Test
    public void newerVersionShowsTheDialog_downloadGoesOnToInstall_equalShowsNone() throws Exception {
        // With the same version served, one check runs and no dialog appears.
        AtomicInteger checks = serveVersion("1");
        startMain();
        Wait.until(() -> checks.get() == 1);
        assertNull(updateDialog());

        // The new answer is routed before the second main screen is built, so its check sees the
        // newer number.
        serveVersion("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message must be the fixture's "introduce" text.
        JSONObject version = DataFiles.object("main", "version.json");
        assertEquals(version.getString("introduce"), ((TextView) dialog.findViewById(R.id.tv_dialogUpdate_msg)).getText().toString());

        // Granted before the click, so the update goes on to download rather than stopping to ask
        // for storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.btn_dialogUpdate_update).performClick();
        assertFalse(dialog.isShowing());
        // Where the download is expected to land under external storage.
        File apk = new File(Environment.getExternalStorageDirectory(), "HandBall/handball.apk");
        // peekNextStartedActivity leaves the intent queued; the wait ends once the install step
        // asks for the unknown-sources setting.
        Wait.until(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction());
        });
        // The saved file must match, byte for byte, the file the server serves.
        assertArrayEquals(Files.readAllBytes(new File(DataFiles.dir("files"), "apk/handball.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }
}
