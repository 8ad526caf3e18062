package com.jalsania.hushuo.widgets.swipecard.carbon.view;

/**
 * A listener that will be called when transformation changes.
 */
public interface OnTransformationChangedListener {
    /**
     * Called when transformation changes.
     */
    void onTransformationChanged();
}
