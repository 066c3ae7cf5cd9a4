/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.IDisplayer); the
 * library is not served here. Only the style constant the app sets: text drawn with an outline.
 */
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_STROKEN = 2;
}
