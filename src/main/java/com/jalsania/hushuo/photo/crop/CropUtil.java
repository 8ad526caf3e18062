package com.jalsania.hushuo.photo.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalsania.hushuo.widgets.CrossBoundsPhotoViewAttacher;

/**
 * Converts between the on-screen crop mask and bitmap pixels.
 */
public class CropUtil {

    /**
     * 根据图片显示矩形区域和图片源尺寸以及剪切区域矩形，计算出最终图片剪切尺寸的信息。
     *
     * @param displayRect  当前图片显示矩形区域。
     * @param bitmapRectF  原始图片宽高矩形。
     * @param clipRectF    剪切区域矩形。
     * @return 图片剪切尺寸的信息。
     */
    public static CropInfo generateCropInfo(@NonNull RectF displayRect, @NonNull RectF bitmapRectF, @NonNull RectF clipRectF) {
        Matrix matrix = new Matrix();
        // Maps display coordinates to bitmap pixels. For example, a 2000-wide bitmap shown 1000
        // wide scales the clip by 2.
        matrix.setRectToRect(displayRect, bitmapRectF, Matrix.ScaleToFit.FILL);
        // Transforms clipRectF in place, so the caller's rectangle is changed.
        matrix.mapRect(clipRectF);

        // Clamped to the bitmap's top-left, and the size is clamped to what remains: left 1900
        // with width 200 on a 2000-wide bitmap gives width 100. The size is rounded, so a square
        // mapped to 239.99 x 240 stays 240 square.
        int left = (int) Math.max(0, clipRectF.left);
        int top = (int) Math.max(0, clipRectF.top);
        int width = Math.round(Math.min(bitmapRectF.width() - left, clipRectF.width()));
        int height = Math.round(Math.min(bitmapRectF.height() - top, clipRectF.height()));

        return new CropInfo(left, top, width, height, (int) bitmapRectF.width(), (int) bitmapRectF.height());
    }

    /**
     * 设置交叉边界区域。
     *
     * @param root    根视图，用于计算各边界。
     * @param clipRectF 当前剪切区域矩形。
     * @param photoViewAttacher 交叉边界类。
     */
    public static void setCrossBounds(@NonNull View root, @NonNull RectF clipRectF, @NonNull CrossBoundsPhotoViewAttacher photoViewAttacher) {
        // Each value is the gap between the clip rectangle and that edge of root.
        final int crossBoundRight = (int) (root.getRight() - clipRectF.right);
        final int crossBoundBottom = (int) (root.getBottom() - clipRectF.bottom);
        final int crossBoundLeft = (int) (clipRectF.left - root.getLeft());
        final int crossBoundTop = (int) (clipRectF.top - root.getTop());
        photoViewAttacher.setCrossBound(crossBoundRight, crossBoundBottom, crossBoundLeft, crossBoundTop);
    }
}
