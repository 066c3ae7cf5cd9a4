/*
 * Plain stand-in for RongCloud IM 2.x (io.rong.imlib.model.Conversation); the SDK is not served
 * here. Only the conversation types the app names; getName() is the lowercase form that
 * StartChat passes on and that a conversation URI ends with (e.g. ".../conversation/chatroom").
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE(1, "private"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        /**
         * The SDK's enum has more types, such as DISCUSSION with value 2.
         */
        CUSTOMER_SERVICE(5, "customer_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
