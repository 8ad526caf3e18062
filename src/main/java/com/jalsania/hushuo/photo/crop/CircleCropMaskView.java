/*
 * Draws a translucent dark overlay with a transparent circular hole and reports the circle's
 * bounding square as the crop rectangle. Drawing and calculateClipRectF derive the circle from the
 * same center and radius, so the hole and the crop region match. The circle's diameter is the view
 * width minus the padding resource.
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

public class CircleCropMaskView extends View implements ICropRectFView {

    /**
     * Reused on every draw to avoid allocating a path per frame.
     */
    private Path mPath;
    private int mCirclePadding;
    private int mColor;

    public CircleCropMaskView(Context context) {
        super(context);
        init();
    }

    public CircleCropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCropMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        mCirclePadding = getResources().getDimensionPixelSize(R.dimen.crop_circle_region_padding);
        mColor = ResourcesCompat.getColor(getResources(), R.color.color_dark_transparent, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the previous frame's circle so circles do not pile up in the path.
        mPath.reset();

        mPath.addCircle(centerX(), centerY(), radius(), Path.Direction.CW);
        // save/restore keeps the clip from carrying over to later drawing on this canvas.
        canvas.save();
        // The DIFFERENCE clip leaves only the area outside the circle drawable, so the fill darkens the
        // surroundings and not the crop area.
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        canvas.drawColor(mColor);
        canvas.restore();
    }

    @NonNull
    @Override
    public RectF calculateClipRectF() {
        RectF rectF = new RectF();
        int centerX = centerX();
        int centerY = centerY();
        int radius = radius();
        // Bounding square of the circle: center (540, 960) and radius 500 give (40, 460, 1040,
        // 1460).
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        return rectF;
    }

    private int radius() {
        // The padding is split across both sides: width 1080 and padding 80 give radius 500,
        // leaving 40 on each side.
        return (getWidth() - mCirclePadding) / 2;
    }

    private int centerY() {
        // Uses the view's bounds in its parent's coordinates, which equal its own only when it
        // sits at the parent's origin.
        return (getTop() + getBottom()) / 2;
    }

    private int centerX() {
        return (getLeft() + getRight()) / 2;
    }

}
