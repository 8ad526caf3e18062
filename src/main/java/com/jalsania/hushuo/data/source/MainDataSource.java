/*
 * Declares the home-screen reads: story categories, stories per category, promotions and the mixed
 * home feed, each as an Observable of a NetResult.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;

import rx.Observable;

public interface MainDataSource {

    Observable<NetResult<List<StoryCategory>>> queryCategoryList();

    /**
     * Mind the argument order: page index comes first, then the category id, then the page size.
     */
    Observable<NetResult<Pager<Story>>> queryStoryListByCategory(int pageIndex, long categoryId, int pageSize);

    Observable<NetResult<Pager<Promotion>>> queryPromotionList(int pageIndex);

    Observable<NetResult<Pager<MultiItemWrapper>>> queryHomeList(int pageIndex);

}
