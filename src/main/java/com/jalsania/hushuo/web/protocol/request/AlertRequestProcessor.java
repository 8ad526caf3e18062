/*
 * Reads the "content" parameter and logs when it is missing or empty; it takes no other action.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

public class AlertRequestProcessor implements IRequestProcessor {

    public AlertRequestProcessor() {

    }

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        // When called from RequestDispatcher, params is never null, because generateParams always
        // returns a map.
        String content = params.get("content");
        if(TextUtils.isEmpty(content)) {
            Log.d("AlertRequestProcessor", "process content is null, so not alert !");
        }

    }
}
