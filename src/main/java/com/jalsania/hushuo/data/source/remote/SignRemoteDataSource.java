/*
 * Reads check-in information and performs a check-in through a Retrofit proxy. Both are plain GETs
 * with no parameters, and each method returns the proxy's Observable as is.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.SignInfo;
import com.jalsania.hushuo.data.entity.Signed;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.SignDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;

import rx.Observable;

public class SignRemoteDataSource implements SignDataSource {

    private SignService mService;

    public SignRemoteDataSource() {
        mService = NetService.create(SignService.class);
    }

    @Override
    public Observable<NetResult<SignInfo>> info() {
        return mService.info();
    }

    /**
     * Although this call performs the check-in, it is a GET, so request-level caching or retries
     * could repeat it. The Signed result comes back untouched.
     */
    @Override
    public Observable<NetResult<Signed>> sign() {
        return mService.sign();
    }

    interface SignService {

        @GET("a/sign/info.json")
        Observable<NetResult<SignInfo>> info();

        @GET("a/sign.json")
        Observable<NetResult<Signed>> sign();
    }
}
