/*
 * Records from a "post/page" command whether the page is at its end and which callback, if any,
 * runs on going back.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;
import com.jalsania.hushuo.web.protocol.ProtocolCallbackEntity;

import java.util.Map;

public class PageRequestProcessor implements IRequestProcessor {

    public PageRequestProcessor() {

    }

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String isEndStr = params.get("isEnd");
        boolean isEnd = false;
        // Only "true", in any letter case, sets true. An absent or different value sets false, so
        // each call overwrites the previous state.
        if (!TextUtils.isEmpty(isEndStr) && isEndStr.equalsIgnoreCase("true")) {
            isEnd = true;
        }
        webView.setPageEnd(isEnd);
        String backCb = params.get("backCb");
        // A given backCb is stored with type 2. A missing one clears any earlier back callback
        // rather than keeping it.
        if(!TextUtils.isEmpty(backCb)) {
            ProtocolCallbackEntity protocolCallbackEntity = new ProtocolCallbackEntity(2, backCb);
            webView.setGoBackCallbackEntity(protocolCallbackEntity);
        } else {
            webView.setGoBackCallbackEntity(null);
        }
    }
}
