/*
 * Stand-in for the QQ wallet SDK's OpenApiFactory (com.tencent.mobileqq.openpay.api, SDK not served
 * here). Billing is not rebuilt: mobile QQ is not installed here, so the wallet it returns answers
 * not installed, supports nothing and never takes a payment request.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public final class OpenApiFactory {

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                return false;
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) {
                return false;
            }

            @Override
            public boolean execApi(BaseApi api) {
                return false;
            }
        };
    }
}
