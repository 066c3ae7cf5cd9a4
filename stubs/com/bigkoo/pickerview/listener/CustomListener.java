/*
 * Stands in for Android-PickerView 3.x's com.bigkoo.pickerview.listener.CustomListener, which no
 * registry here serves. A small working replacement written for this project: handed the picker's
 * custom layout, once inflated, so the caller can wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
