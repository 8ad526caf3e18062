package com.jalsania.hushuo.widgets;

import android.graphics.RectF;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * PhotoViewAttacher whose photo is kept against an inner frame instead of the view's edges: the
 * cross bounds are the distances from each edge of the view to that frame (e.g. a crop window),
 * and the photo covers, and may not be dragged inside, that frame.
 * <p>
 * The frame is applied as the image view's padding, which the attacher measures against; the
 * display rect is reported in view coordinates, padding included.
 */
public class CrossBoundsPhotoViewAttacher extends PhotoViewAttacher {

    public CrossBoundsPhotoViewAttacher(ImageView imageView) {
        super(imageView);
        // Covers the frame, so whatever is cut from under it lies inside the photo.
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Sets the cross bounds in pixels; negative values count as 0. Re-fits the photo only when they
     * change, so it may be called on every layout pass.
     */
    public void setCrossBound(int right, int bottom, int left, int top) {
        ImageView imageView = getImageView();
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.max(0, right);
        bottom = Math.max(0, bottom);
        if (imageView.getPaddingLeft() == left && imageView.getPaddingTop() == top
                && imageView.getPaddingRight() == right && imageView.getPaddingBottom() == bottom) {
            return;
        }
        imageView.setPadding(left, top, right, bottom);
        update();
    }

    @Override
    public RectF getDisplayRect() {
        RectF rect = super.getDisplayRect();
        if (rect == null) {
            return null;
        }
        // The attacher's rect is relative to the padded area; a copy is shifted so the caller's
        // rect is not the attacher's own.
        RectF result = new RectF(rect);
        ImageView imageView = getImageView();
        result.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return result;
    }
}
