/*
 * Declares the search calls: hot search words, autocomplete for a typed string, and a paged
 * keyword search over stories that returns a SearchResult.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Autocomplete;
import com.jalsania.hushuo.data.entity.HotSearchWord;
import com.jalsania.hushuo.data.entity.SearchResult;
import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;

import rx.Observable;

public interface SearchDataSource {

    Observable<NetResult<List<HotSearchWord>>> queryHotSearchWords();

    /**
     * Yields one Autocomplete object for the given scope string.
     */
    Observable<NetResult<Autocomplete>> autocomplete(@NonNull String scope);

    Observable<NetResult<SearchResult>> searchStoryByKeyword(@NonNull String keyword, int pageIndex);

}
