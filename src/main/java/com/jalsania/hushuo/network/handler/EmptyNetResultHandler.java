/*
 * Implements NetResultHandler by ignoring both the result code and the popup, so nothing is shown.
 */
package com.jalsania.hushuo.network.handler;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.Popup;

/**
 * 网络请求结果处理器：空，不显示任何数据
 */
public class EmptyNetResultHandler implements NetResultHandler {

    @Override
    public void handleNetResult(int resultCode, @Nullable Popup popup) {
        // do nothing
    }
}
