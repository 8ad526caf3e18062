package com.jalsania.hushuo.web.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.hushuo.R;

/**
 * Thin loading bar over a web page: the filled part is progress percent (0-100) of the width.
 */
public class BTWebProgressView extends View {

    private final Paint mPaint = new Paint();
    private int mProgress;

    public BTWebProgressView(Context context) {
        this(context, null);
    }

    public BTWebProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BTWebProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_pink));
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
