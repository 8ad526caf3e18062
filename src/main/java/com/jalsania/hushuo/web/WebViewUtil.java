/*
 * Builds a user-agent suffix "appId-1.3.0(17)-android" from PhoneInfoUtil's app id and fixed
 * values.
 */
package com.jalsania.hushuo.web;

import android.annotation.SuppressLint;

import com.jalsania.hushuo.util.PhoneInfoUtil;

public class WebViewUtil {
    @SuppressLint("DefaultLocale")
    public static String getUserAgentExtension() {
        return String.format("%s-%s(%d)-android", PhoneInfoUtil.getAppId(), "1.3.0", 17);
    }
}
