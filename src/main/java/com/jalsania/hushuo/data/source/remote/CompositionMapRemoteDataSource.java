/*
 * Fetches the composition dictionary from a single endpoint and returns the service's Observable
 * unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.CompositionMap;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 构图map
 */
public class CompositionMapRemoteDataSource {

    interface CompositionMapService {
        @GET("/a/author/dict.json")
        Observable<NetResult<CompositionMap>> queryCompositionMap();
    }

    public Observable<NetResult<CompositionMap>> queryCompositionMap() {

        // A new service is created on every call instead of being kept in a field.
        CompositionMapService mService = NetService.create(CompositionMapService.class);

        return mService.queryCompositionMap();
    }
}
