/*
 * Reports an app launch to the server with a push id, signature, launch id and timestamp, through
 * a Retrofit service created once in the constructor.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.DCDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * business : DC数据
 */
public class DCRemoteDataSource implements DCDataSource {

    interface DCNetService {
        /**
         * All four values go as form fields named im, sign, launchId and ts, with the timestamp
         * already converted to a string.
         */
        @POST("a/index/im/record.json") @FormUrlEncoded
        Observable<NetResult<Object>> reportLaunch(@Field("im") String pushId, @Field("sign") String sign
                , @Field("launchId") String launchId, @Field("ts") String timeStamp);
    }

    private DCNetService mService;

    public DCRemoteDataSource() {
        mService = NetService.create(DCNetService.class);
    }

    @Override
    public Observable<NetResult<Object>> reportLaunch(String pushId, String sign, String launchId, String timeStamp) {

        return mService.reportLaunch(pushId, sign, launchId, timeStamp);
    }
}
