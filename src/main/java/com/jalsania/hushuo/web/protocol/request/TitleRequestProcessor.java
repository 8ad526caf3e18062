/*
 * Sets the page title from the "content" parameter. An absent or empty value leaves the current
 * title unchanged and is only logged.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.Map;

public class TitleRequestProcessor implements IRequestProcessor {

    public TitleRequestProcessor() {

    }

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String pageTitle = params.get("content");
        if (!TextUtils.isEmpty(pageTitle)) {
            Log.d("TitleRequestProcessor", "process content = " + pageTitle);
            webView.setPageTitle(pageTitle);
        } else {
            Log.d("TitleRequestProcessor", "process content is null!");
        }
    }
}
