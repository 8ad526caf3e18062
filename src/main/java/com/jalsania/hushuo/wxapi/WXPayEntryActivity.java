/*
 * Receives WeChat results that come back to the payment callback screen and forwards them through
 * SocialSDKManager, just as the other WeChat callback activity does. onCreate hands the incoming
 * Intent to the shared IWXAPI, which calls back onResp. onResp posts delivery to onWechatResponse
 * and finishes. If the Intent is not handled, a SendAuth.Resp carrying errCode -2333 and an error
 * string is delivered instead, and the activity closes. The API object exists only after
 * initWechat.
 */
package com.jalsania.hushuo.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.socialsdk.SocialSDKManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A false result means the SDK could not handle the Intent, so no onResp call will
            // come from it.
            boolean handleResult = SocialSDKManager.getInstance().getWechatApi().handleIntent(getIntent(), this);
            if (!handleResult) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = -2333;
                resp.errStr = "微信返回失败!";
                SocialSDKManager.getInstance().onWechatResponse(resp);
                finish();
            }
        } catch (Exception e) {
            // Exceptions are sent to the exception reporter and printed; finish() is not called on
            // this path.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            final BaseResp resp = baseResp;
            // 通过post延后分发微信返回结果
            Handler handler = new Handler();
            // Delivery is deferred to the looper, so the listener runs after this method returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SocialSDKManager.getInstance().onWechatResponse(resp);
                }
            });
        }
        // The activity finishes for both null and non-null responses.
        finish();
    }
}
