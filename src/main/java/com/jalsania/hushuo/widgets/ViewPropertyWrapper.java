package com.jalsania.hushuo.widgets;

import android.view.View;
import android.view.ViewGroup;

/**
 * Exposes a view's layout height as a "height" property, so an ObjectAnimator can animate it.
 */
public class ViewPropertyWrapper {

    private final View mTarget;

    public ViewPropertyWrapper(View target) {
        mTarget = target;
    }

    public int getHeight() {
        return mTarget.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mTarget.getLayoutParams();
        layoutParams.height = height;
        mTarget.requestLayout();
    }
}
