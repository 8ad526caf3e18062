/*
 * Read-only gateway to the main data source: each of its four queries forwards its arguments and
 * returns the source's Observable, with no caching, retry or scheduling added here.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.MainDataSource;

import java.util.List;

import rx.Observable;

public class MainRepository {

    private MainDataSource mMainDataSource;

    public MainRepository(@NonNull MainDataSource mainDataSource) {
        mMainDataSource = mainDataSource;
    }

    public static MainRepository newInstance(MainDataSource mainDataSource) {
        return new MainRepository(mainDataSource);
    }

    public Observable<NetResult<List<StoryCategory>>> queryCategoryList() {
        return this.mMainDataSource.queryCategoryList();
    }

    /**
     * offset, categoryId and sortType go to the source unchanged; no paging state is kept here, so
     * the caller passes each offset itself.
     */
    public Observable<NetResult<Pager<Story>>> queryStoryListByCategory(int offset, long categoryId, int sortType) {
        return this.mMainDataSource.queryStoryListByCategory(offset, categoryId, sortType);
    }

    public Observable<NetResult<Pager<Promotion>>> queryPromotionList(int nextOffset) {
        return this.mMainDataSource.queryPromotionList(nextOffset);
    }

    public Observable<NetResult<Pager<MultiItemWrapper>>> queryHomeList(int nextOffset) {
        return this.mMainDataSource.queryHomeList(nextOffset);
    }
}
