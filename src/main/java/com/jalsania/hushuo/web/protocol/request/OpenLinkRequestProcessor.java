package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

/**
 * call/openLink?url=...: opens the link through the Router (an app route or a web page). An empty
 * url is ignored.
 */
public class OpenLinkRequestProcessor implements IRequestProcessor {

    @Override
    public void process(BTProtocolWebView webView, String host, String path, Map<String, String> params) {
        String url = params.get("url");
        if (!TextUtils.isEmpty(url)) {
            try {
                Router.getInstance().open(webView.getContext(), url, -1);
            } catch (Exception e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            }
        }
    }
}
