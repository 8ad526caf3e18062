/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model, library not
 * served here): one danmaku (bullet comment) with its text, style, start time, on-screen duration,
 * measured size and current place on screen.
 */
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_SPECIAL = 7;

    /** requestFlags bit: measure again before the next draw. */
    public static final int FLAG_REQUEST_REMEASURE = 1;
    /** requestFlags bit: draw again. */
    public static final int FLAG_REQUEST_INVALIDATE = 2;

    public CharSequence text;
    public int textColor;
    /** Text size in pixels; -1 leaves the view's paint size. */
    public float textSize = -1;
    /** Space between the text and the edge of the danmaku's box, in pixels. */
    public int padding;
    public byte priority;
    /** Measured size including padding; -1 until measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    public Object tag;
    /** Layout kept by the cache stuffer between measuring and drawing. */
    public Object obj;
    public int requestFlags;
    public int measureResetFlag;

    private long mTime;
    private final long mDuration;
    protected float mLeft;
    protected float mTop;

    protected BaseDanmaku(long duration) {
        mDuration = duration;
    }

    public abstract int getType();

    /**
     * Places the danmaku for {@code currentTime} in a view {@code displayWidth} wide, with its top
     * at {@code y}.
     */
    public abstract void layout(int displayWidth, long currentTime, float y);

    public long getTime() {
        return mTime;
    }

    /**
     * Play time, in milliseconds, at which the danmaku enters the screen.
     */
    public void setTime(long time) {
        mTime = time;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * How long the danmaku stays on screen, in milliseconds.
     */
    public long getDuration() {
        return mDuration;
    }

    public boolean isTimeOut(long currentTime) {
        return currentTime - mTime >= mDuration;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0 && (requestFlags & FLAG_REQUEST_REMEASURE) == 0;
    }

    public float getLeft() {
        return mLeft;
    }

    public float getTop() {
        return mTop;
    }

    public float getRight() {
        return mLeft + paintWidth;
    }

    public float getBottom() {
        return mTop + paintHeight;
    }
}
