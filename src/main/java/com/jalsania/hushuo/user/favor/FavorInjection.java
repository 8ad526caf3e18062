/*
 * Builds a FavorRepository over a new FavorRemoteDataSource, returning a fresh instance on each
 * call.
 */
package com.jalsania.hushuo.user.favor;

import com.jalsania.hushuo.data.repository.FavorRepository;
import com.jalsania.hushuo.data.source.remote.FavorRemoteDataSource;

public class FavorInjection {
    public static FavorRepository provideRepository() {
        return new FavorRepository(new FavorRemoteDataSource());
    }
}
