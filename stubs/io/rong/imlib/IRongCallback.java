/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.imlib.IRongCallback); the SDK is not served here.
 * The send callback of RongIMClient.sendMessage / RongIM.sendMessage.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
