package com.valsato.handball;

import handball.huayu.com.coorlib.ui.BaseApplication;

/**
 *
 * 项目的Application
 */

public class BaseApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initImConfig() {
        super.initImConfig();
    }

    /**
     * Left empty so no push SDK starts for this app.
     */
    @Override
    protected void initJPush() {
    }

    /**
     * Left empty so no analytics SDK starts for this app.
     */
    @Override
    protected void initUM() {
    }


}
