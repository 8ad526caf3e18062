/*
 * Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, SDK not served here). QQ sign-in and
 * sharing are not rebuilt: QQ is not installed here, so every login or share reports through the
 * listener's onError that QQ is not available (delivered on the main thread after the call returns,
 * as the real SDK answers later through the activity result). Nothing ever reports success.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    /**
     * Error code of every answer here: QQ is not installed.
     */
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private static final String NOT_AVAILABLE_MESSAGE = "QQ is not available";

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * @return 0 when the request was taken (its outcome goes to the listener)
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        reportNotAvailable(listener, "login");
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener, "shareToQzone");
    }

    /**
     * Hands a QQ activity result to the listener. No QQ activity runs here, so there is never a
     * QQ answer in the data: the listener gets the not-available error.
     *
     * @return whether the data was handled
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        reportNotAvailable(listener, "handleResultData");
        return false;
    }

    private static void reportNotAvailable(final IUiListener listener, final String request) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE,
                        request + ": QQ is not installed"));
            }
        });
    }
}
