/*
 * Opens a URI raised by the page by starting an Intent that carries only that URI as data. Any
 * failure to start it, such as no matching activity, is reported instead of thrown.
 */
package com.jalsania.hushuo.web.protocol;

import android.content.Intent;
import android.net.Uri;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

public class QQOpenSchemeDispatcher implements Dispatcher {

    @Override
    public void dispatch(BTProtocolWebView webView, String uriString) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(uriString));

        try {
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
        }
    }
}
