/*
 * Switches a view to a software layer when the bitmap it shows is 2048 pixels or more on either
 * side.
 */
package com.jalsania.hushuo.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Bitmap处理
 */
public class BitmapUtil {

    /**
     * 针对超大图将LayerType设置为LAYER_TYPE_SOFTWARE
     */
    public static void optimizeForLargeBitmap(@NonNull View holderView, @NonNull Bitmap bitmap) {
        if (bitmap.getWidth() >= 2048 || bitmap.getHeight() >= 2048) {
            holderView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
