/*
 * Extends the danmaku view so a touch helper sees each touch event first, before the library's own
 * handling. It also holds an optional click listener and, whenever an item is invalidated, sets
 * the item's redraw and remeasure fields before the library processes it.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalsania.hushuo.player.danmaku.DanmakuTouchHelper;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

public class CustomDanmakuView extends DanmakuView {

    private DanmakuTouchHelper mTouchHelper;
    private DanmakuClickListener mDanmakuClickListener;

    public CustomDanmakuView(Context context) {
        super(context);
        // Each constructor creates the helper from this view; all three do the same set-up.
        mTouchHelper = DanmakuTouchHelper.instance(this);
    }

    public CustomDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchHelper = DanmakuTouchHelper.instance(this);
    }

    public CustomDanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchHelper = DanmakuTouchHelper.instance(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper gets the event first; the base view sees it only if the helper did not
        // consume it.
        boolean isEventConsumed = mTouchHelper.onTouchEvent(event);
        if (!isEventConsumed) {
            isEventConsumed = super.onTouchEvent(event);
        }
        return isEventConsumed;
    }

    public void setDanmakuClickListener(DanmakuClickListener listener) {
        // Only stored here and returned by the getter; this class never calls it.
        mDanmakuClickListener = listener;
    }

    public DanmakuClickListener getDanmakuClickListener() {
        return mDanmakuClickListener;
    }

    @Override
    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        // request invalidate
        item.requestFlags |= 2;
        if (remeasure) {
            // With remeasure, the cached paint size is reset and measureResetFlag is bumped
            // alongside the remeasure bit; super runs last so it sees these updated fields.
            item.paintWidth = -1;
            item.paintHeight = -1;
            // request remeasure
            item.requestFlags |= 1;
            item.measureResetFlag++;
        }
        super.invalidateDanmaku(item, remeasure);
    }

    public interface DanmakuClickListener {
        boolean onDanmakuClick(BaseDanmaku baseDanmaku, RectF rectf, MotionEvent motionEvent);
    }

}
