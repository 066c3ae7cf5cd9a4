/*
 * Message list adapter that reads the attached UserInfo of each message's content and writes debug
 * log entries, then leaves all row rendering to MessageListAdapter.
 */
package com.valsato.android.module_im.ui.adapter;

import android.content.Context;
import android.view.View;

import handball.huayu.com.coorlib.utils.LogUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.UserInfo;

public class MessageExAdapter extends MessageListAdapter {
    public MessageExAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        if (data != null) {
            // Expects every non-null UIMessage to carry content.
            UserInfo userInfo = data.getContent().getUserInfo();
            if (userInfo != null) {
                userInfo.getPortraitUri();
            }

            LogUtils.d("7654321");
        }
        LogUtils.d("1234567");
        // Reached for every row, including a null item, which is handed on unchanged.
        super.bindView(v, position, data);
    }
}
