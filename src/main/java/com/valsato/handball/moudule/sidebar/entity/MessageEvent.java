package com.valsato.handball.moudule.sidebar.entity;

/**
 * An EventBus note between the sign-up screens: PerfectUserInfoActivity posts "关闭绑定页" when the
 * third-party account is registered, and BindingPhoneActivity closes on it.
 */
public class MessageEvent {

    /**
     * Fixed when the note is built; with no setter a posted note cannot change while receivers
     * read it.
     */
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
