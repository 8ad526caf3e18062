/*
 * Plays the blood effect: the background fades in over 500 ms, then a one-shot frame animation
 * shows, and the listener's end callback fires once both have had time to finish. The sound comes
 * from the asset path returned by url(), which the base class loads when start runs.
 */
package com.jalsania.hushuo.story.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.databinding.LayoutAnimBloodBinding;
import com.jalsania.hushuo.widgets.SimpleAnimatorListener;

public class AnimBlood extends AnimHelper {
    private LayoutAnimBloodBinding mBinding;

    public AnimBlood(@NonNull Context context) {
        super(context);
    }

    public AnimBlood(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimBlood(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        mBinding = LayoutAnimBloodBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected boolean hasSound() {
        return true;
    }

    @Override
    protected String url() {
        return "sounds/anim_blood.mp3";
    }

    @Override
    protected void startAnim(final SimpleAnimatorListener listener) {
        mBinding.background.setAlpha(0);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setRepeatCount(0);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mBinding.background.setAlpha(value);
            }
        });
        animator.start();

        // The drawable must be an animation list for the cast below. It stays hidden until the
        // background fade-in has run its 500 ms.
        mBinding.blood.setImageResource(R.drawable.anim_blood);
        mBinding.blood.setVisibility(GONE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) mBinding.blood.getDrawable();
        // One-shot makes it stop on its last frame instead of looping.
        animationDrawable.setOneShot(true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.blood.setVisibility(VISIBLE);
                animationDrawable.start();
            }
        }, 500);

        // Starts at the 500 ms delay and adds each frame's duration. For example, three 100 ms
        // frames give 800 ms, which is when the last frame has just finished.
        int duration = 500;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            int d = animationDrawable.getDuration(i);
            duration += d;
        }

        // 动画结束
        Handler handler = new Handler();
        // The end is signalled by a timer rather than by an animator, so onAnimationEnd receives
        // null and callers must not rely on that argument.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }
        }, duration);
    }
}
