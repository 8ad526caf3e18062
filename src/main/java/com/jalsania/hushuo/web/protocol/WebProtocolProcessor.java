/*
 * Chooses a dispatcher by URL scheme, sending "hsweb" URLs to RequestDispatcher and
 * "mqqopensdkapi" URLs to QQOpenSchemeDispatcher, and tells the caller whether the URL was
 * consumed.
 */
package com.jalsania.hushuo.web.protocol;

import android.util.Log;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.net.URI;
import java.util.HashMap;

public class WebProtocolProcessor {

    private HashMap<String, Dispatcher> mDispatchers = new HashMap<>();
    public WebProtocolProcessor() {
        mDispatchers.put("hsweb", new RequestDispatcher());
        mDispatchers.put("mqqopensdkapi", new QQOpenSchemeDispatcher());
    }


    /**
     * 判断是否是已定义的协议，如果是，处理，否则交给webView去处理<br/>
     *
     * @param urlString 需要处理的字串
     * @return true: 该url是拥有的协议url，false：交给webView自行处理
     */
    public boolean processCmd(BTProtocolWebView webView, String urlString) {
        Log.d("WebProtocolProcessor", "processCmd urlString=" + urlString);
        boolean handled = false;
        if (urlString != null) {
            try {
                URI uri = new URI(urlString);
                String scheme = uri.getScheme().toLowerCase();
                Dispatcher dispatcher = mDispatchers.get(scheme);
                if (dispatcher != null) {
                    dispatcher.dispatch(webView, urlString);
                    handled = true;
                }
            } catch (Exception e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
                Log.d("WebProtocolProcessor", "processCmd e=" + e);
                // Any failure, including a parse error or a missing scheme, is reported and still
                // counts as handled, so the URL is not passed back for loading.
                handled = true;
            }

        }
        return handled;
    }
}
