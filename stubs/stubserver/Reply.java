package stubserver;

/**
 * Part of the local stand-in for the app's backend: one answer in the backend's envelope
 * {"msgCode":"0","msg":"…","data":…}; msgCode "0" is success.
 */
public class Reply {

    final String msgCode;
    final String msg;
    final Object data;

    private Reply(String msgCode, String msg, Object data) {
        this.msgCode = msgCode;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply("0", "成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply("0", msg, data);
    }

    /** A failed rule: msgCode "1" and a message the app shows. */
    public static Reply fail(String msg) {
        return new Reply("1", msg, null);
    }

    public static Reply fail(String msgCode, String msg) {
        return new Reply(msgCode, msg, null);
    }
}
