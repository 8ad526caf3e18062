/*
 * Paints a single rectangle from the left edge in mPaint's colour, orange unless setProgressColor
 * changes it. Each setter stores its value and calls invalidate, so the next onDraw uses the new
 * max, progress or colour. Nothing is drawn while max is zero or below.
 */
package com.jalsania.hushuo.story.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar showing how far the reader is in the current chapter: the filled part is
 * progress / max of the width.
 */
public class ReadingProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With the starting max of 0, the bar stays empty until setMax is given a positive value.
     */
    private int mMax = 0;
    private int mProgress = 0;

    public ReadingProgressBar(Context context) {
        this(context, null);
    }

    public ReadingProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFFFD9317);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgressColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Avoids dividing by zero and drawing with a negative max.
        if (mMax <= 0) {
            return;
        }
        // The ratio is clamped to 0..1. Progress 30 of max 120 gives 0.25 and fills a quarter of
        // the width; progress 150 fills all of it; a negative progress fills none.
        float ratio = Math.max(0f, Math.min(1f, (float) mProgress / mMax));
        canvas.drawRect(0, 0, getWidth() * ratio, getHeight(), mPaint);
    }
}
