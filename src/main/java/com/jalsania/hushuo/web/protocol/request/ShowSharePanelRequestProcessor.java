/*
 * Shows the share panel, first registering any "cb" callback with type 3, the same type used when
 * share info is posted.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;
import com.jalsania.hushuo.web.protocol.ProtocolCallbackEntity;

import java.util.Map;

public class ShowSharePanelRequestProcessor implements IRequestProcessor {
    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String cbName = params.get("cb");
        if(!TextUtils.isEmpty(cbName)) {
            ProtocolCallbackEntity protocolCallbackEntity = new ProtocolCallbackEntity(3, cbName);
            webView.setProtocolCallback(protocolCallbackEntity);
        }
        webView.showSharePanel();
    }
}
