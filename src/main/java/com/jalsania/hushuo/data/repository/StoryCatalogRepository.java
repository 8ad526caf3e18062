/*
 * Fetches a story's catalog by story id through one StoryCatalogDataSource, returning the source's
 * Observable unchanged.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryCatalogDataSource;

import rx.Observable;

public class StoryCatalogRepository {

    @NonNull
    private StoryCatalogDataSource mStoryCatalogDataSource;

    public StoryCatalogRepository(@NonNull StoryCatalogDataSource storyCatalogDataSource) {
        mStoryCatalogDataSource = storyCatalogDataSource;
    }

    /**
     * storyId is passed as given; no catalog is cached here between calls.
     */
    public Observable<NetResult<StoryCatalog>> catalog(long storyId) {
        return this.mStoryCatalogDataSource.catalog(storyId);
    }
}
