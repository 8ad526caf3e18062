/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku.danmaku.model.android,
 * library not served here): makes danmakus whose duration follows the context's scroll speed
 * factor. Only right-to-left scrolling danmakus are made here; other types give null.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class DanmakuFactory {

    /**
     * Time a right-to-left danmaku takes to cross the screen at speed factor 1, in milliseconds.
     */
    public static final long BASE_DURATION = 3800;

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            return new R2LDanmaku((long) (BASE_DURATION * context.getScrollSpeedFactor()));
        }
        return null;
    }
}
