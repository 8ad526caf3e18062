/*
 * Declares a click callback that receives one value of type T.
 */
package com.jalsania.hushuo.base.handler;

/**
 *  点击回调，回调$$为传入1个参数空点击回调
 */

public interface ClickHandler1<T> {
    void onClick(T o);
}
