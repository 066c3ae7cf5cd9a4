/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.controller.DrawHandler); the library
 * is not served here. Only its Callback, through which DanmakuView reports that it is prepared,
 * the danmaku clock on each frame and each danmaku as it first shows.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
