/*
 * Stand-in for the QQ wallet SDK's IOpenApi (com.tencent.mobileqq.openpay.api, SDK not served here).
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public interface IOpenApi {

    boolean isMobileQQInstalled();

    boolean isMobileQQSupportApi(String apiName);

    /**
     * @return whether the request was handed to mobile QQ
     */
    boolean execApi(BaseApi api);
}
