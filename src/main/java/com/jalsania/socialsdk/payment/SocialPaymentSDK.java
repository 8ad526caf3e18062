/*
 * Entry point and Intent contract for payments: launches SocialPaymentEntryActivity and defines
 * the extra keys and type codes.
 */
package com.jalsania.socialsdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalsania.socialsdk.entity.SocialPaymentResponse;

public class SocialPaymentSDK {

    public static final String VAR_TYPE = "type";
    public static final String VAR_PARAMS = "params";
    public static final String RESULT = "result";
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_MSG = "resultMsg";

    /**
     * 微信支付
     */
    public static final int TYPE_PAY_WECHAT = 1;
    /**
     * QQ钱包
     */
    public static final int TYPE_PAY_QQ = 2;

    /**
     * 以Activity Result方式获取
     *
     * @param activity 发起请求的Activity
     * @param type     TYPE_ …
     * @param params   支付参数
     */
    public static void payByActivityResult(Activity activity, int type, Bundle params) {
        //启动Entry页，获取结果后再销毁
        Intent intent = new Intent(activity, SocialPaymentEntryActivity.class);
        intent.putExtra(VAR_TYPE, type);
        // params is stored as a Bundle extra, which the entry activity reads back with
        // getParcelable.
        intent.putExtra(VAR_PARAMS, params);
        // The result arrives in onActivityResult under request code 30001, with RESULT_OK in every
        // reported case; check RESULT first, then resultCode and resultMsg on failure.
        activity.startActivityForResult(intent, 30001);
    }


    public interface OnPaymentListener {

        void onPaySuccess(SocialPaymentResponse response);

        void onPayFailure(int code, String message);

    }

}
