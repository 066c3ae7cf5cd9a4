/*
 * Part of the stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry here
 * serves; a small working replacement written for this project. Not a class of the library: the
 * shared part of TimePickerView and OptionsPickerView. It inflates the caller's layout, hands it
 * to the CustomListener, and shows it over the activity's content on a dimmed backdrop (a tap on
 * the backdrop dismisses it when the builder allowed that).
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

class PickerOverlay {
    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContent;

    PickerOverlay(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, int gravity) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setClickable(true);
        if (outSideCancelable) {
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mContent = LayoutInflater.from(context).inflate(layoutRes, mRoot, false);
        mContent.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        lp.gravity = gravity;
        mRoot.addView(mContent, lp);
        if (customListener != null) {
            customListener.customLayout(mContent);
        }
    }

    View getContent() {
        return mContent;
    }

    /**
     * The wheel of the picker layout with the given library id (e.g. "options1", "year").
     */
    WheelView wheel(String idName) {
        int id = mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
        return (WheelView) mContent.findViewById(id);
    }

    void show() {
        if (mRoot.getParent() == null) {
            ViewGroup decor = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
            decor.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    void dismiss() {
        if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }
}
