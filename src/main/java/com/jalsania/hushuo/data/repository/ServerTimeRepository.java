/*
 * Wraps a remote ServerTimeDataSource and, since it implements the same interface, can stand in
 * wherever a ServerTimeDataSource is accepted.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ServerTimeDataSource;

import rx.Observable;

public class ServerTimeRepository implements ServerTimeDataSource {

    @NonNull
    private ServerTimeDataSource mRemoteDataSource;

    public ServerTimeRepository(@NonNull ServerTimeDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Delegates straight to the remote source; nothing is cached between calls.
     */
    @Override
    public Observable<NetResult<Long>> getServerTime() {
        return mRemoteDataSource.getServerTime();
    }
}
