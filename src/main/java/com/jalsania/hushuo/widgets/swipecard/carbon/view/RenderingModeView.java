/*
 * Lets a view report which RenderingMode it draws with.
 */
package com.jalsania.hushuo.widgets.swipecard.carbon.view;

public interface RenderingModeView {

    RenderingMode getRenderingMode();

}
