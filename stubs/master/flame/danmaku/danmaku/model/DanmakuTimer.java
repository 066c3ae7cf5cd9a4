/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.DanmakuTimer); the
 * library is not served here. The danmaku clock in milliseconds, as DanmakuView last drew it.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long elapsed = curr - currMillisecond;
        currMillisecond = curr;
        return elapsed;
    }
}
