/*
 * Fetches the reading history one page at a time. It forwards the offset to a Retrofit proxy and
 * returns the proxy's Observable, so the request is sent only on subscription.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ReadRecordDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class ReadRecordRemoteDataSource implements ReadRecordDataSource {
    private ReadRecordService mService;

    public ReadRecordRemoteDataSource() {
        mService = NetService.create(ReadRecordService.class);
    }

    /**
     * nextOffset becomes the "offset" query parameter, and the Pager the server returns is passed
     * through as is.
     */
    @Override
    public Observable<NetResult<Pager<ReadRecord>>> queryReadRecord(int nextOffset) {
        return mService.queryReadRecord(nextOffset);
    }

    interface ReadRecordService {

        @GET("a/story/readlog.json")
        Observable<NetResult<Pager<ReadRecord>>> queryReadRecord(@Query("offset") int nextOffset);

    }
}
