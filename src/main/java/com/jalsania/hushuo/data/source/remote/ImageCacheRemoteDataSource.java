/*
 * Fetches the server's list of image URLs to cache, through a Retrofit service created once in the
 * constructor and returned without changes.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ImageCacheDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

/**
 * remark   : 后台提供的图片缓存列表
 */
public class ImageCacheRemoteDataSource implements ImageCacheDataSource {

    /**
     * 接口
     */
    interface ImageCacheService {
        /**
         * The path has no leading slash, so Retrofit resolves it against the base URL's path.
         */
        @GET("a/index/cache/list.json")
        Observable<NetResult<List<String>>> queryImageUrlList();

    }

    private ImageCacheService mService;

    public ImageCacheRemoteDataSource() {
        mService = NetService.create(ImageCacheService.class);
    }

    @Override
    public Observable<NetResult<List<String>>> queryImageUrlList() {
        return mService.queryImageUrlList();
    }
}
