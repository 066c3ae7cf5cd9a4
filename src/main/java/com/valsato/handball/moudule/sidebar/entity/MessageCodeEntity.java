package com.valsato.handball.moudule.sidebar.entity;

/**
 * The data of the SMS-code requests (sendMessage.do, checkMessage.do). The screens read only the
 * reply's msg and msgCode, so it holds no fields.
 */
public class MessageCodeEntity {
}
