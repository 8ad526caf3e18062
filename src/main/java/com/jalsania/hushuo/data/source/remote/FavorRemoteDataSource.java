/*
 * Lists the current user's favorites page by page and adds or removes one story, all through a
 * Retrofit service created once in the constructor.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.FavorDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * business : 喜欢数据源
 */
public class FavorRemoteDataSource implements FavorDataSource {

    interface FavorService {
        /**
         * offset selects the page of favorites to return.
         */
        @GET("/a/story/favor/list.json")
        Observable<NetResult<Pager<Favor>>> list(@Query("offset") int nextOffset);

        /**
         * 添加喜欢
         */
        @GET("/a/story/{storyId}/favor/add.json")
        Observable<NetResult<Void>> add(@Path("storyId") long storyId);

        /**
         * 取消喜欢
         */
        @GET("/a/story/{storyId}/favor/cancel.json")
        Observable<NetResult<Void>> cancel(@Path("storyId") long storyId);
    }

    private FavorService mService;

    public FavorRemoteDataSource() {
        mService = NetService.create(FavorService.class);
    }

    @Override
    public Observable<NetResult<Pager<Favor>>> list(int nextOffset) {

        return mService.list(nextOffset);
    }

    @Override
    public Observable<NetResult<Void>> add(long storyId) {
        return mService.add(storyId);
    }

    @Override
    public Observable<NetResult<Void>> cancel(long storyId) {
        // Returns the service's Observable unchanged; subscribers see failures as errors.
        return mService.cancel(storyId);
    }
}
