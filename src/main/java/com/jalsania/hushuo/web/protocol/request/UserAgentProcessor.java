/*
 * Answers a "get/userAgent" command by calling the page's "cb" function with the app's public
 * request parameters as a JSON object.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UserAgentProcessor implements IRequestProcessor {

    /**
     * Matches a JavaScript name or dotted path, such as "app.onInfo". Input like "f();x" does not
     * match, so only a plain name is built into the javascript: URL.
     */
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String cb = params.get("cb");
        if (TextUtils.isEmpty(cb)) {
            Log.d("UserAgentProcessor", "process cb is null");
        } else if (!CALLBACK_NAME.matcher(cb).matches()) {
            Log.d("UserAgentProcessor", "process cb is not a function name");
        } else {
            Map<String, String> publicParams = NetService.getPublicParameters(webView.getContext());
            JSONObject jObj = new JSONObject(publicParams);

            // For cb "app.onInfo" this loads "javascript:app.onInfo({...});", with the map's
            // entries as the JSON fields.
            webView.loadUrl(String.format("javascript:%s(%s);", cb, jObj.toString()));
        }
    }
}
