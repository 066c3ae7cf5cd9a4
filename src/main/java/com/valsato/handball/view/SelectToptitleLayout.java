/*
 * A plain View subclass with no behavior of its own; its constructors only forward to View, for
 * use from code or XML.
 */
package com.valsato.handball.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class SelectToptitleLayout extends View {



    public SelectToptitleLayout(Context context) {
        super(context);
    }

    public SelectToptitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectToptitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
