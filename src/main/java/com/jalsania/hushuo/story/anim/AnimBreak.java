/*
 * Plays the break effect as a hand-timed sequence. The background fades in, four crash frames are
 * swapped in at fixed offsets taken from DURATIONS, then background and frame fade out together,
 * and the caller's listener receives that final animator's events. Each frame is decoded from
 * resources only when shown, and the previous one is recycled right after the swap, so at most two
 * frame bitmaps are alive at once. All steps are scheduled on the view when startAnim runs, so
 * their order depends only on the summed delays.
 */
package com.jalsania.hushuo.story.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.databinding.LayoutAnimBreakBinding;
import com.jalsania.hushuo.widgets.SimpleAnimatorListener;

public class AnimBreak extends AnimHelper {
    /**
     * Step lengths in ms: the wait before the first frame, three 80 ms frame gaps, and how long
     * the last frame stays before the fade-out. The cumulative offsets are 400, 480, 560, 640 and
     * 1440.
     */
    private static final int[] DURATIONS = new int[]{400, 80, 80, 80, 800};

    private LayoutAnimBreakBinding mBinding;
    /**
     * Kept in fields so the next step can recycle the frame it replaced.
     */
    private Bitmap mBitmapFrame0;
    private Bitmap mBitmapFrame1;
    private Bitmap mBitmapFrame2;
    private Bitmap mBitmapFrame3;

    public AnimBreak(@NonNull Context context) {
        super(context);
    }

    public AnimBreak(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimBreak(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        mBinding = LayoutAnimBreakBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected boolean hasSound() {
        return true;
    }

    @Override
    protected String url() {
        return "sounds/anim_break.mp3";
    }

    @Override
    protected void startAnim(final SimpleAnimatorListener listener) {
        mBinding.background.setAlpha(0);

        ValueAnimator lightAnimator = ValueAnimator.ofFloat(0, 1.0f);
        lightAnimator.setRepeatCount(0);
        // Runs 500 ms, 100 ms past the first frame at 400 ms, so for its last 100 ms its updates
        // keep overwriting the 0.8 alpha that step sets.
        lightAnimator.setDuration(DURATIONS[0] + 100);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mBinding.background.setAlpha(value);
            }
        });
        lightAnimator.start();

        // Hidden until the first frame is decoded at 400 ms.
        mBinding.crash.setVisibility(GONE);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.crash.setVisibility(VISIBLE);
                mBitmapFrame0 = res2Bitmap(R.drawable.anim_break_0008, 1);
                mBinding.crash.setImageBitmap(mBitmapFrame0);
                mBinding.background.setAlpha(0.8f);
            }
        }, DURATIONS[0]);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.crash.setVisibility(VISIBLE);
                // Decoded at half width and half height. The previous frame is recycled only after
                // this one is set, so the view never shows a recycled bitmap.
                mBitmapFrame1 = res2Bitmap(R.drawable.anim_break_0010, 2);
                mBinding.crash.setImageBitmap(mBitmapFrame1);
                mBinding.background.setAlpha(1.0f);
                recycleBitmap(mBitmapFrame0);
                mBitmapFrame0 = null;
            }
        }, DURATIONS[0] + DURATIONS[1]);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.crash.setVisibility(VISIBLE);
                mBitmapFrame2 = res2Bitmap(R.drawable.anim_break_0012, 2);
                mBinding.crash.setImageBitmap(mBitmapFrame2);
                mBinding.background.setAlpha(0.8f);
                recycleBitmap(mBitmapFrame1);
                mBitmapFrame1 = null;
            }
        }, DURATIONS[0] + DURATIONS[1] + DURATIONS[2]);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.crash.setVisibility(VISIBLE);
                mBitmapFrame3 = res2Bitmap(R.drawable.anim_break_0014, 1);
                mBinding.crash.setImageBitmap(mBitmapFrame3);
                mBinding.background.setAlpha(1.0f);
                recycleBitmap(mBitmapFrame2);
                mBitmapFrame2 = null;
            }
        }, DURATIONS[0] + DURATIONS[1] + DURATIONS[2] + DURATIONS[3]);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the view's reference before recycling the last frame, then fades
                // background and crash out over 200 ms. The listener is attached here, so its end
                // event arrives about 1640 ms after start.
                mBinding.crash.setImageBitmap(null);
                recycleBitmap(mBitmapFrame3);
                mBitmapFrame3 = null;
                System.gc();
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0);
                animator.setRepeatCount(0);
                animator.setDuration(200);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mBinding.background.setAlpha(value);
                        mBinding.crash.setAlpha(value);
                    }
                });
                animator.addListener(listener);
                animator.start();
            }
        }, DURATIONS[0] + DURATIONS[1] + DURATIONS[2] + DURATIONS[3] + DURATIONS[4]);
    }

    private Bitmap res2Bitmap(@DrawableRes int res, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        // A null preferred config lets the decoder choose the pixel format.
        options.inPreferredConfig = null;
        return BitmapFactory.decodeResource(mBinding.crash.getResources(), res, options);
    }

    private void recycleBitmap(Bitmap bitmap) {
        // Skips null and already recycled bitmaps, so calling it twice on the same frame does
        // nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
