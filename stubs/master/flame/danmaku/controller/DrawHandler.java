/*
 * Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku.controller, library not
 * served here). Only its Callback is used: the drawing loop itself lives in the stand-in
 * DanmakuView.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    /**
     * What a DanmakuView reports while it plays; all calls come on the main thread.
     */
    public interface Callback {
        /** The view finished preparing and can be started. */
        void prepared();

        /** Called on every frame while playing, with the advanced timer. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku appeared on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Everything that was shown has left the screen and nothing more is waiting. */
        void drawingFinished();
    }

    private DrawHandler() {
    }
}
