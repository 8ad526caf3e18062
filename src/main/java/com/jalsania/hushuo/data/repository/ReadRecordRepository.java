/*
 * Pages reading history through one ReadRecordDataSource, forwarding the offset and returning the
 * source's Observable.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ReadRecordDataSource;

import rx.Observable;

public class ReadRecordRepository {

    @NonNull
    private ReadRecordDataSource mDataSource;

    public ReadRecordRepository(@NonNull ReadRecordDataSource dataSource) {
        mDataSource = dataSource;
    }

    /**
     * nexOffset is passed as given; the caller tracks which page comes next.
     */
    public Observable<NetResult<Pager<ReadRecord>>> queryReadRecord(int nexOffset) {
        return mDataSource.queryReadRecord(nexOffset);
    }
}
