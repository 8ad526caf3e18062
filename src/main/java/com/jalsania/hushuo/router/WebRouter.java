/*
 * Opens web URLs in the app by passing the whole URL as the "url" parameter of the "web" action in
 * ActivityRouter, keeping the caller's flags.
 */
package com.jalsania.hushuo.router;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

class WebRouter implements IRouter {

    static final String HTTP = "http";
    static final String HTTPS = "https";

    @Override
    public void open(@NonNull Context context, @NonNull String action, int flags) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("url", action);
        ActivityRouter.getInstance().startActivity(context, "web", paramMap, flags);
    }
}
