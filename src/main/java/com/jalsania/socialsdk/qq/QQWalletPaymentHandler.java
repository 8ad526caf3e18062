/*
 * Starts a QQ Wallet payment from the order fields in mParams and maps the payment result code to
 * mListener callbacks. startPay checks in turn that mobile QQ is installed, that it supports the
 * "pay" API and that the params' "appid" matches the Tencent API's app id. It then builds a PayApi
 * request, validates it with checkParams and hands it to the wallet API. A response listener is
 * registered before execution, and again in continuePay.
 */
package com.jalsania.socialsdk.qq;

import android.app.Activity;
import android.os.Bundle;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialPaymentResponse;
import com.jalsania.socialsdk.payment.SocialPaymentHandler;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Locale;

public class QQWalletPaymentHandler extends SocialPaymentHandler {

    public QQWalletPaymentHandler(Bundle params) {
        super(params);
    }

    @Override
    public void startPay(Activity activity) {
        if (!SocialSDKManager.getInstance().getQQWalletApi().isMobileQQInstalled()) {
            if (mListener != null) {
                mListener.onPayFailure(-600, "没有安装手机QQ");
            }
        } else if (!SocialSDKManager.getInstance().getQQWalletApi().isMobileQQSupportApi("pay")) {
            if (mListener != null) {
                mListener.onPayFailure(-600, "手机QQ不支持钱包支付");
            }
        } else if (!SocialSDKManager.getInstance().getTencentApi().getAppId().equals(mParams.getString("appid"))) {
            if (mListener != null) {
                mListener.onPayFailure(-600, "AppID错误！");
            }
        } else {
            // The string keys read below must all be present in mParams. "timestamp" must parse as
            // a long, otherwise Long.parseLong throws out of startPay.
            PayApi req = new PayApi();
            //公众号id
            req.appId = mParams.getString("appid");
            //商户号id
            req.bargainorId = mParams.getString("mch_id");
            //token id
            req.tokenId = mParams.getString("prepay_id");
            //nonce
            req.nonce = mParams.getString("nonce_str");
            // 时间戳
            req.timeStamp = Long.parseLong(mParams.getString("timestamp"));
            // 公众号名称
            req.pubAcc = mParams.getString("pubAcc");
            // 公众号账户提示
            req.pubAccHint = "";
            // 签名字符串
            req.sig = mParams.getString("sign");
            // 签名方式
            req.sigType = "HMAC-SHA1";
            // 序列号
            req.serialNumber = String.valueOf(System.currentTimeMillis() / 1000);
            // 即回调Scheme
            req.callbackScheme = String.format(Locale.getDefault(), "qwallet%s", req.appId);
            //检查参数是否足够
            if (!req.checkParams()) {
                // checkParams is the gate for missing fields; on failure nothing is registered or
                // sent.
                if (mListener != null) {
                    mListener.onPayFailure(-600, "支付失败，缺少参数！");
                }
            } else {
                // Registration comes before execApi so that the result has a receiver when it
                // arrives.
                registerResponseListener();
                //支付api调用
                SocialSDKManager.getInstance().getQQWalletApi().execApi(req);
            }
        }
    }

    @Override
    public void continuePay(Activity activity) {
        // Resuming only restores the listener. Unlike login and share, there is no cached reply to
        // replay.
        registerResponseListener();
    }

    @Override
    protected void handleResponse(SocialPaymentResponse response) {
        if (mListener != null) {
            // Codes are remapped before reporting: -1 becomes -2 (cancel), -2 becomes -500
            // (timeout), and other negative codes pass through. Zero and above count as success.
            // The response object's code is overwritten to match.
            if (response.code == -1) {
                response.code = -2;
                mListener.onPayFailure(-2, "支付取消");
            } else if (response.code == -2) {
                response.code = -500;
                mListener.onPayFailure(-500, "网络超时");

            } else if (response.code < 0) {
                mListener.onPayFailure(response.code, response.message);
            } else {
                mListener.onPaySuccess(response);
            }
        }
    }

    private void registerResponseListener() {
        // QQWalletResponseListener declares no methods, so this instance only occupies the
        // manager's wallet listener slot.
        SocialSDKManager.getInstance().setQQWalletResponseListener(new QQWalletResponseListener() {
        });
    }
}
