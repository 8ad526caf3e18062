/*
 * Stand-in for DanmakuFlameMaster's R2LDanmaku (master.flame.danmaku.danmaku.model, library not
 * served here): a danmaku that scrolls from the right edge to the left at an even speed, entering
 * at its time and leaving completely when its duration is over.
 */
package master.flame.danmaku.danmaku.model;

public class R2LDanmaku extends BaseDanmaku {

    public R2LDanmaku(long duration) {
        super(duration);
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }

    @Override
    public void layout(int displayWidth, long currentTime, float y) {
        mLeft = leftAt(displayWidth, currentTime);
        mTop = y;
    }

    /**
     * The left edge at {@code time}: the view width at the start time, minus its own width when the
     * duration is over.
     */
    public float leftAt(int displayWidth, long time) {
        float elapsed = time - getTime();
        return displayWidth - elapsed * (displayWidth + paintWidth) / getDuration();
    }
}
