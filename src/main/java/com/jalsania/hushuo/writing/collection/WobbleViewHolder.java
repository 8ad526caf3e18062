/*
 * Gives story rows a shared wobble mode: a flag set from outside and an animator that rocks the
 * row while the flag is on. Subclasses call processWobble from bind after the flag is set.
 */
package com.jalsania.hushuo.writing.collection;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public abstract class WobbleViewHolder extends AbstractDraggableItemViewHolder {
    public WobbleViewHolder(View itemView) {
        super(itemView);
    }

    private boolean mNeedWobble;
    private ObjectAnimator mObjectAnimator;

    public boolean isNeedWobble() {
        return mNeedWobble;
    }

    public void setNeedWobble(boolean needWobble) {
        mNeedWobble = needWobble;
    }

    protected void processWobble(int position) {
        // Holders are recycled, so any earlier animation is cancelled first; its cancel callback
        // straightens the view.
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator = null;
        }

        if (isNeedWobble()) {
            // Rocks between 2 and -2 degrees in 100 ms legs, reversing without end until
            // cancelled.
            mObjectAnimator = ObjectAnimator.ofFloat(itemView, "rotation", 2, -2).setDuration(100);
            mObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mObjectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // Staggers rows so they do not move in step: with a 200 ms short animation time,
            // position 25 waits 250 % 200 = 50 ms.
            mObjectAnimator.setStartDelay(position * 10 % itemView.getResources().getInteger(android.R.integer.config_shortAnimTime));
            mObjectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    itemView.setRotation(0);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mObjectAnimator.start();
        }

    }
}
