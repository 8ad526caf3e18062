/*
 * Builds a new hot ranking repository backed by a new remote data source on each call; nothing is
 * cached.
 */
package com.jalsania.hushuo.ranking;

import com.jalsania.hushuo.data.repository.RankingHotRepository;
import com.jalsania.hushuo.data.source.remote.RankingHotRemoteDataSource;

public class RankingHotInjection {

    public static RankingHotRepository provideRepository() {
        return new RankingHotRepository(new RankingHotRemoteDataSource());
    }

}
