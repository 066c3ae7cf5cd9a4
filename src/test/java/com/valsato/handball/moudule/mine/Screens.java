package com.valsato.handball.moudule.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts screens and destroys them after the test: until destroyed they stay registered on
 * EventBus, which outlives the test; the main looper is idled last (ButterKnife's click debounce
 * re-enables clicks there, for every later test). FileProvider's roots, which it keeps per
 * authority for the process, are forgotten too: each test has storage dirs of its own.
 */
class Screens extends ExternalResource {

    /**
     * Kept in start order; all are torn down in after(), even when the test fails.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create and resume, so the returned screen is already
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller;
    }

    <T extends Activity> T open(Class<T> cls) {
        return start(cls, new Intent()).get();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : started) {
            // Tearing down through pause and stop mirrors a real close, so unregistering and other
            // cleanup hooks all run.
            controller.pause().stop().destroy();
        }
        // Idled after destroy so callbacks posted during teardown run now, not in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // A private field of FileProvider; if it is renamed, the lookup fails and the rule
            // throws, failing the test instead of leaking roots.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
