/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.Danmakus); the
 * library is not served here. The danmaku a parser gives: a list in the order they were added.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.ArrayList;
import java.util.List;

public class Danmakus {
    public final List<BaseDanmaku> items = new ArrayList<>();

    /**
     * The library's Danmakus keeps its items sorted by time instead.
     */
    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    public int size() {
        return items.size();
    }
}
