package com.valsato.handball.moudule.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import handball.huayu.com.coorlib.network.manager.NetManager;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshListView;
import handball.huayu.com.coorlib.network.okhttpframework.data.OKHttpPullRequest;
import handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl.OkHttpFramework;
import handball.huayu.com.coorlib.ui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/** Hosting a tab's fragment the way the main screen does, and reading what a view shows. */
public final class NewsTestSupport {

    private NewsTestSupport() {
    }

    /** A resumed activity showing the fragment; the HTTP layer set up as every screen sets it. */
    static FragmentActivity host(Fragment fragment) {
        NetManager.getInstance().initNetFramework(new OkHttpFramework(new OKHttpPullRequest()), BaseApplication.getInstance());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The texts of the visible TextViews under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A finger pull on the list: down from its top (reload) or up at its bottom (next page). */
    public static void pull(PullToRefreshBase<?> ptr, boolean up) {
        View list = ptr.getRefreshableView();
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(up ? ((AbsListView) list).getCount() - 1 : 0);
        } else if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(up ? ((RecyclerView) list).getAdapter().getItemCount() - 1 : 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        float from = up ? ptr.getHeight() - 10 : 10;
        float to = up ? 10 : ptr.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** The activity a click in the host started, launched with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A tap on the list's row at that list position (the list's own first row counts). */
    static void tapRow(PullToRefreshListView ptr, int position) {
        ListView list = ptr.getRefreshableView();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }
}
