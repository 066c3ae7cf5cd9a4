/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.parser.DanmakuFactory); the
 * library is not served here. Makes a danmaku of a known type, null for any other type.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        // Other types, such as fix-bottom, give null here, while the library makes them.
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) {
            return null;
        }
        return new BaseDanmaku(type);
    }
}
