/*
 * Contract for per-host fallback handlers, which receive only the path and the decoded parameters.
 */
package com.jalsania.hushuo.web.protocol.request;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

public interface IHostProcessor {
    public void process(BTProtocolWebView webView, String path, Map<String, String> params);
}
