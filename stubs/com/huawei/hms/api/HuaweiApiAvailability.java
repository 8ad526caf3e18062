/*
 * Stand-in for Huawei HMS's HuaweiApiAvailability (com.huawei.hms.api, HMS SDK not served here).
 * The real one offers to install or update HMS; no HMS can be installed here, so no error is
 * resolvable by the user.
 */
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability sInstance = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return sInstance;
    }

    private HuaweiApiAvailability() {
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /**
     * Nothing can be resolved here; does nothing.
     */
    public void resolveError(Activity activity, int errorCode, int requestCode) {
    }
}
