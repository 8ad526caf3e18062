/*
 * Forwards favor listing, adding and cancelling to the favor data source without changes.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.FavorDataSource;

import rx.Observable;

public class FavorRepository {

    @NonNull
    private FavorDataSource mDataSource;

    /**
     * Stored as the FavorDataSource interface, so any implementation works despite the parameter
     * name.
     */
    public FavorRepository(@NonNull FavorDataSource remoteDataSource) {
        mDataSource = remoteDataSource;
    }

    public Observable<NetResult<Pager<Favor>>> list(int nextOffset) {
        return mDataSource.list(nextOffset);
    }

    /**
     * Void payload: data can only be null, so callers get just the code and popups.
     */
    public Observable<NetResult<Void>> add(long id) {
        return mDataSource.add(id);
    }

    public Observable<NetResult<Void>> cancel(long id) {
        return mDataSource.cancel(id);
    }

}
