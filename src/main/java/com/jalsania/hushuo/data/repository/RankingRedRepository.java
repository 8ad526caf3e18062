/*
 * Wraps a RankingRedDataSource supplied by the caller, kept in one field set once at construction.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.source.RankingRedDataSource;

public class RankingRedRepository {

    @NonNull
    private RankingRedDataSource mDataSource;

    public RankingRedRepository(@NonNull RankingRedDataSource dataSource) {
        mDataSource = dataSource;
    }
}
