package com.jalsania.hushuo.web.protocol.request;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

/**
 * Handles a request from the web page, keyed by host and path: <br/>
 * get/xxx: gives some info to the page through a callback <br/>
 * post/xxx: the page posts some parameter or info to the client <br/>
 * call/xxx: the page asks the client to do something, like toast or back <br/>
 * share/xxx: sharing, with share info or a share panel <br/>
 * go/xxx: goes to a specify page, like login
 */
public interface IRequestProcessor {
    public void process(BTProtocolWebView webView, String host, String path, Map<String,String> params);
}
