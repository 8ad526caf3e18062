/*
 * A view that reports a corner radius along with its rendering mode.
 */
package com.jalsania.hushuo.widgets.swipecard.carbon.view;

public interface RoundedCornersView extends RenderingModeView {
    float getCornerRadius();
}
