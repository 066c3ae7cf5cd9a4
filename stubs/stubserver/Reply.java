package stubserver;

/**
 * Part of the local stand-in for the app's backend: one answer in the backend's envelope
 * {"msgCode":"0","msg":"…","data":…}; msgCode "0" is success.
 */
public class Reply {

    final String msgCode;
    final String msg;
    final Object data;
    /** Not 0: the HTTP status of an answer that is data itself, without the envelope. */
    final int status;

    private Reply(String msgCode, String msg, Object data) {
        this(msgCode, msg, data, 0);
    }

    private Reply(String msgCode, String msg, Object data, int status) {
        this.msgCode = msgCode;
        this.msg = msg;
        this.data = data;
        this.status = status;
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

    /** An answer of another service than the app's API: this body as JSON with this status. */
    public static Reply raw(int status, Object body) {
        return new Reply(null, null, body, status);
    }
}
