/*
 * Stand-in for PersistentCookieJar's ClearableCookieJar (com.franmontiel.persistentcookiejar,
 * library not served here): an OkHttp cookie jar that can drop its cookies.
 */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /**
     * Drops the session cookies, keeping the persisted ones.
     */
    void clearSession();

    /**
     * Drops every cookie, in memory and persisted.
     */
    void clear();
}
