/*
 * Closes the current page through the web view whenever a back command arrives, ignoring the host,
 * path and parameters.
 */
package com.jalsania.hushuo.web.protocol.request;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

public class BackRequestProcessor implements IRequestProcessor {

    public BackRequestProcessor() {

    }

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        webView.finishPage();
    }
}
