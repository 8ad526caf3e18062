/*
 * Sliding panel that ignores every touch for 500 ms after it is set to COLLAPSED: dispatch,
 * intercept and onTouchEvent all return true while mDisable is set, and a posted runnable clears
 * the flag. The panel state is also saved and restored as an enum ordinal in the state Bundle.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class NoDoubleClickSlidingUpPanelLayout extends SlidingUpPanelLayout {

    private boolean mDisable = false;

    private Runnable mEnableRunnable = new Runnable() {
        @Override
        public void run() {
            mDisable = false;
        }
    };

    public NoDoubleClickSlidingUpPanelLayout(Context context) {
        super(context);
    }

    public NoDoubleClickSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPanelState(PanelState state) {
        super.setPanelState(state);

        if(state == PanelState.COLLAPSED) {
            mDisable = true;
            // Each collapse posts its own re-enable runnable, and the view's handler runs it after
            // 500 ms.
            postDelayed(mEnableRunnable, 500);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so neither the panel nor its children see it while
        // the panel is disabled.
        return (mDisable ? true : super.dispatchTouchEvent(ev));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (mDisable ? true : super.onTouchEvent(ev));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (mDisable ? true : super.onInterceptTouchEvent(ev));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = (Bundle) super.onSaveInstanceState();
        // The state is stored as the ordinal of PanelState inside the Bundle returned by the
        // parent class.
        bundle.putInt("panelState", getPanelState().ordinal());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            // The ordinal indexes PanelState.values(); restoring COLLAPSED also starts the 500 ms
            // touch block.
            setPanelState(PanelState.values()[bundle.getInt("panelState")]);
        }
    }

}
