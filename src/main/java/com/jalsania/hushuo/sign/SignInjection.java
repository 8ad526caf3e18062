/*
 * Builds a new SignRepository over a new SignRemoteDataSource on every call, so each caller gets
 * its own instance.
 */
package com.jalsania.hushuo.sign;

import com.jalsania.hushuo.data.repository.SignRepository;
import com.jalsania.hushuo.data.source.remote.SignRemoteDataSource;

public class SignInjection {

    public static SignRepository provideRepository() {
        return new SignRepository(new SignRemoteDataSource());
    }
}
