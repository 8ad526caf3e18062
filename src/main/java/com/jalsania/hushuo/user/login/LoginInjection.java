/*
 * Builds login repositories from remote and, optionally, local data sources, and a social login
 * presenter on top of one.
 */
package com.jalsania.hushuo.user.login;

import android.content.Context;

import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.data.source.local.LoginLocalDataSource;
import com.jalsania.hushuo.data.source.remote.LoginRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.UserRemoteDataSource;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

public class LoginInjection {

    /**
     * Without a context there is no local source, so this repository has only the remote login and
     * user sources.
     */
    public static LoginRepository provideLoginRepository() {
        return LoginRepository.newInstance(
                LoginRemoteDataSource.newInstance(),
                new UserRemoteDataSource());
    }

    public static LoginRepository provideLoginRepository(Context context, BaseSchedulerProvider schedulerProvider) {
        return LoginRepository.newInstance(
                LoginRemoteDataSource.newInstance(),
                LoginLocalDataSource.newInstance(context, schedulerProvider),
                new UserRemoteDataSource()
        );
    }

    public static LoginContract.ISocialLoginPresenter provideSocialLoginPresenter() {
        // Social login uses the repository without the local source.
        return new SocialLoginPresenter(provideLoginRepository());
    }
}
