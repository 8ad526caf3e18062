/*
 * Turns touches on the list into a single click or long-click callback, and can block touch
 * handling entirely. The touch and scroll-state methods share a tap flag, a long-press flag and a
 * timestamp: a down event arms both flags and schedules a delayed check, while a second finger, a
 * drag or the release disarms them.
 */
package com.jalsania.hushuo.story.rv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClickableRecyclerView extends RecyclerView {

    /**
     * An up event counts as a click only while this is true; a drag, a second finger or a long
     * click clears it until the next down.
     */
    private boolean mConsumeClick;
    private boolean mConsumeLongClick;
    private boolean mScrollable = true;
    /**
     * Time of the last flag change; the delayed long-press check compares against it.
     */
    private long mTS;
    private ClickableRecyclerView.OnClickListener mOnClickListener;


    public ClickableRecyclerView(Context context) {
        super(context);
    }

    public ClickableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollable(boolean scrollable) {
        this.mScrollable = scrollable;
    }

    public void setOnClickListener(ClickableRecyclerView.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mConsumeClick = true;
            mConsumeLongClick = false;
            mTS = System.currentTimeMillis();
        } else if (MotionEvent.ACTION_UP == ev.getAction()
                || MotionEvent.ACTION_CANCEL == ev.getAction()) {
            mConsumeLongClick = false;
            mTS = System.currentTimeMillis();
        }
        // With scrolling off, the superclass is never called and false is returned, so no child,
        // scroll or click handling sees the event.
        return mScrollable && super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
            mConsumeClick = false;
            mConsumeLongClick = false;
            mTS = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A second finger cancels both the tap and the long press.
        if (MotionEvent.ACTION_POINTER_DOWN == (e.getAction() & MotionEvent.ACTION_MASK)) {
            mConsumeClick = false;
            mConsumeLongClick = false;
            mTS = System.currentTimeMillis();
        } else if (mConsumeClick && MotionEvent.ACTION_UP == e.getAction()) {
            mConsumeLongClick = false;
            mTS = System.currentTimeMillis();
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        } else if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mConsumeLongClick = true;
            mTS = System.currentTimeMillis();
            // A down at 0 ms is checked at 600 ms: still pressed and 600 - 0 > 500, so it is a
            // long click. If an up came at 300 ms, the flag is already false. If a new down came
            // at 550 ms, 600 - 550 = 50 fails, and only the newer check decides.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mConsumeLongClick && System.currentTimeMillis() - mTS > 500) {
                        mConsumeClick = false;
                        if (mOnClickListener != null) {
                            mOnClickListener.onLongClick();
                        }
                    }
                }
            }, 600);
        }
        return super.onTouchEvent(e);
    }

    public interface OnClickListener {
        void onClick();

        void onLongClick();
    }
}
