/*
 * Sets the toolbar color from the "color" parameter, accepting values with or without a leading
 * '#'.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.graphics.Color;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.net.URLDecoder;
import java.util.Map;

public class ToolbarColorRequestProcessor implements IRequestProcessor {

    public ToolbarColorRequestProcessor() {

    }

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String colorStr = params.get("color");

        if (!TextUtils.isEmpty(colorStr)) {
            // RequestDispatcher has already decoded the value once, so this is a second decode.
            // "%2523ff0000" arrives as "%23ff0000" and becomes "#ff0000", while "ff0000" gets the
            // '#' prefix below.
            colorStr = URLDecoder.decode(colorStr);
            if(!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            // parseColor throws for text it cannot read. That exception is reported, and the
            // toolbar color stays as it was.
            try {
                webView.setToolbarColor(Color.parseColor(colorStr));
            } catch(Exception e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }

        }
    }
}
