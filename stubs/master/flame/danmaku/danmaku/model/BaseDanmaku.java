/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.BaseDanmaku); the
 * library is not served here. One danmaku: its text and look, and the time (on the danmaku clock,
 * in ms) at which it enters. Two kinds: scrolling right to left, and fixed at the top.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    /**
     * The library defines more types, such as fix-bottom and left-to-right scrolling.
     */
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public byte priority;
    public boolean isLive;
    public int padding;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
