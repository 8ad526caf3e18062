/*
 * Runs story search, hot-word lookup and autocomplete through a Retrofit proxy made in the
 * constructor. Each method forwards its keyword or offset unchanged and returns the proxy's
 * Observable, so each keystroke-driven autocomplete call becomes its own request when subscribed.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Autocomplete;
import com.jalsania.hushuo.data.entity.HotSearchWord;
import com.jalsania.hushuo.data.entity.SearchResult;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.SearchDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public class SearchRemoteDataSource implements SearchDataSource {

    private SearchService mService;

    public SearchRemoteDataSource() {
        mService = NetService.create(SearchService.class);
    }

    /**
     * Retrofit URL-encodes the keyword as the "keyword" query parameter. nextOffset pages the
     * results via "offset".
     */
    @Override
    public Observable<NetResult<SearchResult>> searchStoryByKeyword(@NonNull String keyword, int nextOffset) {
        return mService.searchStoryByKeyword(keyword, nextOffset);
    }

    @Override
    public Observable<NetResult<List<HotSearchWord>>> queryHotSearchWords() {
        return mService.queryHotSearchWords();
    }

    /**
     * Sends the partial keyword once per call. Any debouncing has to happen in the caller before
     * subscribing.
     */
    @Override
    public Observable<NetResult<Autocomplete>> autocomplete(@NonNull String keyword) {
        return mService.autocomplete(keyword);
    }

    interface SearchService {

        @GET("a/index/story/search/list/v2.json")
        Observable<NetResult<SearchResult>> searchStoryByKeyword(@Query("keyword") @NonNull String keyword,
                                                                 @Query("offset") int nextOffset);
        @GET("a/index/search/hot.json")
        Observable<NetResult<List<HotSearchWord>>> queryHotSearchWords();

        @GET("a/index/story/search/autocomplete/v2.json")
        Observable<NetResult<Autocomplete>> autocomplete(@Query("keyword") @NonNull String keyword);
    }
}
