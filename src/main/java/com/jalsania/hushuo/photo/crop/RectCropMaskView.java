/*
 * Draws a translucent dark overlay with a transparent rectangular hole, centered in the view, with
 * the aspect ratio set through setRatio. onDraw cuts its hole from calculateClipRectF, so the hole
 * and the reported crop region are the same rectangle. The width is the view width minus padding
 * on both sides, and the height is the width divided by the ratio.
 */
package com.jalsania.hushuo.photo.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.hushuo.R;

public class RectCropMaskView extends View implements ICropRectFView {

    private Path mPath;
    /**
     * calculateClipRectF returns this same instance each time, so a caller that changes it alters
     * the mask's rectangle until the next call recomputes it.
     */
    private RectF mRectF;
    private int mRectPadding;
    private int mColor;
    /**
     * Width divided by height; 1.0 gives a square.
     */
    private float mRatio = 1.0f;

    public RectCropMaskView(Context context) {
        super(context);
        init();
    }

    public RectCropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RectCropMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        mRectF = new RectF();
        mRectPadding = getResources().getDimensionPixelSize(R.dimen.crop_rect_region_padding);
        mColor = ResourcesCompat.getColor(getResources(), R.color.color_dark_transparent, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the previous frame's rectangle so shapes do not pile up in the path.
        mPath.reset();

        mPath.addRect(calculateClipRectF(), Path.Direction.CW);

        canvas.save();
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        canvas.drawColor(mColor);
        canvas.restore();
    }

    @NonNull
    @Override
    public RectF calculateClipRectF() {
        int centerX = centerX();
        int centerY = centerY();
        int rectWidth = rectWidth();
        int rectHeight = rectHeight();

        // Width 1080 with padding 40 gives rectWidth 1000; ratio 1.5 gives height 666 after
        // truncation; with center (540, 960) the result is (40, 627, 1040, 1293).
        mRectF.set(centerX - rectWidth / 2, centerY - rectHeight / 2, centerX + rectWidth / 2, centerY + rectHeight / 2);
        return mRectF;
    }

    private int rectWidth() {
        return getWidth() - mRectPadding * 2;
    }

    private int rectHeight() {
        // The int cast drops the fraction, so 1000 / 1.5 = 666.67 becomes 666.
        return (int) (rectWidth() / mRatio);
    }

    private int centerY() {
        return (getTop() + getBottom()) / 2;
    }

    private int centerX() {
        return (getLeft() + getRight()) / 2;
    }

    public void setRatio(float ratio) {
        // This does not invalidate the view; PhotoCropActivity sets the ratio before the view is
        // added to the layout.
        this.mRatio = ratio;
    }
}
