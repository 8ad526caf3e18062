/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package com.jalsania.hushuo.base.handler;

/**
 * 回调，回调$$方法为无传入参数空回调
 */

public interface CallHandler0 {
    void call();
}
