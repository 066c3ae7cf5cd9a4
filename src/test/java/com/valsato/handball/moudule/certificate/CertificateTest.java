/*
 * Drives the certificate screens under Robolectric against the server held by the LocalApi rule:
 * search by holder name, identity check by ID number, the application form with its duplicate
 * refusal, and the certificate image with the name drawn into it. Each next screen is started by
 * hand from the intent the previous one recorded.
 */
package com.valsato.handball.moudule.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.valsato.handball.R;
import com.valsato.handball.moudule.certificate.activity.ApplyCertificateActivity;
import com.valsato.handball.moudule.certificate.activity.AuthenticationActivity;
import com.valsato.handball.moudule.certificate.activity.CertificateSearchActivity;
import com.valsato.handball.moudule.certificate.activity.SubmitInfoActivity;
import com.valsato.handball.moudule.certificate.activity.ViewCertificateActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** C1–C4: search certificates, verify the holder's identity, apply, view, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    @Rule
    public LocalApi api = new LocalApi();

    /** Opens the screen's type picker, turns its wheel to the item and confirms. */
    private static void pick(Activity activity, int item) throws Exception {
        ShadowToast.reset();
        activity.findViewById(R.id.tv_queryCentificate).performClick();
        // The picker's wheel is built only after the click, so its view is waited for before use.
        Wait.until(() -> activity.findViewById(R.id.options1) != null);
        ((WheelView) activity.findViewById(R.id.options1)).setCurrentItem(item);
        activity.findViewById(R.id.tv_address_view_commit).performClick();
    }

    private static String toastAfter(Runnable action) throws Exception {
        // Resetting first ensures the toast read below was raised by this action, not an earlier
        // one.
        ShadowToast.reset();
        action.run();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void searchByNameListsTheHoldersCertificates_unknownNameShowsNoData() throws Exception {
        ApplyCertificateActivity apply = Robolectric.buildActivity(ApplyCertificateActivity.class).setup().get();
        View search = apply.findViewById(R.id.btn_certificate_search);
        // With no type chosen, search only warns; with a type but no name, it warns again.
        assertEquals("请选择证件类型", toastAfter(search::performClick));
        pick(apply, 0);
        assertEquals("运动员技术等级证书", ((TextView) apply.findViewById(R.id.tv_queryCentificate)).getText().toString());
        assertEquals("请输入查询的内容", toastAfter(search::performClick));
        ((EditText) apply.findViewById(R.id.et_queryName)).setText("张三");
        search.performClick();
        // getNextStartedActivity removes the recorded intent, so each start is checked once.
        Intent intent = shadowOf(apply).getNextStartedActivity();
        assertEquals(CertificateSearchActivity.class.getName(), intent.getComponent().getClassName());

        CertificateSearchActivity results = start(CertificateSearchActivity.class, intent);
        RecyclerView list = results.findViewById(R.id.ls_cersearch_list);
        // The results arrive from the local API asynchronously; two rows are expected for this
        // name.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Runs the main-looper tasks due within 100 ms so the RecyclerView lays out its rows
        // before getChildAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, results.findViewById(R.id.rl_layout_no_data_rootLayout).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("YD2019000101", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("110101********1234", ((TextView) row.findViewById(R.id.tv_credentialsNum)).getText().toString());
        assertEquals("查看证书", ((TextView) row.findViewById(R.id.tv_certificate)).getText().toString());
        // a person's certificate is opened only after the identity check
        row.findViewById(R.id.tv_certificate).performClick();
        Intent check = shadowOf(results).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), check.getComponent().getClassName());
        // The row's certificate id travels to the identity check as the "id" extra.
        assertEquals(101, check.getIntExtra("id", 0));

        // putExtra replaces the name in the same intent, so the second search differs only in the
        // name and finds nothing.
        intent.putExtra("name", "王五");
        CertificateSearchActivity none = start(CertificateSearchActivity.class, intent);
        Wait.until(() -> none.findViewById(R.id.rl_layout_no_data_rootLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wrongCardNumberRefused_rightOneLeadsOn_applicationCheckedAndStored() throws Exception {
        AuthenticationActivity check = start(AuthenticationActivity.class,
                new Intent().putExtra("id", 301).putExtra("type", 1));
        pick(check, 0);
        EditText number = check.findViewById(R.id.tv_queryCentificateNumber);
        View verify = check.findViewById(R.id.btn_certificate_request);
        // This number differs from the holder's only in the last digit; it is refused, and no next
        // screen opens.
        number.setText("110101199003071235");
        assertEquals("证件号码与证书持有人不符", toastAfter(verify::performClick));
        assertNull(shadowOf(check).getNextStartedActivity());
        number.setText("110101199003071234");
        verify.performClick();
        // The right number is checked by the server, so the test waits with peek, which leaves the
        // intent for getNextStartedActivity below.
        Wait.until(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent form = shadowOf(check).getNextStartedActivity();
        assertEquals(SubmitInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(301, form.getIntExtra("id", 0));

        SubmitInfoActivity submit = start(SubmitInfoActivity.class, form);
        ((EditText) submit.findViewById(R.id.tv_applicantName)).setText("张三");
        ((EditText) submit.findViewById(R.id.tv_applicantAddress)).setText("北京市东城区体育馆路1号");
        View send = submit.findViewById(R.id.btn_certificate_request);
        // Name and address are filled but the phone is empty, so the form stops at the phone.
        assertEquals("请输入申请人电话", toastAfter(send::performClick));
        ((EditText) submit.findViewById(R.id.tv_applicantPhone)).setText("13800000000");
        assertEquals("申请已提交，请等待审核", toastAfter(send::performClick));
        // A successful application finishes both the form and the identity check screen.
        assertTrue(submit.isFinishing());
        assertTrue(check.isFinishing());

        // the server kept it: the same certificate takes no second application
        SubmitInfoActivity again = start(SubmitInfoActivity.class, form);
        ((EditText) again.findViewById(R.id.tv_applicantName)).setText("张三");
        ((EditText) again.findViewById(R.id.tv_applicantPhone)).setText("13800000000");
        ((EditText) again.findViewById(R.id.tv_applicantAddress)).setText("北京市东城区体育馆路1号");
        assertEquals("该证书已提交过申请，请勿重复提交", toastAfter(again.findViewById(R.id.btn_certificate_request)::performClick));
    }

    /**
     * Robolectric's legacy graphics (the only kind on every host) put no glyphs into pixels: this
     * Canvas records each text drawn with the bitmap it was drawn on.
     */
    @Implements(Canvas.class)
    public static class TextRecordingCanvas extends ShadowLegacyCanvas {
        /**
         * Static so the test can read what any canvas drew; the test clears it first so only its
         * own drawing counts.
         */
        static final List<Object[]> drawn = new ArrayList<>();
        private Bitmap target;

        @Implementation
        @Override
        protected void __constructor__(Bitmap bitmap) {
            super.__constructor__(bitmap);
            // Remembers which bitmap this canvas draws on, so each recorded text can be matched to
            // the shown image.
            target = bitmap;
        }

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            // The legacy behaviour still runs; the record adds the bitmap, the text and the
            // position as passed.
            super.drawText(text, x, y, paint);
            drawn.add(new Object[]{target, text, x, y});
        }
    }

    @Test
    @Config(shadows = TextRecordingCanvas.class)
    public void viewingACertificateDrawsTheHoldersNameIntoItsBox() throws Exception {
        TextRecordingCanvas.drawn.clear();
        ViewCertificateActivity view = start(ViewCertificateActivity.class, new Intent().putExtra("id", 101));
        ImageView image = view.findViewById(R.id.iv_image);
        // The certificate image is built asynchronously, so the test waits until the ImageView has
        // a drawable.
        Wait.until(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // the template is scaled to the screen's width; its name box is x 200..400, y 170..220 of 600
        float scale = shown.getWidth() / 600f;
        assertEquals(1, TextRecordingCanvas.drawn.size());
        Object[] text = TextRecordingCanvas.drawn.get(0);
        // Same bitmap object: the name is drawn on the image that is shown, not on another one.
        assertSame(shown, text[0]);
        assertEquals("张三", text[1]);
        float x = (float) text[2];
        float y = (float) text[3];
        // centred on the box: starting half the text's width left of its middle, on a baseline
        // half the text's height below it
        assertTrue(x >= 200 * scale && x <= 300 * scale);
        // The baseline is at least the box's middle, 195, and stays above its bottom edge, 220.
        assertTrue(y >= 195 * scale && y < 220 * scale);
    }
}
