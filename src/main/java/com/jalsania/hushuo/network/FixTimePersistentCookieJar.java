package com.jalsania.hushuo.network;

import android.support.annotation.NonNull;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.jalsania.hushuo.time.TimeCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar kept in memory (cache) and on disk (persistor, persistent cookies only). A cookie
 * counts as expired by server time (TimeCenter), not by the device clock, so a device clock set
 * ahead does not drop the login cookie w3tk and one set behind does not keep it alive.
 */
public class FixTimePersistentCookieJar implements CookieJar {

    private final CookieCache mCache;
    private final CookiePersistor mPersistor;

    public FixTimePersistentCookieJar(@NonNull CookieCache cache, @NonNull CookiePersistor persistor) {
        mCache = cache;
        mPersistor = persistor;
        mCache.addAll(mPersistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        mCache.addAll(cookies);
        mPersistor.saveAll(filterPersistentCookies(cookies));
    }

    /**
     * @return the unexpired cookies that match url; expired ones are dropped from the jar
     */
    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> validCookies = removeExpiredCookies();
        List<Cookie> matchingCookies = new ArrayList<>();
        for (Cookie cookie : validCookies) {
            if (cookie.matches(url)) {
                matchingCookies.add(cookie);
            }
        }
        return matchingCookies;
    }

    /**
     * @return every unexpired cookie in the jar, whatever its domain
     */
    @NonNull
    public synchronized List<Cookie> getAllCookies() {
        return removeExpiredCookies();
    }

    /**
     * Removes every cookie, from memory and from disk.
     */
    public synchronized void clear() {
        mCache.clear();
        mPersistor.clear();
    }

    private List<Cookie> removeExpiredCookies() {
        long serverTime = TimeCenter.getInstance().getServerTime();
        List<Cookie> validCookies = new ArrayList<>();
        List<Cookie> expiredCookies = new ArrayList<>();
        for (Iterator<Cookie> iterator = mCache.iterator(); iterator.hasNext(); ) {
            Cookie cookie = iterator.next();
            if (cookie.expiresAt() < serverTime) {
                expiredCookies.add(cookie);
                iterator.remove();
            } else {
                validCookies.add(cookie);
            }
        }
        if (!expiredCookies.isEmpty()) {
            mPersistor.removeAll(expiredCookies);
        }
        return validCookies;
    }

    private static List<Cookie> filterPersistentCookies(List<Cookie> cookies) {
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        return persistentCookies;
    }
}
