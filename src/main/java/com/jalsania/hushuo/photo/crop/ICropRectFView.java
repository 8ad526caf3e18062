package com.jalsania.hushuo.photo.crop;

import android.graphics.RectF;
import android.support.annotation.NonNull;

/**
 * Lets the crop activity read the crop region from either mask shape.
 */
public interface ICropRectFView {
    @NonNull
    RectF calculateClipRectF();
}
