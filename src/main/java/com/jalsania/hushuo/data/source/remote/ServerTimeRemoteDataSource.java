/*
 * Reads the server's clock through one GET to a Retrofit proxy and returns the Long result wrapped
 * in NetResult without any conversion.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ServerTimeDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;

import rx.Observable;

public class ServerTimeRemoteDataSource implements ServerTimeDataSource {

    private ServerTimeService mService;

    public ServerTimeRemoteDataSource() {
        mService = NetService.create(ServerTimeService.class);
    }

    @Override
    public Observable<NetResult<Long>> getServerTime() {
        return mService.getServerTime();
    }

    interface ServerTimeService {

        @GET("a/time.json")
        Observable<NetResult<Long>> getServerTime();
    }
}
