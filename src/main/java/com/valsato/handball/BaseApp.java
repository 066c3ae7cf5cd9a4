/*
 * Application class that keeps ImApplication's start-up and chat set-up. Its initJPush and initUM
 * hooks are empty overrides that do not call super.
 */
package com.valsato.handball;

import com.valsato.android.module_im.ImApplication;

/**
 *
 * 项目的Application
 */

public class BaseApp extends ImApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initImConfig() {
        super.initImConfig();
    }

    /**
     * Nothing besides the chat set-up that ImApplication makes.
     */
    @Override
    protected void initOtherConfig() {
    }

    @Override
    protected void initJPush() {
    }

    @Override
    protected void initUM() {
    }


}
