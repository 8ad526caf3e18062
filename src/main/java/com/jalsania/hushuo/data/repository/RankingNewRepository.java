/*
 * Wraps a RankingNewDataSource supplied by the caller, kept in one field set once at construction.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.source.RankingNewDataSource;

public class RankingNewRepository {

    @NonNull
    private RankingNewDataSource mDataSource;

    public RankingNewRepository(@NonNull RankingNewDataSource dataSource) {
        mDataSource = dataSource;
    }
}
