/*
 * Search calls forwarded to one SearchDataSource: a paged keyword search, the hot search word list
 * and keyword autocompletion, each returned as the source's Observable.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Autocomplete;
import com.jalsania.hushuo.data.entity.HotSearchWord;
import com.jalsania.hushuo.data.entity.SearchResult;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.SearchDataSource;

import java.util.List;

import rx.Observable;

public class SearchRepository {

    @NonNull
    private SearchDataSource mDataSource;

    public SearchRepository(@NonNull SearchDataSource dataSource) {
        mDataSource = dataSource;
    }

    /**
     * keyword is sent as given, with no trimming or empty check; nextOffset selects the page.
     */
    public Observable<NetResult<SearchResult>> searchStoryByKeyword(@NonNull String keyword, int nextOffset) {
        return this.mDataSource.searchStoryByKeyword(keyword, nextOffset);
    }

    public Observable<NetResult<List<HotSearchWord>>> queryHotSearchWords() {
        return this.mDataSource.queryHotSearchWords();
    }

    /**
     * Each call queries the source again; no debouncing or cache sits in this class.
     */
    public Observable<NetResult<Autocomplete>> autocomplete(@NonNull String keyword) {
        return this.mDataSource.autocomplete(keyword);
    }
}
