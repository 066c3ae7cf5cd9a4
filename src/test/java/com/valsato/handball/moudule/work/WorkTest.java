/*
 * Robolectric tests that log a member in, start a workspace screen with a department or post id,
 * wait for its list to fill from the local server, then click rows and title bars and check the
 * intents, toasts and list data that follow. Screens one screen opens are taken up with startNext,
 * and camera or picker results are fed back through the shadow. Some server rules are checked by
 * calling the models directly through call, which yields the server's message. A login can switch
 * members mid-test while screens opened earlier stay live.
 */
package com.valsato.handball.moudule.work;

import static com.valsato.handball.moudule.work.WorkTesting.call;
import static com.valsato.handball.moudule.work.WorkTesting.clickRight;
import static com.valsato.handball.moudule.work.WorkTesting.data;
import static com.valsato.handball.moudule.work.WorkTesting.pullUp;
import static com.valsato.handball.moudule.work.WorkTesting.row;
import static com.valsato.handball.moudule.work.WorkTesting.start;
import static com.valsato.handball.moudule.work.WorkTesting.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.constants.NationalURLs;
import com.valsato.handball.moudule.main.activity.GuideActivity;
import com.valsato.handball.moudule.teens.activity.TeensColleagueWebViewActivity;
import com.valsato.handball.moudule.work.activity.CameraActivity;
import com.valsato.handball.moudule.work.activity.DiscussActivity;
import com.valsato.handball.moudule.work.activity.DiscussionDetailsActivity;
import com.valsato.handball.moudule.work.activity.NetDiscActivity;
import com.valsato.handball.moudule.work.activity.NoticeActivity;
import com.valsato.handball.moudule.work.activity.PublishDiscussionActivity;
import com.valsato.handball.moudule.work.activity.WorkMessageActivity;
import com.valsato.handball.moudule.work.entity.DiscussionCommentEntity;
import com.valsato.handball.moudule.work.entity.DiscussionEntity;
import com.valsato.handball.moudule.work.entity.DiscussionReplyEntity;
import com.valsato.handball.moudule.work.entity.NetDiscFragmentEntity;
import com.valsato.handball.moudule.work.mvp.model.DiscussModel;
import com.valsato.handball.moudule.work.mvp.model.DiscussionDetailsModel;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The department workspace against the local server. Phones 13800000001-3 are members of
 * department 1 in stubs/data/work, which has 12 notices, 2 posts and 2 documents on its net disk.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * A JUnit rule wraps every test, and each WorkTesting.login is given it.
     */
    @Rule
    public LocalApi api = new LocalApi();

    @After
    public void finishScreens() {
        // JUnit runs this after each test, even a failing one, so screens left open by one test
        // are finished before the next starts.
        WorkTesting.finishAll();
    }

    @Test
    public void hubBehindTheMainScreensCircleButtonOpensItsScreensAndTheMessages() throws Exception {
        // Logged in first, since the guest test below shows the server refuses the workspace to a
        // guest.
        WorkTesting.login(api, "13800000001", "张三");
        Activity main = startMain();
        main.findViewById(R.id.frag_social_rb_circle).performClick();
        // Selecting the workspace tab hides the top-left logo.
        assertFalse(main.findViewById(R.id.iv_layoutMainLeftTopLogo).isShown());
        RecyclerView grid = main.findViewById(R.id.rv_fragmentWork);
        // The grid fills only after the server answers, so this waits; its three rows are paired
        // with the screens array below by index.
        Wait.until(() -> grid.getAdapter().getItemCount() == 3);
        // The department's background key is stored along with the loaded workspace.
        assertEquals("work/dept/competition.png", UserPropertyUtils.getWorkKeys().getDeptBg());

        // Order matches grid rows 0, 1 and 2.
        Class<?>[] screens = {NoticeActivity.class, DiscussActivity.class, NetDiscActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(grid, i).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the intent its
            // own click started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // A default of 0 makes a missing deptid fail rather than pass.
            assertEquals(1, opened.getIntExtra("deptid", 0));
        }

        // the title bar's icon opens the messages; a message opens its page, which the server serves
        clickRight(main.findViewById(R.id.toolbar));
        // startNext yields the screen that main launched from the toolbar click.
        Activity messages = startNext(main);
        assertEquals(WorkMessageActivity.class, messages.getClass());
        // Rows live in the inner RecyclerView that getRefreshableView returns; row 0 is the first
        // message.
        row(((PullToRefreshRecyclerView) messages.findViewById(R.id.recy_work_message)).getRefreshableView(), 0).performClick();
        // The shadow WebView records the URL it was asked to load, so the details screen's page
        // address can be read back.
        String page = shadowOf((WebView) startNext(messages).findViewById(R.id.wb_work_message_details)).getLastLoadedUrl();
        // The page is fetched straight from the local server; the "\\A" delimiter makes next()
        // return the whole stream as one token.
        try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("消息详情"));
        }
    }

    @Test
    public void aGuestTappingTheCircleButtonSeesTheServersRefusal() throws Exception {
        // With no login, the request goes out as a guest.
        startMain().findViewById(R.id.frag_social_rb_circle).performClick();
        // The refusal arrives asynchronously, so the test waits for the toast instead of reading
        // it at once.
        Wait.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The launcher, with the guide seen, goes on to the main screen. */
    private static Activity startMain() throws ClassNotFoundException {
        // With key_isguide true the launcher skips the guide and forwards to the main screen.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "key_isguide", true);
        return startNext(start(GuideActivity.class, new Intent()));
    }

    @Test
    public void noticeListPagesAndOpensANotice() throws Exception {
        WorkTesting.login(api, "13800000001", "张三");
        Activity activity = start(NoticeActivity.class, new Intent().putExtra("deptid", 1));
        PullToRefreshRecyclerView list = activity.findViewById(R.id.rv_activityNotice);
        // The first page holds 10 of the 12 notices; pulling up loads the other 2, making 10 + 2 =
        // 12.
        Wait.until(() -> data(list).size() == 10);
        pullUp(list);
        Wait.until(() -> data(list).size() == 12);

        row(list.getRefreshableView(), 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeensColleagueWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // Every notice opens the same page URL; which notice is shown travels in params.
        assertEquals(NationalURLs.URL_NOTIFY, detail.getStringExtra("url"));
        // The title comes first in params, percent-encoded by Uri.encode.
        assertTrue(detail.getStringExtra("params").startsWith("&title=" + Uri.encode("冬训工作安排") + "&"));
        // open throws if the page is not among the app's assets, which fails the test; close
        // releases the stream.
        activity.getAssets().open("handball-app-1.0/" + NationalURLs.URL_NOTIFY).close();
    }

    /** The storage SDK's OkHttp finds its trust manager only with conscrypt off. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void postWithTitleAndCameraPictureTopsTheBoardALikeCountsOncePerUserAndOnlyItsAuthorDeletesIt() throws Exception {
        WorkTesting.login(api, "13800000001", "张三");
        Activity board = start(DiscussActivity.class, new Intent().putExtra("deptid", 1));
        PullToRefreshRecyclerView list = board.findViewById(R.id.rv_activityDiscuss);
        // The board starts with the department's 2 posts.
        Wait.until(() -> data(list).size() == 2);

        // The top bar's right icon opens the publish screen.
        clickRight(board.findViewById(R.id.topBar_activityDiscuss));
        Activity publish = startNext(board);
        // Permissions are granted before the camera click so the publish screen's check lets it
        // open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        publish.findViewById(R.id.iv_activity_publishDiscussion_openCamera).performClick();
        Intent toCamera = shadowOf(publish).getNextStartedActivity();
        // The camera starts from the very intent publish sent, and its result intent is later
        // handed back as publish's activity result.
        Activity camera = start(CameraActivity.class, toCamera);
        camera.findViewById(R.id.tv_activityCamera_take).performClick();
        shadowOf(publish).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        ((TextView) publish.findViewById(R.id.edtTxt_activity_publishDiscussion_title)).setText("赛前准备");
        ((TextView) publish.findViewById(R.id.edtTxt_activity_publishDiscussion_content)).setText("一\n二\n三\n四\n五\n六");
        // Publishing uploads the picture through the storage SDK, hence the 20 second wait for the
        // screen to finish.
        clickRight(publish.findViewById(R.id.topBar_activity_publishDiscussion));
        Wait.until(publish::isFinishing, 20000);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        // PublishSuccessEvent reloads the board: the new post is first, with its one picture.
        Wait.until(() -> data(list).size() == 3);
        DiscussionEntity post = (DiscussionEntity) data(list).get(0);
        assertEquals("赛前准备", post.getPosttitle());
        // postpicUrl holds a JSON array of picture URLs; the single camera picture gives one
        // entry.
        assertEquals(1, JSON.parseArray(post.getPostpicUrl()).size());
        // Its six lines show collapsed to four, with the "all content" view.
        View top = row(list.getRefreshableView(), 0);
        // Idling the main looper runs posted work, so the row's line count is settled before max
        // lines is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Six lines of content exceed the limit, so the row caps them at 4.
        assertEquals(4, ((TextView) top.findViewById(R.id.tv_item_activityDiscuss_content)).getMaxLines());
        assertEquals(View.VISIBLE, top.findViewById(R.id.tv_item_activityDiscuss_allContent).getVisibility());

        row(list.getRefreshableView(), 0).findViewById(R.id.tv_item_activityDiscuss_likeNum).performClick();
        // thumbState turns to 1 only once the server has answered the like.
        Wait.until(() -> post.getThumbState() == 1);
        assertEquals("1", likeText(row(list.getRefreshableView(), 0)));
        // A second like by the same member through the model gets the server's refusal message.
        assertEquals("您已经点过赞了", call(back -> new DiscussModel().thumb(post.getPostid(), 1, back)));

        // Another member's like counts too; that member sees no delete and the server refuses it.
        WorkTesting.login(api, "13800000002", "李四");
        // The second member's like succeeds, taking the count from 1 to 2 as the next board shows.
        assertEquals("点赞成功", call(back -> new DiscussModel().thumb(post.getPostid(), 1, back)));
        Activity otherBoard = start(DiscussActivity.class, new Intent().putExtra("deptid", 1));
        PullToRefreshRecyclerView otherList = otherBoard.findViewById(R.id.rv_activityDiscuss);
        Wait.until(() -> data(otherList).size() == 3);
        View otherRow = row(otherList.getRefreshableView(), 0);
        assertEquals("2", likeText(otherRow));
        // Only the author's row shows delete; the server's message confirms the refusal for anyone
        // else.
        assertEquals(View.GONE, otherRow.findViewById(R.id.tv_item_activityDiscuss_delete).getVisibility());
        assertEquals("只能删除自己发表的讨论", call(back -> new DiscussModel().deleteDiscussion(post.getPostid(), back)));

        // Back as the author, the first board, still open, is used to delete.
        WorkTesting.login(api, "13800000001", "张三");
        row(list.getRefreshableView(), 0).findViewById(R.id.tv_item_activityDiscuss_delete).performClick();
        // Deleting asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog).performClick();
        Wait.until(() -> data(list).size() == 2);
        // With the new post gone, post 2 from the stub data is first again.
        assertEquals(2, ((DiscussionEntity) data(list).get(0)).getPostid());
    }

    @Test
    public void aCommentShowsInTheDetailAndAReplyInItsThread() throws Exception {
        WorkTesting.login(api, "13800000001", "张三");
        // Post 2 is one of the department's stubbed posts.
        Activity details = start(DiscussionDetailsActivity.class, new Intent().putExtra("postid", 2));
        PullToRefreshRecyclerView comments = details.findViewById(R.id.rv_activityDiscussionDetails);
        // performClick returns true only once a click listener is set, so the click repeats until
        // the loaded screen has launched the comment editor.
        Wait.until(() -> details.findViewById(R.id.view_activityDiscussionDetails_comment).performClick()
                && shadowOf(details).peekNextStartedActivity() != null);
        publish(startNext(details), "同意，下周集中讨论");
        // The post starts with no comments; one publish makes one.
        Wait.until(() -> data(comments).size() == 1);
        assertEquals("同意，下周集中讨论", ((DiscussionCommentEntity) data(comments).get(0)).getComments());

        // Row 1 shows comment 0: the adapter keeps one row ahead of the comments, as the
        // reply-count click below also relies on.
        row(comments.getRefreshableView(), 1).performClick();
        publish(startNext(details), "收到");
        // The reply is seen through the comment's reply count rising to 1.
        Wait.until(() -> ((DiscussionCommentEntity) data(comments).get(0)).getReplyNum() == 1);
        row(comments.getRefreshableView(), 1).findViewById(R.id.tv_item_activityDiscussionDetails_replyNum).performClick();
        Activity thread = startNext(details);
        PullToRefreshRecyclerView replies = thread.findViewById(R.id.rv_activityDiscussionReply);
        Wait.until(() -> data(replies).size() == 1);
        DiscussionReplyEntity reply = (DiscussionReplyEntity) data(replies).get(0);
        assertEquals("收到", reply.getReplyBody());

        // Neither is another member's to delete.
        WorkTesting.login(api, "13800000003", "王五");
        assertEquals("只能删除自己的回复或自己评论下的回复",
                call(back -> new DiscussionDetailsModel().deleteReply(reply.getReplyid(), back)));
        assertEquals("只能删除自己的评论或自己讨论下的评论",
                call(back -> new DiscussionDetailsModel().deleteComment(reply.getCommentid(), back)));
    }

    @Test
    public void publishingWithAnEmptyTitleOrMoreThanNinePicturesIsRefused() throws Exception {
        WorkTesting.login(api, "13800000001", "张三");
        Activity publish = start(PublishDiscussionActivity.class, new Intent().putExtra("deptid", 1));
        ((TextView) publish.findViewById(R.id.edtTxt_activity_publishDiscussion_content)).setText("没有标题");
        clickRight(publish.findViewById(R.id.topBar_activity_publishDiscussion));
        // The toast is read without waiting, so the title check happens before any request.
        assertEquals("讨论标题不能为空", ShadowToast.getTextOfLatestToast());

        ArrayList<LocalMedia> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LocalMedia media = new LocalMedia();
            // The paths need not exist; createImageType derives the picture type from the path's
            // extension.
            media.setPath("/sdcard/DCIM/p" + i + ".png");
            media.setPictureType(PictureMimeType.createImageType(media.getPath()));
            nine.add(media);
        }
        // The picker lets at most nine be chosen; with nine, the camera takes no tenth.
        publish.findViewById(R.id.iv_activity_publishDiscussion_addPic).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        // The picker is told to allow at most 9 pictures.
        assertEquals(9, picker.getIntExtra("picture_max", 0));
        // The nine pictures come back as the picker's chosen list.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picture_media", nine));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Idling lets the result be handled before the camera is tried.
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.iv_activity_publishDiscussion_openCamera).performClick();
        assertEquals("最多只能上传九张图片哦", ShadowToast.getTextOfLatestToast());
        // No camera intent was started, and the screen stays open.
        assertNull(shadowOf(publish).getNextStartedActivity());
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void theNetDiskListsOneKindsFiles() throws Exception {
        WorkTesting.login(api, "13800000001", "张三");
        Activity disk = start(NetDiscActivity.class, new Intent().putExtra("deptid", 1));
        ((ViewPager) disk.findViewById(R.id.vp_activityNetDisc)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's child at index 1 is taken as page 1's view.
        PullToRefreshRecyclerView documents = (PullToRefreshRecyclerView) ((ViewPager) disk.findViewById(R.id.vp_activityNetDisc))
                .getChildAt(1).findViewById(R.id.rv_fragmentNetDisc);
        Wait.until(() -> data(documents).size() == 2);
        for (Object file : data(documents)) {
            // Every file on this tab is a PDF, so the tab shows one kind of file.
            assertTrue(((NetDiscFragmentEntity) file).getOriginalName().endsWith(".pdf"));
        }
    }

    /**
     * Reads the like count as the row displays it.
     */
    private static String likeText(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_activityDiscuss_likeNum)).getText().toString();
    }

    /** Types the text into the open publish screen and publishes it. */
    private static void publish(Activity publish, String text) throws Exception {
        ((TextView) publish.findViewById(R.id.edtTxt_activity_publishDiscussion_content)).setText(text);
        // The top bar's right button publishes what was typed.
        clickRight(publish.findViewById(R.id.topBar_activity_publishDiscussion));
        // The screen finishes once publishing succeeds, so the wait ends only after a successful
        // publish.
        Wait.until(publish::isFinishing);
    }
}
