/*
 * Builds a new UserRepository backed by remote user and read record data sources on every call,
 * with nothing cached between calls.
 */
package com.jalsania.hushuo.user;

import com.jalsania.hushuo.data.repository.UserRepository;
import com.jalsania.hushuo.data.source.remote.ReadRecordRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.UserRemoteDataSource;

/**
 * UserRepository的依赖封装
 */
public class UserInjection {
    public static UserRepository provideRepository() {
        return new UserRepository(new UserRemoteDataSource(), new ReadRecordRemoteDataSource());
    }
}
