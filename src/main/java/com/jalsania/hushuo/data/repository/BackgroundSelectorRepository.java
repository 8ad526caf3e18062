/*
 * Pass-through to the background data source for listing the backgrounds in a catalog and setting
 * one, either from an image URL or from a local file.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Background;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.BackgroundSelectorDataSource;

import java.io.File;

import rx.Observable;

public class BackgroundSelectorRepository {

    @NonNull
    private BackgroundSelectorDataSource mDataSource;

    public BackgroundSelectorRepository(@NonNull BackgroundSelectorDataSource dataSource) {
        mDataSource = dataSource;
    }

    public Observable<NetResult<Pager<Background>>> list(int catalogId, int nextOffset) {
        return mDataSource.list(catalogId, nextOffset);
    }

    public Observable<NetResult<String>> set(int catalogId, String imageUrl) {
        return mDataSource.set(catalogId, imageUrl);
    }

    /**
     * File variant; passes null as the data source's third argument, so callers of this overload
     * cannot supply one.
     */
    public Observable<NetResult<String>> set(int catalogId, File imageFile) {
        return mDataSource.set(catalogId, imageFile, null);
    }
}
