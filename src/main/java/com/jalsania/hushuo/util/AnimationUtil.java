package com.jalsania.hushuo.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Small view animations: a rotation, and a vertical spread / pack-up anchored at the view's top.
 */
public class AnimationUtil {

    /**
     * Rotates the view from one angle to another, in degrees.
     */
    public static void playRotateAnimation(@NonNull View view, float fromDegrees, float toDegrees, long duration,
                                           @Nullable Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Unfolds the view downwards from its top edge.
     */
    public static void playVerticalSpreadAnimation(@NonNull View view, long duration, @Nullable Animator.AnimatorListener listener) {
        playVerticalScaleAnimation(view, 0f, 1f, duration, listener);
    }

    /**
     * Folds the view up towards its top edge.
     */
    public static void playVerticalPackupAnimation(@NonNull View view, long duration, @Nullable Animator.AnimatorListener listener) {
        playVerticalScaleAnimation(view, 1f, 0f, duration, listener);
    }

    private static void playVerticalScaleAnimation(@NonNull View view, float from, float to, long duration,
                                                   @Nullable Animator.AnimatorListener listener) {
        view.setPivotY(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
