/*
 * Contract for any source of the site's base domain, which must not return null.
 */
package com.jalsania.hushuo.domain;

import android.support.annotation.NonNull;

public interface IDomain {

    @NonNull
    String getWWWDomain();
}
