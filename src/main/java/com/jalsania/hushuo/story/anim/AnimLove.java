/*
 * Plays a one-shot heart animation on a view inflated from its own layout. A center heart pops in
 * with an overshoot, and a point bursts outward at the moment the overshoot passes full size. When
 * the pop ends, the center heart grows and fades while nine small hearts fade in, drift down and
 * sway sideways. A bottom view fades in and out on its own three-second timeline, and only its
 * final fade-out reports to the listener passed to startAnim. Every view is reached through the
 * binding created in init, so init must run before startAnim.
 */
package com.jalsania.hushuo.story.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.jalsania.hushuo.databinding.LayoutAnimLoveBinding;
import com.jalsania.hushuo.widgets.SimpleAnimatorListener;

public class AnimLove extends AnimHelper {

    /**
     * Binding for the inflated layout; startAnim and its helpers read every animated view from it.
     */
    private LayoutAnimLoveBinding mBinding;

    public AnimLove(@NonNull Context context) {
        super(context);
    }

    public AnimLove(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimLove(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Attaching to this view (true) makes the layout's views children of the animation view,
        // so they are measured and drawn with it.
        mBinding = LayoutAnimLoveBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected boolean hasSound() {
        // Tells the base class that this animation comes with a sound; url supplies its relative
        // path.
        return true;
    }

    @Override
    protected String url() {
        return "sounds/anim_love.mp3";
    }

    @Override
    protected void startAnim(SimpleAnimatorListener simpleAnimatorListener) {
        // The nine small hearts and the point start invisible, so none shows before its own
        // fade-in.
        mBinding.love11.setAlpha(0f);
        mBinding.love12.setAlpha(0f);
        mBinding.love13.setAlpha(0f);

        mBinding.love21.setAlpha(0f);
        mBinding.love22.setAlpha(0f);
        mBinding.love23.setAlpha(0f);

        mBinding.love31.setAlpha(0f);
        mBinding.love32.setAlpha(0f);
        mBinding.love33.setAlpha(0f);

        mBinding.point.setAlpha(0f);

        // Pop-in of the center heart goes from 0 to 1 over 700 ms; OvershootInterpolator(1)
        // carries the value past 1 before it settles back at exactly 1, where the end listener
        // takes over.
        ValueAnimator animatorEnter = ValueAnimator.ofFloat(0f, 1f);
        animatorEnter.setRepeatCount(0);
        animatorEnter.setDuration(700);
        animatorEnter.setInterpolator(new OvershootInterpolator(1));
        animatorEnter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Per-listener flag: the value stays above 1 for several frames during the overshoot,
            // and without the flag explodePoint would start a new burst on each of those frames.
            private boolean onlyOnce = true;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mBinding.center.setScaleX(value);
                mBinding.center.setScaleY(value);
                if (value > 1 && onlyOnce){
                    onlyOnce =false;
                    explodePoint();
                }
            }
        });
        animatorEnter.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Exit of the center heart scales it from 1 to 2 linearly while its alpha goes
                // from 1 to 0, both over the same 400 ms, so it grows as it vanishes.
                int duration = 400;
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 2f);
                animator.setRepeatCount(0);
                animator.setDuration(duration);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mBinding.center.setScaleX(value);
                        mBinding.center.setScaleY(value);
                    }
                });
                animator.start();

                mBinding.center.setAlpha(1f);
                mBinding.center.animate().alpha(0f).setDuration(duration).start();


                // Arguments are fall time, sideways swing, drop distance and delay. For example,
                // love11 waits 200 ms, fades in over 150 ms and then fades out over 3500 ms, while
                // it swings ±15 px and drops 50 px over 3500 ms from this call.
                fallingLove(mBinding.love11,3500,15,50,200);
                fallingLove(mBinding.love12,2500,5,30,100);
                fallingLove(mBinding.love13,1500,15,50,200);

                fallingLove(mBinding.love21,2000,10,50,300);
                fallingLove(mBinding.love22,2500,15,40,200);
                fallingLove(mBinding.love23,2800,5,50,100);

                fallingLove(mBinding.love31,3000,10,55,0);
                fallingLove(mBinding.love32,2400,5,25,250);
                fallingLove(mBinding.love33,2600,25,25,350);
            }
        });
        animatorEnter.start();

        //bottom
        mBinding.bottom.setAlpha(0f);
        // The bottom view fades in over 2500 ms and then out over 500 ms. The caller's listener is
        // attached only to that fade-out, so completion is reported about 3000 ms after startAnim,
        // while love11 keeps fading until about 700 + 200 + 150 + 3500 = 4550 ms.
        mBinding.bottom.animate().alpha(1f).setDuration(2500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.bottom.animate().alpha(0f).setDuration(500).setListener(simpleAnimatorListener).start();
            }
        }).start();
    }

    private void explodePoint() {
        // Burst of the point scales it from 0 to 4 linearly while its alpha falls from 1 to 0,
        // both over 1000 ms, so it expands and disappears together.
        ValueAnimator pointEnter = ValueAnimator.ofFloat(0f, 4f);
        pointEnter.setRepeatCount(0);
        pointEnter.setDuration(1000);
        pointEnter.setInterpolator(new LinearInterpolator());
        pointEnter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mBinding.point.setScaleX(value);
                mBinding.point.setScaleY(value);
            }
        });
        pointEnter.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        pointEnter.start();

        mBinding.point.setAlpha(1f);
        mBinding.point.animate().alpha(0f).setDuration(1000).start();
    }

    /**
     * Animates one small heart: x is the peak sideways offset, y the total drop, duration the fall
     * time and startDelay the wait before fading in. Only the fade-in waits for startDelay; the
     * sideways and downward movement begin at once, while the heart is still at alpha 0.
     */
    private void fallingLove(final View love, final int duration, float x, float y, final int startDelay) {
        // Fade-in takes a fixed 150 ms whatever the duration; its end starts the fade-out.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(0);
        animator.setDuration(150);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                love.setAlpha(value);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fade-out runs over the full duration, so the heart grows fainter through its
                // whole fall; it ends startDelay + 150 ms after the movement does.
                ValueAnimator animatorOut = ValueAnimator.ofFloat(1f, 0f);
                animatorOut.setRepeatCount(0);
                animatorOut.setDuration(duration);
                animatorOut.setInterpolator(new LinearInterpolator());
                animatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        love.setAlpha(value);
                    }
                });
                animatorOut.start();
            }
        });
        // Only the fade-in is delayed, by startDelay ms through this view's message queue.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        }, startDelay);

        // move
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, x);
        animatorX.setRepeatCount(0);
        animatorX.setDuration(duration);
        // CycleInterpolator(3) yields sin(6πt), so the fraction swings between -1 and 1 three
        // times and ends at 0. Applied to the range 0..x, this sways the heart between -x and +x
        // and brings it back to its laid-out x.
        animatorX.setInterpolator(new CycleInterpolator(3));
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // The animated value is applied as a translation from the view's laid-out
                // position, so the travel stays within x or y regardless of frame count.
                love.setTranslationX(value);
            }
        });
        animatorX.start();
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, y);
        animatorY.setRepeatCount(0);
        animatorY.setDuration(duration);
        // Linear drop from 0 to y, over the same duration as the sway.
        animatorY.setInterpolator(new LinearInterpolator());
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                love.setTranslationY(value);
            }
        });
        animatorY.start();
    }

}
