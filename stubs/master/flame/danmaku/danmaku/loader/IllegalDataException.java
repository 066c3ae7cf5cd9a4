/*
 * Plain stand-in for DanmakuFlameMaster
 * (master.flame.danmaku.danmaku.loader.IllegalDataException); the library is not served here.
 * Thrown by a loader that cannot read its input.
 */
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {

    public IllegalDataException(String message) {
        super(message);
    }
}
