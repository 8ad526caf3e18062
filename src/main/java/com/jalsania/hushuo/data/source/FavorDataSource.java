/*
 * Declares the favourites calls: add and cancel take a story id and return an empty result, while
 * list returns favourites a page at a time.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * 说明：收藏数据源接口。
 */
public interface FavorDataSource {

    Observable<NetResult<Void>> add(long storyId);

    Observable<NetResult<Void>> cancel(long storyId);

    Observable<NetResult<Pager<Favor>>> list(int page);

}
