/*
 * Conversation list adapter that completes partial avatar addresses before each row is drawn. It
 * reaches the private portrait field of each UIConversation by reflection, and when the stored Uri
 * lacks "http" it replaces it with the address StringUtils.formatImageUrl builds. Only then does
 * ConversationListAdapter bind the row.
 */
package com.valsato.android.module_im.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import handball.huayu.com.coorlib.utils.StringUtils;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.lang.reflect.Field;

public class ConversationListAdapterEx extends ConversationListAdapter {
    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        if (data != null) {
            Class clz = data.getClass();
            Field field = null;
            try {
                //取得头像属性portrait
                field = clz.getDeclaredField("portrait");
                //修改访问权限
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            try {
                //头像地址不是完整地址时,补全后写回
                Uri mPortraitUri = (Uri) field.get(data);
                if (mPortraitUri != null && mPortraitUri.toString() != null) {
                    if (!mPortraitUri.toString().contains("http")) {
                        // The new Uri is written into the conversation object itself, so this runs
                        // before super.bindView draws the row.
                        field.set(data, Uri.parse(StringUtils.formatImageUrl(mPortraitUri.toString())));
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        super.bindView(v, position, data);
    }
}
