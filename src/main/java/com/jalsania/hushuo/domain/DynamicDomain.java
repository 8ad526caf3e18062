/*
 * Supplies the domain from the "domain" config entry, falling back to the release default when
 * config has none.
 */
package com.jalsania.hushuo.domain;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.config.ConfigManager;

public class DynamicDomain implements IDomain {
    @NonNull
    @Override
    public String getWWWDomain() {
        return ConfigManager.getInstance().getConfig("domain", String.class, Domain.getInstance().getDefaultDomain());
    }
}
