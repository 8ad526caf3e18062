/*
 * Tracks whether the soft keyboard seems to be showing by watching for large changes in this
 * view's own height in onSizeChanged. Callers read the result through isShowingSoftInput, which
 * starts out false.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.hushuo.util.ScreenUtil;

/**
 * Detects the appearance and disappearance of soft input window.
 */
public class SoftInputDetecterView extends View {
    private boolean mShowingSoftInput = false;

    public SoftInputDetecterView(Context context) {
        super(context);
    }

    public SoftInputDetecterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputDetecterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SoftInputDetecterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // In the layout editor ScreenUtil is not consulted and the superclass call is skipped.
        if(isInEditMode()){
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        // On a 1920 px screen the threshold is 384. A change from 1800 to 1000 sets true, 1000
        // back to 1800 sets false, and a 200 px change leaves the flag as it was.
        int threshold = ScreenUtil.getScreenHeight() / 5;
        if (Math.abs(oldh - h) > threshold) { // keyboard is showing or hiding
            // A drop to height 0 does not count as the keyboard showing.
            mShowingSoftInput = h > 0 && oldh > h; // height shrinks when the soft input shows
        }
    }

    public boolean isShowingSoftInput() {
        return mShowingSoftInput;
    }
}
