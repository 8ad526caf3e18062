/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget, library not served
 * here), in small form: a View that keeps a list of danmakus and, while playing, advances its timer
 * on every frame (about 60 a second, on the main thread), puts each danmaku whose time has come on a
 * free line (within the context's line limit, waiting for room when overlapping is prevented), moves
 * right-to-left danmakus across its width and draws them through the context's cache stuffer.
 * prepare() reports prepared on the next pass of the main loop; stop() ends playing and forgets the
 * danmakus, after which the view must be prepared again.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.R2LDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private static final long FRAME_INTERVAL = 16;

    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    /** Every danmaku added and not yet gone: waiting ones and those on screen. */
    private final Danmakus mDanmakus = new Danmakus();
    /** Those on screen, each with its line in mLines. */
    private final List<BaseDanmaku> mVisible = new ArrayList<>();
    private final List<Integer> mVisibleLines = new ArrayList<>();
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mShown = true;
    private boolean mDrawingCacheEnabled;
    /** Set when something was shown, cleared when drawingFinished is reported. */
    private boolean mHasShown;
    private long mLastFrameUptime;
    private float mLineHeight;

    private final Runnable mPrepareTask = new Runnable() {
        @Override
        public void run() {
            mPrepared = true;
            if (mCallback != null) {
                mCallback.prepared();
            }
        }
    };

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mTimer.update(mTimer.currMillisecond + (now - mLastFrameUptime));
            mLastFrameUptime = now;
            if (mCallback != null) {
                mCallback.updateTimer(mTimer);
            }
            updateScreen();
            invalidate();
            if (mPlaying) {
                mHandler.postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /**
     * Kept only: danmakus are drawn directly here, without a bitmap cache.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        mDrawingCacheEnabled = enable;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mContext = config;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku danmaku : parsed.getCollection()) {
                mDanmakus.addItem(danmaku);
            }
        }
        mHandler.removeCallbacks(mPrepareTask);
        mHandler.post(mPrepareTask);
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /**
     * Plays from time 0.
     */
    public void start() {
        if (!mPrepared) {
            return;
        }
        mTimer.update(0);
        mPlaying = false;
        resume();
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mFrame);
    }

    public void resume() {
        if (mPrepared && !mPlaying) {
            mPlaying = true;
            mLastFrameUptime = SystemClock.uptimeMillis();
            mHandler.removeCallbacks(mFrame);
            mHandler.post(mFrame);
        }
    }

    /**
     * Moves the play position; the danmakus on screen are placed again from there.
     */
    public void seekTo(Long ms) {
        mTimer.update(ms);
        updateScreen();
        invalidate();
    }

    /**
     * Draws the danmakus again after hide(); playing goes on either way.
     */
    public void show() {
        mShown = true;
        invalidate();
    }

    public void hide() {
        mShown = false;
        invalidate();
    }

    public void stop() {
        pause();
        mHandler.removeCallbacks(mPrepareTask);
        mPrepared = false;
        removeAllDanmakus(true);
        mTimer.update(0);
    }

    public void release() {
        stop();
        mCallback = null;
    }

    /**
     * Takes the danmakus now on screen off it.
     */
    public void clear() {
        for (BaseDanmaku danmaku : new ArrayList<>(mVisible)) {
            remove(danmaku);
        }
        invalidate();
    }

    /**
     * Forgets every danmaku; with {@code isClearDanmakusOnScreen} false those on screen finish
     * their way across.
     */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        for (BaseDanmaku danmaku : mDanmakus.getCollection()) {
            if (isClearDanmakusOnScreen || !mVisible.contains(danmaku)) {
                remove(danmaku);
            }
        }
        invalidate();
    }

    public long getCurrentTime() {
        return mTimer.currMillisecond;
    }

    public void addDanmaku(BaseDanmaku item) {
        mDanmakus.addItem(item);
    }

    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        if (remeasure) {
            item.paintWidth = -1;
            item.paintHeight = -1;
            item.requestFlags |= BaseDanmaku.FLAG_REQUEST_REMEASURE;
        }
        item.requestFlags |= BaseDanmaku.FLAG_REQUEST_INVALIDATE;
        invalidate();
    }

    /**
     * The danmakus on screen now, in order of time.
     */
    public IDanmakus getCurrentVisibleDanmakus() {
        Danmakus visible = new Danmakus();
        for (BaseDanmaku danmaku : mVisible) {
            visible.addItem(danmaku);
        }
        return visible;
    }

    private void remove(BaseDanmaku danmaku) {
        int index = mVisible.indexOf(danmaku);
        if (index >= 0) {
            mVisible.remove(index);
            mVisibleLines.remove(index);
        }
        mDanmakus.removeItem(danmaku);
        if (mContext != null) {
            mContext.getCacheStuffer().releaseResource(danmaku);
        }
    }

    private void measureIfNeeded(BaseDanmaku danmaku) {
        if (!danmaku.isMeasured()) {
            BaseCacheStuffer stuffer = mContext.getCacheStuffer();
            if (danmaku.paintWidth < 0 && danmaku.obj == null) {
                stuffer.prepare(danmaku, false);
            }
            stuffer.measure(danmaku, mPaint, false);
            danmaku.requestFlags &= ~BaseDanmaku.FLAG_REQUEST_REMEASURE;
            mLineHeight = Math.max(mLineHeight, danmaku.paintHeight);
        }
    }

    /**
     * Drops the danmakus whose time is over, shows those whose time has come and places all on
     * screen for the current time.
     */
    private void updateScreen() {
        if (mContext == null) {
            return;
        }
        long now = mTimer.currMillisecond;
        int width = getWidth();
        List<BaseDanmaku> shown = new ArrayList<>();
        for (BaseDanmaku danmaku : mDanmakus.getCollection()) {
            if (danmaku.isTimeOut(now)) {
                remove(danmaku);
            } else if (!mVisible.contains(danmaku) && danmaku.getTime() <= now
                    && mContext.isVisible(danmaku.getType())) {
                measureIfNeeded(danmaku);
                int line = findLine(danmaku, now, width);
                if (line >= 0) {
                    mVisible.add(danmaku);
                    mVisibleLines.add(line);
                    shown.add(danmaku);
                } else {
                    // No room: it waits, entering when a line frees.
                    danmaku.setTime(now);
                }
            }
        }
        for (int i = 0; i < mVisible.size(); i++) {
            mVisible.get(i).layout(width, now, mVisibleLines.get(i) * mLineHeight);
        }
        if (!shown.isEmpty()) {
            mHasShown = true;
        }
        for (BaseDanmaku danmaku : shown) {
            if (mCallback != null) {
                mCallback.danmakuShown(danmaku);
            }
        }
        if (mHasShown && mDanmakus.isEmpty()) {
            mHasShown = false;
            if (mCallback != null) {
                mCallback.drawingFinished();
            }
        }
    }

    /**
     * The first line the danmaku can enter now, or -1. With overlapping prevented, a line is free
     * when the last danmaku on it has fully entered and stays ahead of the new one until it leaves.
     */
    private int findLine(BaseDanmaku danmaku, long now, int width) {
        int maxLines = mContext.getMaximumLines(danmaku.getType());
        if (maxLines <= 0) {
            maxLines = mLineHeight > 0 ? Math.max(1, (int) (getHeight() / mLineHeight)) : 1;
        }
        boolean preventOverlapping = mContext.isPreventOverlapping(danmaku.getType());
        for (int line = 0; line < maxLines; line++) {
            BaseDanmaku last = null;
            for (int i = 0; i < mVisible.size(); i++) {
                if (mVisibleLines.get(i) == line) {
                    last = mVisible.get(i);
                }
            }
            if (last == null || !preventOverlapping || !overlaps(last, danmaku, now, width)) {
                return line;
            }
        }
        return -1;
    }

    private static boolean overlaps(BaseDanmaku ahead, BaseDanmaku entering, long now, int width) {
        if (!(ahead instanceof R2LDanmaku) || !(entering instanceof R2LDanmaku)) {
            return true;
        }
        R2LDanmaku first = (R2LDanmaku) ahead;
        R2LDanmaku second = (R2LDanmaku) entering;
        long end = Math.min(first.getTime() + first.getDuration(), second.getTime() + second.getDuration());
        // Both move at even speeds, so the gap between them is smallest either now or at the end.
        return gap(first, second, now, width) < 0 || gap(first, second, end, width) < 0;
    }

    private static float gap(R2LDanmaku first, R2LDanmaku second, long time, int width) {
        return second.leftAt(width, time) - (first.leftAt(width, time) + first.paintWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShown || mContext == null) {
            return;
        }
        BaseCacheStuffer stuffer = mContext.getCacheStuffer();
        for (BaseDanmaku danmaku : mVisible) {
            measureIfNeeded(danmaku);
            stuffer.drawDanmaku(danmaku, canvas, danmaku.getLeft(), danmaku.getTop(), mPaint);
            danmaku.requestFlags &= ~BaseDanmaku.FLAG_REQUEST_INVALIDATE;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            mLastFrameUptime = SystemClock.uptimeMillis();
            mHandler.removeCallbacks(mFrame);
            mHandler.post(mFrame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }
}
