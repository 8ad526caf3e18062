/*
 * Builds a new InviteRepository over a new remote data source on every call, so each presenter
 * gets its own instance.
 */
package com.jalsania.hushuo.user.invite;

import com.jalsania.hushuo.data.repository.InviteRepository;
import com.jalsania.hushuo.data.source.remote.InviteRemoteDataSource;

public class InviteInjection {

    public static InviteRepository provideRepository() {
        return new InviteRepository(new InviteRemoteDataSource());
    }
}
