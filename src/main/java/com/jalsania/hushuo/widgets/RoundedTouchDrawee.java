/*
 * A drawee view whose onTouchEvent returns false for any down or pointer-down event that lands
 * outside a circle. The circle's radius is half the shorter side and its center sits that radius
 * from the top-left corner. All other events go to the superclass unchanged.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Extends SimpleDraweeView, onTouchEvent() ignores down events outside the round circle.
 */
public class RoundedTouchDrawee extends SimpleDraweeView {

    public RoundedTouchDrawee(Context context) {
        super(context);
    }

    public RoundedTouchDrawee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedTouchDrawee(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A rejected down short-circuits, so super.onTouchEvent never sees it and the method
        // returns false.
        return isValidPointer(event) && super.onTouchEvent(event);
    }

    /**
     *
     * @param event
     * @return false if a down event is outside the circle
     */
    private boolean isValidPointer(MotionEvent event){
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // For a 100 x 60 view the radius is 30 and the center (30, 30). A down at (70, 30) is
            // 40 away, so it is rejected.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            float x = Math.abs(event.getX() - radius);
            float y = Math.abs(event.getY() - radius);
            if (Math.sqrt(x * x + y * y) > radius) {
                return false;
            }
        }

        return true;
    }
}
