/*
 * Declares a click callback that receives no arguments and returns nothing.
 */
package com.jalsania.hushuo.base.handler;

/**
 *  点击回调，回调$$为无传入参数空点击回调
 */

public interface ClickHandler0 {
    void onClick();
}
