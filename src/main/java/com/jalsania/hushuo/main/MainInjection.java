/*
 * Builds the home repository from MainRemoteDataSource.newInstance() on each call, with no caching
 * in this class.
 */
package com.jalsania.hushuo.main;

import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.data.source.remote.MainRemoteDataSource;

/**
 * 首页 注入类
 */
public class MainInjection extends BaseInjection{
    public static MainRepository provideMainRepository() {
        return MainRepository.newInstance(MainRemoteDataSource.newInstance());
    }
}
