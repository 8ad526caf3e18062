/*
 * Single callback taking a result code and a nullable popup; implementations choose what, if
 * anything, to show.
 */
package com.jalsania.hushuo.network.handler;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.Popup;

/**
 * 网络请求结果处理器，在网络请求错误时用于展示错误信息
 */
public interface NetResultHandler {

    void handleNetResult(int resultCode, @Nullable Popup popup);
}
