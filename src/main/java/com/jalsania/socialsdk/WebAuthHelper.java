/*
 * Subclasses supply an auth URL, a redirect URL, and a parser that turns a URL's parameters into a
 * map.
 */
package com.jalsania.socialsdk;

import java.util.HashMap;

abstract public class WebAuthHelper {
    public abstract String getAuthUrl();

    public abstract HashMap<String, String> decodeUrlParams(String urlString);

    public abstract String getAuthRedirectUrl();
}
