/*
 * Stand-in for Huawei HMS's TokenResult (com.huawei.hms.support.api.push, HMS SDK not served here).
 */
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.entity.push.TokenResp;

public class TokenResult {

    private final TokenResp mTokenResp;

    public TokenResult(TokenResp tokenResp) {
        mTokenResp = tokenResp;
    }

    public TokenResp getTokenRes() {
        return mTokenResp;
    }
}
