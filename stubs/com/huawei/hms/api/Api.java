/*
 * Stand-in for Huawei HMS's Api (com.huawei.hms.api, HMS SDK not served here): names a service an
 * HuaweiApiClient is built for.
 */
package com.huawei.hms.api;

public class Api<O> {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    public String getApiName() {
        return mName;
    }
}
