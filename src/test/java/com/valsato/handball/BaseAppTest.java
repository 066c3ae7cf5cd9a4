/*
 * Checks under Robolectric that the application created from the manifest is a BaseApp and is the
 * very object BaseApplication.getInstance returns.
 */
package com.valsato.handball;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import handball.huayu.com.coorlib.ui.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void manifestCreatesBaseAppAndItsOnCreateRuns() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApp);
        // assertSame, not equality: the static instance must be this running application.
        assertSame(app, BaseApplication.getInstance());
    }
}
