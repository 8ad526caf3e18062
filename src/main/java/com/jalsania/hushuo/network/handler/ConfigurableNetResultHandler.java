/*
 * Wraps another NetResultHandler and filters the popup before passing it on. A dialog popup while
 * dialogs are disabled, or a toast popup while toasts are disabled, reaches the wrapped handler as
 * null; any other popup, and the result code, is forwarded unchanged. Instances come only from the
 * nested Builder, which takes the wrapped handler up front and lets callers set the two flags,
 * both false unless set.
 */
package com.jalsania.hushuo.network.handler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.Popup;

public class ConfigurableNetResultHandler implements NetResultHandler {
    private boolean mDisableToast = false;
    private boolean mDisableDialog = false;
    private NetResultHandler mWrapNetResultHandler;

    private ConfigurableNetResultHandler(Builder builder) {
        mDisableToast = builder.mDisableToast;
        mDisableDialog = builder.mDisableDialog;
        mWrapNetResultHandler = builder.mNetResultHandler;
    }

    @Override
    public void handleNetResult(int resultCode, @Nullable Popup popup) {
        if (popup != null) {
            // type 2: dialog, type 1: toast
            if (popup.type == Popup.TYPE_DIALOG && mDisableDialog) {
                popup = null;
            } else if (popup.type == Popup.TYPE_TOAST && mDisableToast) {
                popup = null;
            }
        }

        // The wrapped handler is called on every result, even when the popup was dropped, so it
        // can still act on the code.
        mWrapNetResultHandler.handleNetResult(resultCode, popup);
    }

    public static final class Builder {
        private boolean mDisableToast;
        private boolean mDisableDialog;
        private NetResultHandler mNetResultHandler;

        public Builder(@NonNull NetResultHandler handler) {
            mNetResultHandler = handler;
        }

        public Builder disableToast(boolean val) {
            mDisableToast = val;
            return this;
        }

        public Builder disableDialog(boolean val) {
            mDisableDialog = val;
            return this;
        }

        public ConfigurableNetResultHandler build() {
            return new ConfigurableNetResultHandler(this);
        }
    }
}
