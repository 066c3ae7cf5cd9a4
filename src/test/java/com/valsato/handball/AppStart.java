package com.valsato.handball;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsato.handball.testing.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app in its host, Robolectric. BaseApp comes from the manifest, the
 * manifest's launcher activity is started and resumed, and the texts its screen shows are
 * printed. Unless -Dhandball.api names a server, the local API server runs in-process for it.
 * Not a test (surefire's default names leave it out); README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // null when an outside server is named, so finally stops only a server started here.
        LocalApi api = System.getProperty("handball.api") == null ? new LocalApi().start() : null;
        System.out.println("api: " + System.getProperty("handball.api"));
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher activity the manifest declares; get(0) throws if there is none.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            // Runs posted main-thread work so the printed texts include what the screen loads at
            // start.
            ShadowLooper.idleMainLooper();
            System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("launcher: " + cls.getName());
            print(activity.getWindow().getDecorView());
        } finally {
            // Stopped in finally so the server ends even when the launch throws.
            if (api != null) {
                api.stop();
            }
        }
    }

    private static void print(View view) {
        // Views that are hidden or gone, and all of their children, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
