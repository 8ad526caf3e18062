/*
 * Serves home-page data by handing each MainDataSource call straight to one Retrofit proxy, which
 * NetService.create builds in the constructor. Each method returns the proxy's Observable
 * unchanged. The HTTP request therefore runs only when a caller subscribes, and any error reaches
 * that subscriber as is. Paged calls pass the caller's offset on as the "offset" query parameter.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.MainDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 远程首页数据仓库
 */
public class MainRemoteDataSource implements MainDataSource {

    private MainService mMainService;

    public MainRemoteDataSource() {
        mMainService = NetService.create(MainService.class);
    }

    /**
     * Works like calling the constructor: each call builds a fresh service proxy rather than
     * sharing one.
     */
    public static MainRemoteDataSource newInstance() {
        return new MainRemoteDataSource();
    }

    @Override
    public Observable<NetResult<List<StoryCategory>>> queryCategoryList() {
        return mMainService.queryCategoryList();
    }

    /**
     * categoryId and sortType go to the server as query parameters exactly as given; nothing here
     * checks their range.
     */
    @Override
    public Observable<NetResult<Pager<Story>>> queryStoryListByCategory(int nextOffset, long categoryId, int sortType) {
        return mMainService.queryStoryListByCategory(nextOffset, categoryId, sortType);
    }

    @Override
    public Observable<NetResult<Pager<Promotion>>> queryPromotionList(int nextOffset) {
        return mMainService.queryPromotionList(nextOffset);
    }

    @Override
    public Observable<NetResult<Pager<MultiItemWrapper>>> queryHomeList(int nextOffset) {
        return mMainService.queryHomeList(nextOffset);
    }

    /**
     * Paths that start with a slash resolve against the host root of the base URL. The block-list
     * path has no slash, so it is appended to the base URL's own path.
     */
    interface MainService {

        /** 查询所有的分类 */
        @GET("/a/index/category/all/v2.json")
        Observable<NetResult<List<StoryCategory>>> queryCategoryList();

        @GET("/a/index/story/list/v2.json")
        Observable<NetResult<Pager<Story>>> queryStoryListByCategory(@Query("offset") int nextOffset,
                @Query("categoryId") long categoryId,
                @Query("sortType") int sortType);

        @GET("/a/activity/list.json")
        Observable<NetResult<Pager<Promotion>>> queryPromotionList(@Query("offset") int nextOffset);

        @GET("a/index/block/list.json")
        Observable<NetResult<Pager<MultiItemWrapper>>> queryHomeList(@Query("offset") int nextOffset);
    }
}
