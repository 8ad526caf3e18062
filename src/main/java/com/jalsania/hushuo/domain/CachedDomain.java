/*
 * Persists the last-known site domain under the "domain" key of the common preferences. The value
 * is read once in the constructor, so save changes only the stored copy, and a new instance sees
 * it.
 */
package com.jalsania.hushuo.domain;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.util.CommonPrefs;

public class CachedDomain implements IDomain {

    private final CommonPrefs mCommonPrefs = CommonPrefs.getInstance();

    private final String mDomain;

    public CachedDomain(Context context) {
        mDomain = mCommonPrefs.getString("domain");
    }

    @NonNull
    @Override
    public String getWWWDomain() {
        return mDomain;
    }

    public void save(String domain) {
        mCommonPrefs.put("domain", domain);
    }
}
