/*
 * Adapts Tencent's IUiListener callbacks into SocialSDKManager calls. JSON results go to
 * onQQResponse, UI errors and non-JSON results go to onQQResponseError, and a cancel becomes a
 * synthetic JSON reply. After every outcome it finishes the activity it was created with.
 */
package com.jalsania.socialsdk.qq;

import android.app.Activity;

import com.jalsania.socialsdk.SocialSDKManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class QQUiListener implements IUiListener {

    /**
     * Held weakly so that a pending Tencent callback does not keep a destroyed activity alive. If
     * it was collected, finishing is skipped.
     */
    private WeakReference<Activity> mActivityWeakReference;

    public QQUiListener(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            SocialSDKManager.getInstance().onQQResponse((JSONObject) response);
        } else {
            // -2333 is this listener's code for a result that is not a JSONObject.
            SocialSDKManager.getInstance().onQQResponseError(-2333, "QQ返回数据异常", "QQ返回数据不是Json");
        }
        if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
            mActivityWeakReference.get().finish();
        }
    }

    @Override
    public void onError(UiError uiError) {
        SocialSDKManager.getInstance().onQQResponseError(uiError.errorCode, uiError.errorMessage, uiError.errorDetail);
        if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
            mActivityWeakReference.get().finish();
        }
    }

    /**
     * 不要随便改变这里的返回值
     */
    @Override
    public void onCancel() {
        try {
            // The handlers treat ret -2 as a user cancel, and "ret" is the only key they require.
            // "openid" and "access_token" are absent, but the -2 code is still read first.
            JSONObject jsonObject = new JSONObject("{\"ret\":-2,\"msg\":\"Cancel\"}");
            SocialSDKManager.getInstance().onQQResponse(jsonObject);
        } catch (JSONException e) {
            SocialSDKManager.getInstance().onQQResponseError(-2333, "QQ返回数据异常", "QQ返回数据不是Json");
        } finally {
            // Runs in finally, so the activity is finished even if building the JSON fails.
            if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
                mActivityWeakReference.get().finish();
            }
        }
    }
}
