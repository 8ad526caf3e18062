/*
 * Contract for handlers that act on a URI raised by a BTProtocolWebView page.
 */
package com.jalsania.hushuo.web.protocol;

public interface Dispatcher {
    void dispatch(BTProtocolWebView webView, String uri);
}
