package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.DisplayUtils;

/**
 * A dotted vertical line down the middle of the view, used as a separator between the counts of
 * the user header.
 */
public class VerticalDotLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalDotLineView(Context context) {
        this(context, null);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_divider));
        mPaint.setStrokeWidth(DisplayUtils.dp2px(1));
        // 2dp dots with 2dp gaps.
        float dot = DisplayUtils.dp2px(2);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dot, dot}, 0));
    }

    /**
     * With wrap_content the line is 1dp wide and 20dp high, instead of taking all the room the
     * parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DisplayUtils.dp2px(1), widthMeasureSpec),
                resolveSize(DisplayUtils.dp2px(20), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), mPaint);
    }
}
