/*
 * Robolectric tests drive the profile screens against the local API server. Each test signs in
 * through SignedIn.signIn, which creates the account on the server and stores it on the device. It
 * opens screens through the Screens rule, clicks views, and waits for a progress dialog to close
 * or a screen to finish. It then checks both what the server's Account record holds and what the
 * next screen shows. The avatar test feeds the album and crop results back by hand, because no
 * picker or crop app runs.
 */
package com.valsato.handball.moudule.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.mine.activity.MineActivity;
import com.valsato.handball.moudule.mine.activity.MyInfoActivity;
import com.valsato.handball.moudule.sidebar.activity.BindCoachActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import handball.huayu.com.coorlib.utils.ImageOptionUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import stubserver.Account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each test reaches the server through this rule, both to seed accounts and to read back what
     * the app sent.
     */
    @Rule
    public LocalApi api = new LocalApi();
    /**
     * Screens destroys every activity started in the test afterwards, so screens from one test do
     * not stay registered into the next.
     */
    @Rule
    public Screens screens = new Screens();

    /** S1: the growth data gates 绑定教练 until the player is certified. */
    @Test
    public void mineGatesBindCoachOnThePlayerStatus() throws Exception {
        // This adds the account with name 老王 and sex "1", logs it in on the server and saves it on
        // the device.
        Account account = SignedIn.signIn(api.server());
        // The screen is started through start rather than open because the test needs the
        // controller to pause and resume it later.
        ActivityController<MineActivity> mine = screens.start(MineActivity.class, new Intent());
        // the growth data has loaded when its progress dialog closes
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        mine.get().findViewById(R.id.ll_mine_bindCoach).performClick();
        assertEquals("请先认证运动员身份", ShadowToast.getTextOfLatestToast());
        // A null next-started intent proves that the gate stopped the navigation, not just that a
        // toast appeared.
        assertNull(shadowOf(mine.get()).getNextStartedActivity());

        // Setting the server-side role status to 1 is what the second half expects to unlock 绑定教练.
        api.server().mine().role(account, false).status = 1;
        // Pausing and resuming is expected to fetch the growth data again, and the next wait waits
        // for that fetch's dialog to close.
        mine.pause().resume();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        mine.get().findViewById(R.id.ll_mine_bindCoach).performClick();
        assertEquals(BindCoachActivity.class.getName(), shadowOf(mine.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** S2: the edited profile is saved on the server and MineActivity shows it after reload. */
    @Test
    public void editedProfileShowsInMineAfterReload() throws Exception {
        Account account = SignedIn.signIn(api.server());
        MyInfoActivity info = screens.open(MyInfoActivity.class);
        ((EditText) info.findViewById(R.id.myInfo_et_signature)).setText("天天练球");
        info.findViewById(R.id.rela_myInfo_sex).performClick();
        // The sex picker is a PopupWindow, so it is read from the application's shadow. The option
        // clicked here is the one the server later stores as "2".
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sex.getContentView().findViewById(R.id.radio_mine_nv).performClick();
        info.findViewById(R.id.rela_myInfo_city).performClick();
        // The address picker's commit button appears only after the picker builds its view.
        // Committing without a change is expected to give the first entry, with two spaces between
        // province and district.
        Wait.until(() -> info.findViewById(R.id.tv_address_view_commit) != null);
        info.findViewById(R.id.tv_address_view_commit).performClick();
        assertEquals("北京市  东城区", ((TextView) info.findViewById(R.id.txt_myInfo_city)).getText().toString());
        ((View) SignedIn.text(info.findViewById(R.id.toolbar), "保存").getParent()).performClick();
        // The save button is found by its "保存" text in the toolbar, and its parent is clicked. The
        // screen finishing marks the end of the save request.
        Wait.until(info::isFinishing);
        assertEquals("天天练球", account.info.getString("sign"));
        assertEquals("2", account.info.getString("sex"));
        assertEquals("北京市  东城区", account.info.getString("city"));

        // A freshly opened MineActivity must show the signature from the server and the name set
        // at sign-in.
        Activity mine = screens.open(MineActivity.class);
        assertEquals("天天练球", ((TextView) mine.findViewById(R.id.txt_mine_signature)).getText().toString());
        assertEquals("老王", ((TextView) mine.findViewById(R.id.txt_mine_name)).getText().toString());
    }

    /**
     * S2: a photo from the album, cropped, goes up through the storage service (the upload token
     * the app signs is checked) and its key becomes the avatar, served back from the key.
     * The storage SDK builds an OkHttp 3.2 client, which finds its trust manager only in the
     * JDK's TLS provider (conscrypt off, sun.security.ssl opened to it in pom.xml).
     */
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void croppedAvatarIsUploadedAndSavedAsHeadpic() throws Exception {
        Account account = SignedIn.signIn(api.server());
        // Permissions are granted up front so that the photo dialog reaches the album choice
        // without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyInfoActivity info = screens.open(MyInfoActivity.class);
        info.findViewById(R.id.rela_myInfo_headImage).performClick();
        SignedIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        File photo = new File(info.getCacheDir(), "photo.jpg");
        // A real JPEG is written so that decoding and upload work on valid image bytes.
        writeJpeg(new FileOutputStream(photo));
        ShadowActivity activity = shadowOf(info);
        // The album intent is answered with the photo's file Uri, as a gallery would answer it,
        // and the app is then expected to start the crop intent.
        activity.receiveResult(activity.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = activity.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output path lives in a private static field of ImageOptionUtils. The test
        // writes the cropped image there itself, since no crop activity runs.
        Field cropFile = ImageOptionUtils.class.getDeclaredField("cropFile");
        cropFile.setAccessible(true);
        writeJpeg(new FileOutputStream((File) cropFile.get(null)));
        activity.receiveResult(crop, Activity.RESULT_OK, null);
        // Signing and uploading to the storage service can take longer, so this wait allows 20
        // seconds.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        // No toast means the upload reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());
        ((View) SignedIn.text(info.findViewById(R.id.toolbar), "保存").getParent()).performClick();
        Wait.until(info::isFinishing, 20000);

        String key = account.info.getString("headpic");
        // Passing key as the message prints the actual key if the prefix check fails.
        assertTrue(key, key.startsWith("HandBallPic/android_" + account.userid));
        // Fetching RES_HOST plus the key and getting 200 shows the uploaded object is served back
        // under that key.
        HttpURLConnection served = (HttpURLConnection) new URL(StringUtils.RES_HOST + key).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    private static void writeJpeg(OutputStream out) throws Exception {
        // This is a blank 60×60 bitmap at quality 90, and the stream is closed so the file is
        // complete before the app reads it.
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
