/*
 * Loads pages of stories for a home-page block and refreshes the author block, through a Retrofit
 * service created once in the constructor.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.BlockDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class BlockRemoteDataSource implements BlockDataSource {

    /**
     * 网络请求接口
     */
    interface BlockService {
        /**
         * blockType fills the path, while the offset and labelId query parameters select the page
         * and label filter.
         */
        @GET("a/index/block/{blockType}/story/list.json")
        Observable<NetResult<Pager<CompoundStory>>> list(@Path("blockType") int blockType, @Query("offset") int nextOffset, @Query("labelId") int labelId);

        /**
         * The leading slash makes Retrofit resolve this path against the host root of the base URL
         * rather than against its path.
         */
        @GET("/a/index/block/{blockType}/refresh.json")
        Observable<NetResult<List<UserInfo>>> refreshAuthorBlock(@Path("blockType") int blockType);
    }

    private BlockService mService;

    public BlockRemoteDataSource() {
        mService = NetService.create(BlockService.class);
    }

    @Override
    public Observable<NetResult<Pager<CompoundStory>>> list(int blockType, int nextOffset, int labelId) {
        return mService.list(blockType, nextOffset, labelId);
    }

    @Override
    public Observable<NetResult<List<UserInfo>>> refreshAuthorBlock() {
        // The block type is fixed at 7 here, so callers cannot refresh any other block through
        // this method.
        return mService.refreshAuthorBlock(7);
    }
}
