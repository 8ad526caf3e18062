/*
 * Builds a new search repository over a new remote data source on each call; SearchActivity uses
 * it when creating its presenter.
 */
package com.jalsania.hushuo.search;

import com.jalsania.hushuo.data.repository.SearchRepository;
import com.jalsania.hushuo.data.source.remote.SearchRemoteDataSource;

public class SearchInjection {

    public static SearchRepository provideRepository() {
        return new SearchRepository(new SearchRemoteDataSource());
    }
}
