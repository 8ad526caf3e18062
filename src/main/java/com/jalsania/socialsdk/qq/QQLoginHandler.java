/*
 * Runs QQ login and turns QQ's JSON reply into a SocialLoginResponse for the shared mListener.
 * startLogin registers a QQResponseListener with SocialSDKManager, then opens QQEntryActivity when
 * the QQ client is available, or QQWebAuthActivity otherwise. continueLogin first checks the
 * manager's cached QQ reply and handles it at once, or re-registers the listener to wait for one.
 * Both paths read "ret", "msg", "openid" and "access_token" and end in handleLoginResponse, which
 * maps the result code to a success or failure callback.
 */
package com.jalsania.socialsdk.qq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialLoginResponse;
import com.jalsania.socialsdk.login.SocialLoginHandler;
import com.jalsania.socialsdk.qq.entity.QQLoginResponse;
import com.jalsania.socialsdk.qq.view.QQEntryActivity;
import com.jalsania.socialsdk.qq.view.QQWebAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginHandler extends SocialLoginHandler {

    @Override
    public void startLogin(Activity activity) {
        // The listener is registered before either activity starts, so a reply delivered through
        // SocialSDKManager has a receiver waiting.
        registerQQResponseListener();
        if (SocialSDKManager.isQQAvailable(activity)) {
            //如果QQ客户端已经安装
            Intent intent = new Intent(activity, QQEntryActivity.class);
            // QQEntryActivity reads "type"; login sends 102, while QQShareHandler sends its own
            // share types.
            intent.putExtra("type", 102);
            activity.startActivity(intent);
        } else {
            //如果QQ客户端没有安装, 则使用QQ网页登录
            Intent intent = new Intent(activity, QQWebAuthActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void continueLogin(Activity activity) {
        // A non-null cache means a reply came in while no listener was attached. Null means one is
        // still pending, so only the listener is restored.
        SocialLoginResponse response = readQQLoginResponseCache();
        if (response == null) {
            registerQQResponseListener();
        } else {
            handleLoginResponse(response);
        }
    }

    @Override
    protected void handleLoginResponse(SocialLoginResponse response) {
        if (mListener != null) {
            // -2 is also what QQUiListener.onCancel synthesizes, so a user cancel lands here.
            if (response.resultCode == -2) {
                mListener.onLoginFailed(response.resultCode, "用户取消授权");
            } else if (response.resultCode == 0) {
                // A 0 code alone is not enough: both openid (authKey) and access_token must be
                // non-empty to count as success.
                if (!TextUtils.isEmpty(response.authKey)
                        && !TextUtils.isEmpty(response.accessToken)) {
                    mListener.onLoginSuccess(response);
                } else {
                    // In this branch resultCode is 0, so the ternary always reports -500.
                    mListener.onLoginFailed(response.resultCode == 0 ? - 500 : response.resultCode, "使用QQ登录失败，请重新尝试！");
                }
            } else {
                // Here resultCode is neither 0 nor -2, so the ternary passes it through unchanged.
                mListener.onLoginFailed(response.resultCode == 0 ? - 500 : response.resultCode, "使用QQ登录失败，请重新尝试！");
            }
        }
    }

    private SocialLoginResponse readQQLoginResponseCache() {
        JSONObject jsonObject = SocialSDKManager.getInstance().readQQResponseCache();
        QQLoginResponse response = null;
        if (jsonObject != null) {
            response = new QQLoginResponse();
            // -600 is a sentinel: it survives only if getInt("ret") throws. Fields read after
            // "ret" may still be missing. For example, the cancel JSON {"ret":-2,"msg":"Cancel"}
            // throws on "openid", yet keeps resultCode -2.
            response.resultCode = - 600;
            try {
                response.resultCode = jsonObject.getInt("ret");
                response.resultMessage = jsonObject.getString("msg");
                response.authKey = jsonObject.getString("openid");
                response.accessToken = jsonObject.getString("access_token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A reply without a readable "ret" is dropped, as is one whose ret really equals -600.
            // continueLogin then waits on the listener instead.
            if (response.resultCode == - 600) {
                response = null;
            }
        }
        return response;
    }

    private void registerQQResponseListener() {
        // This replaces whatever QQ listener the manager held, so the most recently started
        // handler receives the next reply.
        SocialSDKManager.getInstance().setQQResponseListener(new QQResponseListener() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (mListener != null) {
                    if (jsonObject == null) {
                        mListener.onLoginFailed(- 600, "QQ返回空结果！");
                    } else {
                        QQLoginResponse response = new QQLoginResponse();
                        response.resultCode = - 600;
                        try {
                            response.resultCode = jsonObject.getInt("ret");
                            response.resultMessage = jsonObject.getString("msg");
                            response.authKey = jsonObject.getString("openid");
                            response.accessToken = jsonObject.getString("access_token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (response.resultCode == - 600) {
                            mListener.onLoginFailed(- 600, "QQ返回数据异常！");
                        } else {
                            handleLoginResponse(response);
                        }
                        // The shared cache read by continueLogin is cleared only after a non-null
                        // reply has been handled and only while mListener is set.
                        SocialSDKManager.getInstance().clearQQResponseCache();
                    }
                }
            }


            @SuppressLint("DefaultLocale")
            @Override
            public void onError(int code, String message, String details) {
                if (mListener != null) {
                    mListener.onLoginFailed(code, message);
                }
            }
        });
    }
}
