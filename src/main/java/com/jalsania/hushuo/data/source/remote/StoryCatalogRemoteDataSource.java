/*
 * Fetches a story's catalog by POSTing to a path built from the story id. It returns the proxy's
 * Observable unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryCatalogDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public class StoryCatalogRemoteDataSource implements StoryCatalogDataSource {

    private StoryCatalogService mStoryCatalogService;

    public StoryCatalogRemoteDataSource() {
        mStoryCatalogService = NetService.create(StoryCatalogService.class);
    }

    /**
     * storyId fills the {storyId} path segment. The path starts with a slash, so it resolves from
     * the host root of the base URL.
     */
    @Override
    public Observable<NetResult<StoryCatalog>> catalog(long storyId) {
        return mStoryCatalogService.catalog(storyId);
    }

    interface StoryCatalogService {

        @POST("/a/story/{storyId}/catalog.json")
        Observable<NetResult<StoryCatalog>> catalog(@Path("storyId") long storyId);
    }
}
