/*
 * Callback that reacts to one specific result code, with an optional popup.
 */
package com.jalsania.hushuo.network.handler;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.Popup;

public interface IResultCodeHandler {

    void handle(int resultCode, @Nullable Popup popup);
}
