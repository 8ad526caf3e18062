/*
 * Builds a new red ranking repository backed by a new remote data source on each call; nothing is
 * cached.
 */
package com.jalsania.hushuo.ranking;

import com.jalsania.hushuo.data.repository.RankingRedRepository;
import com.jalsania.hushuo.data.source.remote.RankingRedRemoteDataSource;

public class RankingRedInjection {

    public static RankingRedRepository provideRepository() {
        return new RankingRedRepository(new RankingRedRemoteDataSource());
    }

}
