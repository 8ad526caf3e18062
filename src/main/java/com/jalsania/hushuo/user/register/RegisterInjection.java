/*
 * Builds a RegisterRepository wired to new remote data sources for registration and user data,
 * with fresh instances on each call.
 */
package com.jalsania.hushuo.user.register;

import com.jalsania.hushuo.data.repository.RegisterRepository;
import com.jalsania.hushuo.data.source.remote.RegisterRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.UserRemoteDataSource;

public class RegisterInjection {
    public static RegisterRepository provideRepository() {
        return new RegisterRepository(new RegisterRemoteDataSource(), new UserRemoteDataSource());
    }
}
