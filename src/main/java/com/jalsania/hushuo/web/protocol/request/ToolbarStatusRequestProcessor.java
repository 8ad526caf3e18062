/*
 * Shows or hides the toolbar according to the "show" parameter.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

public class ToolbarStatusRequestProcessor implements IRequestProcessor {

    public ToolbarStatusRequestProcessor() {

    }

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String showStr = params.get("show");
        if (!TextUtils.isEmpty(showStr)) {
            // "true" or "false", in any letter case, sets the status. Any other or missing value
            // leaves the toolbar as it is.
            if(showStr.toLowerCase().equals("false")) {
                webView.setToolbarShowingStatus(false);
            } else if(showStr.toLowerCase().equals("true")) {
                webView.setToolbarShowingStatus(true);
            }
        }
    }
}
