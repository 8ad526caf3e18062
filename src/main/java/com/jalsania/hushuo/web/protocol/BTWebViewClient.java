package com.jalsania.hushuo.web.protocol;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.router.Router;

/**
 * Page navigation of a BTProtocolWebView. Protocol urls (hsweb://, mqqopensdkapi://) go to
 * WebProtocolProcessor; http(s) pages load in the view; any other scheme (the app's own
 * hushuo:// routes) is opened through the Router. When a page has loaded, its share meta is
 * handed to the view's "shareInfoGetter" interface.
 */
public class BTWebViewClient extends WebViewClient {

    private final BTProtocolWebView mWebView;
    private final WebProtocolProcessor mProtocolProcessor = new WebProtocolProcessor();

    public BTWebViewClient(BTProtocolWebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("BTWebViewClient", "shouldOverrideUrlLoading url=" + url);
        if (mProtocolProcessor.processCmd(mWebView, url)) {
            return true;
        }
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Router.getInstance().open(view.getContext(), url, -1);
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Share info belongs to one page.
        mWebView.setPageShareInfo(null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // content of <meta name="shareInfo">, as "key=value;key=value"
        view.loadUrl("javascript:(function(){var m=document.querySelector('meta[name=\"shareInfo\"]');"
                + "if(m&&window.shareInfoGetter){window.shareInfoGetter.onGetShareInfo(m.getAttribute('content'));}})()");
    }
}
