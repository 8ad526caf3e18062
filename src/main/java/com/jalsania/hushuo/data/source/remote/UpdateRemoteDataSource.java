/*
 * Asks the server for app update information through a single Retrofit GET created via NetService,
 * returning its Observable of NetResult<UpdateInfo> unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.UpdateDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;

import rx.Observable;

public class UpdateRemoteDataSource implements UpdateDataSource {

    private UpdateService mService = NetService.create(UpdateService.class);

    @Override
    public Observable<NetResult<UpdateInfo>> queryUpdateInfo() {
        return mService.queryUpdateInfo();
    }

    interface UpdateService {
        /**
         * No leading slash, so the path resolves against the base URL's path.
         */
        @GET("a/ver/check.json")
        Observable<NetResult<UpdateInfo>> queryUpdateInfo();
    }
}
