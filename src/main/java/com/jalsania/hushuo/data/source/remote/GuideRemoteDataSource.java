/*
 * Fetches the single story shown on the guide screen, through a Retrofit service created once in
 * the constructor.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.GuideDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 引导页数据
 */
public class GuideRemoteDataSource implements GuideDataSource {

    /**
     * 接口
     */
    interface GuideService {
        @GET("/a/index/first.json")
        Observable<NetResult<Story>> queryTemptingStory();
    }

    /**
     * service
     */
    private GuideService mGuideService;

    /**
     * ctor
     */
    public GuideRemoteDataSource() {
        mGuideService = NetService.create(GuideService.class);
    }

    /**
     * Returns a new instance on every call rather than a shared one.
     */
    public static GuideRemoteDataSource newInstance() {
        return new GuideRemoteDataSource();
    }

    @Override
    public Observable<NetResult<Story>> queryTemptingStory() {
        // Returns the service's Observable unchanged.
        return mGuideService.queryTemptingStory();
    }

}
