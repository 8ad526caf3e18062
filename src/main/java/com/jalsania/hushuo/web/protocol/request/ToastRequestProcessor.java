/*
 * Passes a non-empty "content" parameter, together with the web view's context, to T.show;
 * otherwise it does nothing.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;

import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

public class ToastRequestProcessor implements IRequestProcessor {

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {

        if (!TextUtils.isEmpty(params.get("content"))) {
            T.show(webView.getContext(), params.get("content"));
        }
    }
}
