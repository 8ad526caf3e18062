/*
 * Stand-in for the QQ wallet SDK's PayApi (com.tencent.mobileqq.openpay.data.pay, SDK not served
 * here): a payment request.
 */
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {

    public String bargainorId;
    public String tokenId;
    public String nonce;
    public long timeStamp;
    public String pubAcc;
    public String pubAccHint;
    public String sig;
    public String sigType;

    @Override
    public boolean checkParams() {
        return super.checkParams() && !TextUtils.isEmpty(bargainorId) && !TextUtils.isEmpty(tokenId)
                && !TextUtils.isEmpty(nonce) && timeStamp > 0 && !TextUtils.isEmpty(sig)
                && !TextUtils.isEmpty(sigType);
    }
}
