/*
 * Keeps one process-wide instance that holds the context it was first initialised with; any later
 * init call leaves that instance unchanged.
 */
package com.valsato.android.module_im.config;

import android.content.Context;

import com.valsato.android.module_im.ImApplication;

/**
 * The chat module's application-wide context, made once by ImApplication after RongIM.init.
 */
public class SealAppContext {
    private static SealAppContext mRongCloudInstance;

    private Context mContext;

    private SealAppContext(Context context) {
        mContext = context;
    }

    public static void init(ImApplication context) {
        // The null check is repeated inside the lock so that two threads racing past the outer
        // check still create only one instance.
        if (mRongCloudInstance == null) {
            synchronized (SealAppContext.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new SealAppContext(context);
                }
            }
        }
    }
}
