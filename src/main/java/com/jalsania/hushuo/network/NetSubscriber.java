/*
 * Base RxJava subscriber for calls that return NetResult. Each result first goes to the
 * NetResultHandler with its code and popup, then goes to onSuccess when the code is zero or above
 * and to onFailure when it is below zero. An exception thrown in any of these steps is reported
 * and passed to onError, so a failing callback surfaces as an error and does not escape onNext.
 * onCompleted does nothing, and onError is left for subclasses to implement.
 */
package com.jalsania.hushuo.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.handler.NetResultHandler;

import rx.Subscriber;

/**
 * 网络请求订阅器，用于处理返回数据
 */

public abstract class NetSubscriber<T> extends Subscriber<NetResult<? extends T>> {

    /**
     * 网络结果处理类
     */
    @NonNull
    private NetResultHandler mNetResultHandler;

    /**
     * 构造函数
     */
    public NetSubscriber(@NonNull NetResultHandler netResultHandler) {
        this.mNetResultHandler = netResultHandler;
    }

    /**
     * 网络请求成功时，回调该方法
     */
    protected abstract void onSuccess(int code, @Nullable Popup popup, @Nullable T data);

    @Override
    public void onCompleted() {
    }

    /**
     * 网络请求失败时，回调该方法
     */
    protected void onFailure(int code, @Nullable Popup popup, @Nullable T data) {
    }

    @Override
    public void onNext(NetResult<? extends T> tNetResult) {
        try {

            // The handler runs for both outcomes and before either callback, so a result with code
            // -1 reaches it before onFailure.
            mNetResultHandler.handleNetResult(tNetResult.code, tNetResult.popups);

            if (tNetResult.code < 0) {
                onFailure(tNetResult.code, tNetResult.popups, tNetResult.data);
            } else {
                onSuccess(tNetResult.code, tNetResult.popups, tNetResult.data);
            }

        } catch (Exception e) {
            //消除网络回包Exception
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            onError(e);
        }
    }
}
