/*
 * Contract for views that draw their own shadow on a canvas and expose the shadow's color list and
 * shape.
 */
package com.jalsania.hushuo.widgets.swipecard.carbon.shadow;

import android.content.res.ColorStateList;
import android.graphics.Canvas;

import com.jalsania.hushuo.widgets.swipecard.carbon.view.RenderingModeView;

public interface ShadowView extends RenderingModeView {
    void drawShadow(Canvas canvas);

    ColorStateList getElevationShadowColor();

    ShadowShape getShadowShape();
}
