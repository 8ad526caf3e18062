/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku.danmaku.model.android,
 * library not served here): the settings a DanmakuView plays with (which types show, how many
 * lines, overlap prevention, scroll speed, the cache stuffer that measures and draws) and the
 * factory that makes danmakus.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private final Map<Integer, Integer> mMaximumLines = new HashMap<>();
    private final Map<Integer, Boolean> mPreventOverlapping = new HashMap<>();
    private final Set<Integer> mHiddenTypes = new HashSet<>();
    /** A larger factor makes danmakus stay longer, so they move slower. */
    private float mScrollSpeedFactor = 1f;
    private boolean mDuplicateMergingEnabled;
    private BaseCacheStuffer mCacheStuffer = new SimpleTextCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Most lines each type may use, by type (a type not in the map uses the view's height).
     */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        mMaximumLines.clear();
        if (maxLinesPair != null) {
            mMaximumLines.putAll(maxLinesPair);
        }
        return this;
    }

    /**
     * Types whose danmakus must not overlap on a line: one that has no room waits for a free line.
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPairs) {
        mPreventOverlapping.clear();
        if (preventPairs != null) {
            mPreventOverlapping.putAll(preventPairs);
        }
        return this;
    }

    public DanmakuContext setFTDanmakuVisibility(boolean visible) {
        return setVisibility(BaseDanmaku.TYPE_FIX_TOP, visible);
    }

    public DanmakuContext setFBDanmakuVisibility(boolean visible) {
        return setVisibility(BaseDanmaku.TYPE_FIX_BOTTOM, visible);
    }

    public DanmakuContext setL2RDanmakuVisibility(boolean visible) {
        return setVisibility(BaseDanmaku.TYPE_SCROLL_LR, visible);
    }

    public DanmakuContext setR2LDanmakuVisibility(boolean visible) {
        return setVisibility(BaseDanmaku.TYPE_SCROLL_RL, visible);
    }

    public DanmakuContext setSpecialDanmakuVisibility(boolean visible) {
        return setVisibility(BaseDanmaku.TYPE_SPECIAL, visible);
    }

    private DanmakuContext setVisibility(int type, boolean visible) {
        if (visible) {
            mHiddenTypes.remove(type);
        } else {
            mHiddenTypes.add(type);
        }
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float p) {
        mScrollSpeedFactor = p;
        return this;
    }

    /**
     * Kept only: danmakus are never merged here.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        mDuplicateMergingEnabled = enable;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheStufferAdapter) {
        mCacheStuffer = cacheStuffer;
        mCacheStuffer.setProxy(cacheStufferAdapter);
        return this;
    }

    // Read by the stand-in DanmakuView.

    public BaseCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    public float getScrollSpeedFactor() {
        return mScrollSpeedFactor;
    }

    public boolean isVisible(int type) {
        return !mHiddenTypes.contains(type);
    }

    /**
     * @return the line limit of the type, or 0 for none
     */
    public int getMaximumLines(int type) {
        Integer lines = mMaximumLines.get(type);
        return lines != null ? lines : 0;
    }

    public boolean isPreventOverlapping(int type) {
        return Boolean.TRUE.equals(mPreventOverlapping.get(type));
    }
}
