package stubserver;

/**
 * Part of the local stand-in for the app's backend: thrown anywhere in a route to answer a
 * failed rule (msgCode "1" unless given) with a readable msg.
 */
public class Fail extends RuntimeException {

    final String code;

    public Fail(String msg) {
        this("1", msg);
    }

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
