/*
 * A text view that paints its own rounded-rectangle fill in a single color, with the corner radius
 * taken from the RoundBackgroudTextView styleable. Every background setter ends in setBackground,
 * which keeps only the color of a ColorDrawable and never passes a drawable to the superclass.
 * onDraw fills the measured bounds with that color at the set radius, then lets the superclass
 * draw the text on top.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalsania.hushuo.R;

/**
 * TextView with round background.<br/><br/>
 * The background is drawn as a rounded rectangle; only a color background is used,
 * other drawables are ignored.
 */
public class RoundBackgroudTextView extends AppCompatTextView {
    private Paint mBackgroundPaint;
    private RectF mBackgroundRect;

    /**
     * Starts at 0, which is fully transparent, so nothing is painted until a color is set.
     */
    @ColorInt
    private int mBackgroundColor;

    /**
     * Corner radius in pixels, used for both the x and y radii. 0 gives square corners.
     */
    private int mRadius;

    public RoundBackgroudTextView(Context context) {
        this(context, null, 0);
    }

    public RoundBackgroudTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBackgroudTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //Init round background radius (first attribute of the styleable).
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RoundBackgroudTextView, defStyle, 0);

        // Defaults to 0 when the attribute is absent.
        mRadius = a.getDimensionPixelSize(0, 0);

        // The TypedArray must not be read after recycle.
        a.recycle();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        mBackgroundColor = color;
        invalidate();
    }

    @Override public void setBackground(Drawable background) {
        // Null and non-color drawables are ignored, and the previous fill color stays.
        if (background != null && background instanceof ColorDrawable) {
            mBackgroundColor = ((ColorDrawable) background).getColor();
            invalidate();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        setBackground(background);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        // Routed through setBackground, so only a color resource changes the fill.
        setBackground(getContext().getResources().getDrawable(resid));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Init paint.
        if (mBackgroundPaint == null) {
            mBackgroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }

        mBackgroundPaint.setAntiAlias(true);
        // The color is set again on every draw, so a setBackgroundColor call shows on the next
        // invalidate.
        mBackgroundPaint.setColor(mBackgroundColor);

        // Init rect
        if (mBackgroundRect == null) {
            // The rect is created once and resized to the measured size on every draw.
            mBackgroundRect = new RectF();
        }
        mBackgroundRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Draw round background
        canvas.drawRoundRect(mBackgroundRect, mRadius, mRadius, mBackgroundPaint);

        // Called after the fill so the text is drawn over it.
        super.onDraw(canvas);
    }

    /**
     * There is no invalidate here, so the new radius shows only on the next redraw.
     */
    public void setRadius(int radius) {
        mRadius = radius;
    }
}
