/*
 * Applies AdaptationUtils defaults before the base onCreate inflates any layout.
 */
package com.valsato.handball.base;

import android.os.Bundle;

import handball.huayu.com.coorlib.utils.AdaptationUtils;

public abstract class BaseAdaptationActivity extends BaseEmptyActivity {
    @Override
    public void onCreate(Bundle saveInstanceState) {
        AdaptationUtils.setDefault(this);
        super.onCreate(saveInstanceState);
    }
}
