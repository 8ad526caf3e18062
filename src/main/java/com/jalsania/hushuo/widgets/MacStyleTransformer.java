/*
 * Transforms each gallery item by its offset fraction from the centre: the item shrinks, fades,
 * and shifts horizontally against the sign of the fraction.
 */
package com.jalsania.hushuo.widgets;

import android.view.View;

import com.jalsania.hushuo.util.ScreenUtil;

public class MacStyleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2.f);
        item.setPivotY(item.getHeight() / 2.f);

        // At a fraction of 1 or -1, the scale is 0.77, the alpha is 0.5 and the shift is 7% of the
        // screen width.
        float scale = 1 - 0.23f * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);

        float translationX = -fraction * ScreenUtil.getScreenWidth() * 0.07f;
        item.setTranslationX(translationX);

        item.setAlpha(1 - Math.abs(fraction) * 0.5f);
    }
}
