/*
 * Builds a Retrofit proxy for RankingNewDataSource, but its service interface declares no
 * endpoints, so the class exposes no request methods.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.source.RankingNewDataSource;
import com.jalsania.hushuo.network.NetService;

public class RankingNewRemoteDataSource implements RankingNewDataSource {

    private RankingNewService mService;

    public RankingNewRemoteDataSource() {
        mService = NetService.create(RankingNewService.class);
    }

    interface RankingNewService {
    }
}
