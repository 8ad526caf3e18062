/*
 * View contract for presenter binding, loading and network error feedback.
 */
package com.jalsania.hushuo.base;

import com.jalsania.hushuo.network.handler.NetResultHandler;

public interface BaseView<T> extends NetResultHandler{

    default void setPresenter(T presenter) {}

    void showLoading();

    void dismissLoading();

    void showNetError();
}
