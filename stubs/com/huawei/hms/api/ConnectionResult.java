/*
 * Stand-in for Huawei HMS's ConnectionResult (com.huawei.hms.api, HMS SDK not served here): the
 * outcome of HuaweiApiClient.connect.
 */
package com.huawei.hms.api;

public class ConnectionResult {

    public static final int SUCCESS = 0;
    /**
     * The HMS service is not installed on the device.
     */
    public static final int SERVICE_MISSING = 1;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
