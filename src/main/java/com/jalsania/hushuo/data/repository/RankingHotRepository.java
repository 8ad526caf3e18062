/*
 * Wraps a RankingHotDataSource supplied by the caller, kept in one field set once at construction.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.source.RankingHotDataSource;

public class RankingHotRepository {

    @NonNull
    private RankingHotDataSource mDataSource;

    public RankingHotRepository(@NonNull RankingHotDataSource dataSource) {
        mDataSource = dataSource;
    }
}
