/*
 * Plain stand-in for DanmakuFlameMaster
 * (master.flame.danmaku.danmaku.model.android.DanmakuContext); the library is not served here.
 * The settings DanmakuView draws with (style, text scale, scroll speed, line limits) and the
 * factory that makes danmaku. Duplicate merging and overlap prevention are taken but have no
 * effect: the stand-in view never merges, and it gives each danmaku on screen its own line.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private int danmakuStyle;
    private float scaleTextSize = 1.0f;
    private float scrollSpeedFactor = 1.0f;
    private Map<Integer, Integer> maximumLines;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * The values are ignored here, and DanmakuView always strokes 3 px wide; the library takes the
     * stroke width from them.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines = maxLinesPair;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        return this;
    }

    public int getDanmakuStyle() {
        return danmakuStyle;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public Map<Integer, Integer> getMaximumLines() {
        return maximumLines;
    }
}
