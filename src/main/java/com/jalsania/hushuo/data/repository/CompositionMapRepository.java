/*
 * Combines a remote query for the composition map with a local store that keeps the map as a
 * String. The remote Observable yields a parsed CompositionMap, while the local side reads and
 * writes text synchronously. Nothing here moves data between them, so a caller that wants the
 * cache updated must call saveCompositionMap itself.
 */
package com.jalsania.hushuo.data.repository;

import com.jalsania.hushuo.data.entity.CompositionMap;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.local.CompositionMapLocalDataSource;
import com.jalsania.hushuo.data.source.remote.CompositionMapRemoteDataSource;

import rx.Observable;

public class CompositionMapRepository {

    private CompositionMapRemoteDataSource mRemoteDataSource;
    private CompositionMapLocalDataSource mLocalDataSource;

    private CompositionMapRepository(
            CompositionMapRemoteDataSource remoteDataSource,
            CompositionMapLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Creates a new repository on every call; unlike ConfigRepository, there is no shared
     * instance.
     */
    public static CompositionMapRepository newInstance(
            CompositionMapRemoteDataSource remoteDataSource,
            CompositionMapLocalDataSource localDataSource) {
        return new CompositionMapRepository(remoteDataSource, localDataSource);
    }

    public Observable<NetResult<CompositionMap>> queryCompositionMap() {
        return mRemoteDataSource.queryCompositionMap();
    }

    public String syncGetCompositionMap() {
        return mLocalDataSource.syncGetCompositionMap();
    }

    public void saveCompositionMap(String compositionMap) {
        mLocalDataSource.saveCompositionMap(compositionMap);
    }
}
