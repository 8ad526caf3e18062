/*
 * Sends a WeChat pay request built from a Bundle of order fields and reports the result to
 * mListener. startPay checks that WeChat is present and that the bundle's "appid" equals the app
 * id configured in SocialSDKManager. It then fills a PayReq, lets the SDK validate it, registers
 * the reply listener and sends; continuePay only re-registers the listener. Replies of the pay
 * command type become a SocialPaymentResponse judged by handleResponse.
 */
package com.jalsania.socialsdk.wechat;

import android.app.Activity;
import android.os.Bundle;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialPaymentResponse;
import com.jalsania.socialsdk.payment.SocialPaymentHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WechatPaymentHandler extends SocialPaymentHandler {

    public WechatPaymentHandler(Bundle params) {
        super(params);
    }

    @Override
    public void startPay(Activity activity) {
        if (!SocialSDKManager.isWechatAvailable(activity)) {
            if (mListener != null) {
                mListener.onPayFailure(-600, "没有安装微信哦！");
            }
        } else {
            // A bundle without "appid" yields null from getString, so the comparison fails and the
            // AppID error is reported.
            if (!SocialSDKManager.getInstance().getWechatAppId().equals(mParams.getString("appid"))) {
                if (mListener != null) {
                    mListener.onPayFailure(-600, "AppID错误！");
                }
            } else {
                PayReq req = new PayReq();
                req.appId = mParams.getString("appid");
                req.partnerId = mParams.getString("mch_id");
                req.prepayId = mParams.getString("prepay_id");
                req.nonceStr = mParams.getString("nonce_str");
                req.timeStamp = mParams.getString("timestamp");
                req.packageValue = mParams.getString("package");
                req.sign = mParams.getString("sign");

                // checkArgs is the SDK's own validation of the filled request; if it fails,
                // nothing is registered or sent.
                if (!req.checkArgs()) {
                    if (mListener != null) {
                        mListener.onPayFailure(-600, "支付失败，缺少参数！");
                    }
                } else {
                    registerWechatResponseListener();
                    // The boolean returned by sendWechatRequest is ignored here, unlike in the
                    // login flow.
                    SocialSDKManager.getInstance().sendWechatRequest(req);
                }
            }
        }
    }

    @Override
    public void continuePay(Activity activity) {
        registerWechatResponseListener();
    }

    @Override
    protected void handleResponse(SocialPaymentResponse response) {
        if (mListener != null) {
            // Cancel is tested before the negative-code check because ERR_USER_CANCEL is itself
            // negative; any code of zero or above counts as success.
            if (response.code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                mListener.onPayFailure(response.code, "支付取消");
            } else if (response.code < BaseResp.ErrCode.ERR_OK) {
                mListener.onPayFailure(response.code, "支付失败");
            } else {
                mListener.onPaySuccess(response);
            }
        }
    }

    private void registerWechatResponseListener() {
        SocialSDKManager.getInstance().setWechatResponseListener(new WechatResponseListener() {
            @Override
            public void onResponse(BaseResp resp) {
                if (mListener != null) {
                    if (resp == null) {
                        mListener.onPayFailure(-600, "微信没有返回结果！");
                    } else {
                        // The reply is matched by its command type rather than its class; any
                        // other type is reported as an abnormal result.
                        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            SocialPaymentResponse response = new SocialPaymentResponse();
                            response.code = resp.errCode;
                            response.message = resp.errStr;
                            handleResponse(response);
                        } else {
                            mListener.onPayFailure(-600, "微信返回结果异常！");
                        }

                        // Runs after every non-null reply, whichever branch handled it.
                        SocialSDKManager.getInstance().clearWechatResponseCache();
                    }
                }
            }
        });
    }
}
