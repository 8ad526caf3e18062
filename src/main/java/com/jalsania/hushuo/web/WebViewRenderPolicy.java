/*
 * Returns true only on API level 18 devices whose lower-cased manufacturer equals one fixed name.
 */
package com.jalsania.hushuo.web;

import android.os.Build;

public class WebViewRenderPolicy {
    public static boolean shouldDisableHardwareRenderInLayer() {
        return Build.VERSION.SDK_INT == 18 
                && Build.MANUFACTURER != null
                && Build.MANUFACTURER.toLowerCase().equals("samsung");
    }
}
