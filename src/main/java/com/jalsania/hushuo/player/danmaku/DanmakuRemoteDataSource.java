/*
 * Loads danmaku comments for one line of one story from a REST endpoint through a Retrofit service
 * created by NetService. The story and line ids are fixed per instance, and the two paging ids are
 * sent as the excludeBeginId and excludeEndId query parameters.
 */
package com.jalsania.hushuo.player.danmaku;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.NetService;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class DanmakuRemoteDataSource implements DanmakuDataSource<DanmakuComment> {
    private final long mLineNum;
    private long mStoryId;
    private DanmakuService mDanmakuService;

    public DanmakuRemoteDataSource(long storyId, long lineNum) {
        mStoryId = storyId;
        mLineNum = lineNum;
        mDanmakuService = NetService.create(DanmakuService.class);
    }

    @Override
    public Observable<NetResult<List<DanmakuComment>>> loadDanmakus(long pageForwardId, long pageBackId) {
        return mDanmakuService.loadDanmakus(mStoryId, mLineNum, pageForwardId, pageBackId);
    }

    /**
     * Retrofit interface; each argument maps to the query parameter named in its annotation.
     */
    interface DanmakuService {
        @GET("/a/story/danmaku/list.json")
        Observable<NetResult<List<DanmakuComment>>> loadDanmakus(@Query("storyId") long storyId
                , @Query("lineNum") long lineNum, @Query("excludeBeginId") long pageForwardId, @Query("excludeEndId") long pageBackId);
    }
}
