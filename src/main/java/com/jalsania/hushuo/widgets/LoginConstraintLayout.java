/*
 * Lets a listener hear every touch-down on this layout before the down is dispatched to children.
 * The event is still passed on unchanged, so the listener cannot block it.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LoginConstraintLayout extends ConstraintLayout {

    private OnDispatchTouchListener mOnDispatchTouchListener;

    public void setOnDispatchTouchListener(OnDispatchTouchListener onDispatchTouchListener) {
        mOnDispatchTouchListener = onDispatchTouchListener;
    }

    public LoginConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer-index bits; only the first finger's ACTION_DOWN triggers the
        // listener, not later fingers.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && mOnDispatchTouchListener != null) {
            mOnDispatchTouchListener.onTouchDown();
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDispatchTouchListener {
        void onTouchDown();
    }
}
