/*
 * Stand-in for the QQ wallet SDK's BaseApi (com.tencent.mobileqq.openpay.data.base, SDK not served
 * here): the common fields of a request to the QQ wallet.
 */
package com.tencent.mobileqq.openpay.data.base;

import android.text.TextUtils;

public abstract class BaseApi {

    public String appId;
    public String serialNumber;
    public String callbackScheme;

    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(serialNumber)
                && !TextUtils.isEmpty(callbackScheme);
    }
}
