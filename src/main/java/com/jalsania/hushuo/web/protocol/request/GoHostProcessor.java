/*
 * Handles "go" commands that have no exact handler. It registers a callback when the "cb"
 * parameter is given, then rebuilds the command as a "hushuo:" route URL with the same path and
 * parameters. It registers "web" as the destination after success and opens the route through
 * Router.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.router.RouteSessionManager;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;
import com.jalsania.hushuo.web.protocol.ProtocolCallbackEntity;
import com.jalsania.hushuo.web.view.BTWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class GoHostProcessor implements IHostProcessor {

    @Override
    public void process(BTProtocolWebView webView, String path, Map<String,String> params) {

        String reqCbName = params.get("cb");

        if (!TextUtils.isEmpty(reqCbName)) {
            ProtocolCallbackEntity protocolCallbackEntity = null;
            // Callback type 1 is used for "/login", and type 0 for any other path.
            if("/login".equals(path)) {
                protocolCallbackEntity = new ProtocolCallbackEntity(1,reqCbName) ;
            } else {
                protocolCallbackEntity = new ProtocolCallbackEntity(0, reqCbName);
            }
            webView.setProtocolCallback(protocolCallbackEntity);
        }

        goToPage(webView, path, params);
    }

    protected void goToPage(BTWebView webView, String path, Map<String, String> params) {
        StringBuilder urlStringBuilder = new StringBuilder("hushuo").append(":/").append(path);
        urlStringBuilder.append("?");

        // The "url" value is re-encoded and written back into the caller's map, so params holds
        // the encoded form afterwards. Other values are appended as they are.
        for(Map.Entry<String, String> entry : params.entrySet()) {
            if("url".equals(entry.getKey())) {

                String url = "";
                try {
                    url = URLEncoder.encode(entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    e.printStackTrace();
                }

                entry.setValue(url);
            }
            urlStringBuilder.append(String.format("%s=%s&", entry.getKey(), entry.getValue()));
        }

        Log.d("GoHostProcessor", "goToPage url=" + urlStringBuilder);
        RouteSessionManager.getInstance().registerDestinationAfterSuccess("web");
        Router.getInstance().open(webView.getContext(), urlStringBuilder.substring(0,urlStringBuilder.length() - 1), -1);
    }
}
