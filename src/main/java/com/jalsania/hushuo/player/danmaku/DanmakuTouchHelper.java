package com.jalsania.hushuo.player.danmaku;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.jalsania.hushuo.widgets.CustomDanmakuView;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Turns touches on a danmaku view into danmaku clicks: a tap that goes down and up on the same
 * danmaku is passed, with the danmaku's bounds, to the view's DanmakuClickListener. Touches that
 * hit no danmaku are left to the view.
 */
public class DanmakuTouchHelper {

    private final DanmakuView mDanmakuView;
    private final RectF mDanmakuBounds = new RectF();
    private BaseDanmaku mDownDanmaku;

    private DanmakuTouchHelper(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    public static DanmakuTouchHelper instance(DanmakuView danmakuView) {
        return new DanmakuTouchHelper(danmakuView);
    }

    public boolean onTouchEvent(MotionEvent event) {
        CustomDanmakuView.DanmakuClickListener listener = getListener();
        if (listener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownDanmaku = findDanmaku(event.getX(), event.getY());
                // Claims the gesture only when it starts on a danmaku, so the up event comes here.
                return mDownDanmaku != null;
            case MotionEvent.ACTION_UP: {
                BaseDanmaku down = mDownDanmaku;
                mDownDanmaku = null;
                BaseDanmaku up = findDanmaku(event.getX(), event.getY());
                if (up != null && up == down) {
                    mDanmakuBounds.set(up.getLeft(), up.getTop(), up.getRight(), up.getBottom());
                    return listener.onDanmakuClick(up, new RectF(mDanmakuBounds), event);
                }
                return down != null;
            }
            case MotionEvent.ACTION_CANCEL:
                mDownDanmaku = null;
                return false;
            default:
                return mDownDanmaku != null;
        }
    }

    private CustomDanmakuView.DanmakuClickListener getListener() {
        if (mDanmakuView instanceof CustomDanmakuView) {
            return ((CustomDanmakuView) mDanmakuView).getDanmakuClickListener();
        }
        return null;
    }

    /**
     * The last drawn (topmost) visible danmaku whose bounds contain the point, or null.
     */
    private BaseDanmaku findDanmaku(float x, float y) {
        BaseDanmaku found = null;
        for (BaseDanmaku danmaku : mDanmakuView.getCurrentVisibleDanmakus().getCollection()) {
            if (danmaku.getLeft() <= x && x <= danmaku.getRight()
                    && danmaku.getTop() <= y && y <= danmaku.getBottom()) {
                found = danmaku;
            }
        }
        return found;
    }
}
