/*
 * Builds a new ranking repository for the new ranking page, backed by a new remote data source, on
 * each call; nothing is cached.
 */
package com.jalsania.hushuo.ranking;

import com.jalsania.hushuo.data.repository.RankingNewRepository;
import com.jalsania.hushuo.data.source.remote.RankingNewRemoteDataSource;

public class RankingNewInjection {

    public static RankingNewRepository provideRepository() {
        return new RankingNewRepository(new RankingNewRemoteDataSource());
    }

}
