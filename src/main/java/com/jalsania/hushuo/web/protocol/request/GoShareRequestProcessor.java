/*
 * Starts a share to the platform given as an integer in "target", first registering the "cb"
 * callback with type 4.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;
import com.jalsania.hushuo.web.protocol.ProtocolCallbackEntity;

import java.util.Map;

public class GoShareRequestProcessor implements IRequestProcessor {

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {

        String target = params.get("target");
        if (!TextUtils.isEmpty(target)) {
            try {
                // A non-numeric target throws before any callback is set. That exception, and any
                // thrown by goShareTo, is reported and swallowed. An empty or absent target does
                // nothing.
                int sharePlatform = Integer.parseInt(target);

                String cbName = params.get("cb");
                if(!TextUtils.isEmpty(cbName)) {
                    ProtocolCallbackEntity protocolCallbackEntity = new ProtocolCallbackEntity(4, cbName);
                    webView.setProtocolCallback(protocolCallbackEntity);
                }
                webView.goShareTo(sharePlatform, params);
            } catch (Exception e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            }
        }
    }
}
