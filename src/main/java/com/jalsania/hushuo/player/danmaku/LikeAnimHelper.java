/*
 * Shows a "like" animation on a full-size LikeAnimView that is added hidden to the given
 * container. anim() runs a 1.5 s linear animation that moves the anchor left at the given speed,
 * alongside an endlessly reversing 150 ms rotation between 0 and -30. When the main animation ends
 * or is cancelled, the view is hidden and the rotation stops. cancelAnim() cancels both.
 */
package com.jalsania.hushuo.player.danmaku;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.widgets.LikeAnimView;

public class LikeAnimHelper {
    private LikeAnimView mLikeAnimView;
    private ValueAnimator mAnimator, mRotationAnimator;

    public LikeAnimHelper(ViewGroup container) {
        LikeAnimView likeAnimView = new LikeAnimView(container.getContext());
        container.addView(likeAnimView);
        // After addView, the view has layout params generated by the container, so this is not
        // null and can be resized to fill the parent.
        ViewGroup.LayoutParams layoutParams = likeAnimView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        likeAnimView.setLayoutParams(layoutParams);
        likeAnimView.setVisibility(View.GONE);
        mLikeAnimView = likeAnimView;
    }

    /**
     * speed is in pixels per millisecond of the 1500 ms run. The caller's Point is moved in place
     * on each frame.
     */
    public void anim(final Point anchor, final float speed) {
        mAnimator = ValueAnimator.ofFloat(0, 1.0f);
        final int startX = anchor.x;
        // A null interpolator makes the animated fraction linear in time.
        mAnimator.setInterpolator(null);
        mAnimator.setDuration(1500);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLikeAnimView.setVisibility(View.VISIBLE);
                // The x offset is speed × fraction × 1500. For example, with speed 0.2 at fraction
                // 0.5, x = startX − 150; at the end, x = startX − 300.
                anchor.set((int) (startX - speed * animation.getAnimatedFraction() * 1500), anchor.y);
                mLikeAnimView.updateAnim(anchor);
            }
        });

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLikeAnimView.setVisibility(View.GONE);
                mRotationAnimator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mLikeAnimView.setVisibility(View.GONE);
                mRotationAnimator.cancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.start();

        mRotationAnimator = ValueAnimator.ofFloat(0, -30);
        mRotationAnimator.setInterpolator(null);
        mRotationAnimator.setDuration(150);
        mRotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLikeAnimView.setAnimRotation((float) animation.getAnimatedValue());
            }
        });
        mRotationAnimator.start();
    }

    /**
     * Does nothing if anim() has never run.
     */
    public void cancelAnim() {
        if(mAnimator != null) {
            mAnimator.cancel();
            mRotationAnimator.cancel();
        }
    }
}
