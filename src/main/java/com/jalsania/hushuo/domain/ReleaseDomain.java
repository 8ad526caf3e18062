/*
 * Fixed production domain, used as the fallback when neither the cache nor config supplies one.
 */
package com.jalsania.hushuo.domain;

import android.support.annotation.NonNull;

public class ReleaseDomain implements IDomain {

    @NonNull
    @Override
    public String getWWWDomain() {
        return "http://www.storyapp.example";
    }

}
