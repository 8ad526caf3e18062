/*
 * Starts a WeChat SendAuth login and turns the reply into success or failure callbacks on
 * mListener. startLogin builds the request with a random state string, keeps that string in a
 * static field, and registers a reply listener bound to it before sending. continueLogin
 * re-registers the listener with the stored state. The listener rejects successful replies whose
 * state differs, copies the rest into a WechatLoginResponse, and passes it to handleLoginResponse,
 * which maps result codes to callbacks.
 */
package com.jalsania.socialsdk.wechat;

import android.app.Activity;
import android.text.TextUtils;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialLoginResponse;
import com.jalsania.socialsdk.login.SocialLoginHandler;
import com.jalsania.socialsdk.wechat.entity.WechatLoginResponse;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;

public class WechatLoginHandler extends SocialLoginHandler {
    private static final SecureRandom sSecureRandom = new SecureRandom();
    /**
     * Static, so it outlives any one handler instance and is what continueLogin checks replies
     * against; each startLogin overwrites it.
     */
    private static String sPendingSecurityCode;

    @Override
    public void startLogin(Activity activity) {
        if (!SocialSDKManager.isWechatAvailable(activity)) {
            if (mListener != null) {
                mListener.onLoginFailed(-600, "没有安装微信哦！");
            }
        } else {
            SendAuth.Req loginReq = new SendAuth.Req();
            loginReq.scope = "snsapi_base,snsapi_userinfo";

            long time = System.currentTimeMillis();
            // Masking with Long.MAX_VALUE clears the sign bit, so the number is non-negative and
            // the state string never contains a minus sign.
            long random = sSecureRandom.nextLong() & Long.MAX_VALUE;
            // The two numbers are joined with no separator; for example, time 123 and random 45
            // give "12345".
            final String securityCode = String.format("%d%d", time, random);
            loginReq.state = securityCode;
            sPendingSecurityCode = securityCode;

            // The listener is registered before the request is sent, so a reply never arrives with
            // no listener in place; it stays registered even if sending fails.
            registerWechatResponseListener(securityCode);

            boolean isSuccess = SocialSDKManager.getInstance().sendWechatRequest(loginReq);
            if (!isSuccess && mListener != null) {
                mListener.onLoginFailed(-600, "微信返回结果异常！");
            }
        }
    }

    @Override
    public void continueLogin(Activity activity) {
        // Matches the reply against the state of the last request sent; with none pending, a
        // successful SendAuth reply is rejected.
        registerWechatResponseListener(sPendingSecurityCode);
    }

    @Override
    protected void handleLoginResponse(SocialLoginResponse response) {
        if (mListener != null) {
            // Cancel and deny are checked first so each gets its own message; success needs ERR_OK
            // plus a non-empty auth code.
            if (response.resultCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                mListener.onLoginFailed(response.resultCode, "用户取消授权");
            } else if (response.resultCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                mListener.onLoginFailed(response.resultCode, "用户拒绝授权");
            } else if (response.resultCode == SendAuth.Resp.ErrCode.ERR_OK
                    && !TextUtils.isEmpty(response.authKey)) {
                mListener.onLoginSuccess(response);
            } else {
                // An ERR_OK reply with an empty code is reported as -600, so the failure callback
                // never receives the success code.
                mListener.onLoginFailed(
                        response.resultCode == SendAuth.Resp.ErrCode.ERR_OK ? -600 : response.resultCode,
                        "使用微信登录失败，请重新尝试！"
                );
            }
        }
    }

    private void registerWechatResponseListener(final String securityCode) {
        SocialSDKManager.getInstance().setWechatResponseListener(new WechatResponseListener() {
            @Override
            public void onResponse(BaseResp resp) {
                if (mListener != null) {
                    if (resp == null) {
                        mListener.onLoginFailed(-600, "微信没有返回结果！");
                    } else {
                        if (resp instanceof SendAuth.Resp) {
                            SendAuth.Resp loginResp = (SendAuth.Resp) resp;
                            // The state check applies only to ERR_OK replies. A cancelled or
                            // denied reply passes through unchecked so that handleLoginResponse
                            // can report it. For an OK reply, a missing or different state ends
                            // handling here.
                            if (loginResp.errCode == SendAuth.Resp.ErrCode.ERR_OK
                                    && (TextUtils.isEmpty(loginResp.state) || !loginResp.state.equals(securityCode))) {
                                mListener.onLoginFailed(-600, "非法的授权！");
                                return;
                            }

                            WechatLoginResponse loginResponse = new WechatLoginResponse();
                            loginResponse.securityCode = loginResp.state;
                            loginResponse.authKey = loginResp.code;
                            loginResponse.resultCode = loginResp.errCode;
                            loginResponse.resultMessage = loginResp.errStr;
                            handleLoginResponse(loginResponse);
                        } else {
                            mListener.onLoginFailed(-600, "微信返回结果异常！");
                        }

                        // Reached for every non-null reply except the rejected-state return above.
                        SocialSDKManager.getInstance().clearWechatResponseCache();
                    }
                }
            }
        });
    }
}
