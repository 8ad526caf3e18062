/*
 * Builds a Retrofit proxy for RankingRedDataSource, but its service interface declares no
 * endpoints, so the class exposes no request methods.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.source.RankingRedDataSource;
import com.jalsania.hushuo.network.NetService;

public class RankingRedRemoteDataSource implements RankingRedDataSource {

    private RankingRedService mService;

    public RankingRedRemoteDataSource() {
        mService = NetService.create(RankingRedService.class);
    }

    interface RankingRedService {

    }
}
