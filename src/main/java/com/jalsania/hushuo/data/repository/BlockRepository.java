/*
 * Delegates block listing and the author-block refresh to a single data source, returning its
 * Observables unchanged.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.BlockDataSource;
import com.jalsania.hushuo.data.source.remote.BlockRemoteDataSource;

import java.util.List;

import rx.Observable;

public class BlockRepository {

    @NonNull
    private BlockDataSource mDataSource;

    /**
     * Accepts only the remote implementation but stores it as the BlockDataSource type, so the
     * methods below depend only on that type's contract.
     */
    public BlockRepository(@NonNull BlockRemoteDataSource remoteDataSource) {
        mDataSource = remoteDataSource;
    }

    /**
     * blockType, nextOffset and labelId are forwarded in that order to the source.
     */
    public Observable<NetResult<Pager<CompoundStory>>> list(int blockType, int nextOffset,
                                                            int labelId) {
        return mDataSource.list(blockType, nextOffset, labelId);
    }

    public Observable<NetResult<List<UserInfo>>> refreshAuthorBlock() {
        return mDataSource.refreshAuthorBlock();
    }

}
