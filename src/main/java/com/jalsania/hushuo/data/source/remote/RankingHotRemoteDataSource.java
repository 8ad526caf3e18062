/*
 * Builds a Retrofit proxy for RankingHotDataSource, but its service interface declares no
 * endpoints, so the class exposes no request methods.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.source.RankingHotDataSource;
import com.jalsania.hushuo.network.NetService;

public class RankingHotRemoteDataSource implements RankingHotDataSource {

    private RankingHotService mService;

    public RankingHotRemoteDataSource() {
        mService = NetService.create(RankingHotService.class);
    }

    interface RankingHotService {

    }
}
