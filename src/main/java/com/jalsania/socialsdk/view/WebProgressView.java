/*
 * A plain View that paints one rectangle from its left edge. setProgress clamps the value and
 * invalidates, and onDraw turns the value into a width.
 */
package com.jalsania.socialsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin loading bar of the QQ web sign-in page: the filled part is progress percent (0-100) of the
 * width.
 */
public class WebProgressView extends View {

    private final Paint mPaint = new Paint();
    /**
     * Starts at 0, so nothing is drawn until setProgress is called; setProgress is its only writer
     * and keeps it within 0-100.
     */
    private int mProgress;

    public WebProgressView(Context context) {
        this(context, null);
    }

    public WebProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#12B7F5"));
    }

    /** The colour of the filled part. */
    protected void setBarColor(int color) {
        mPaint.setColor(color);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps fractions: at 45 on a 720 px wide view, the bar is 324 px wide.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
