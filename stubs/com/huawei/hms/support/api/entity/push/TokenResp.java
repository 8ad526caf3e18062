/*
 * Stand-in for Huawei HMS's TokenResp (com.huawei.hms.support.api.entity.push, HMS SDK not served
 * here): the return code of a token request. The token itself comes only through
 * PushReceiver.onToken.
 */
package com.huawei.hms.support.api.entity.push;

public class TokenResp {

    private final int mRetCode;

    public TokenResp(int retCode) {
        mRetCode = retCode;
    }

    public int getRetCode() {
        return mRetCode;
    }
}
