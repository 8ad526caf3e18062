/*
 * Forwards the two sign calls, info and sign, to one SignDataSource and returns its Observables
 * untouched.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.SignInfo;
import com.jalsania.hushuo.data.entity.Signed;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.SignDataSource;

import rx.Observable;

public class SignRepository {

    @NonNull
    private SignDataSource mDataSource;

    public SignRepository(@NonNull SignDataSource dataSource) {
        mDataSource = dataSource;
    }

    public Observable<NetResult<SignInfo>> info() {
        return this.mDataSource.info();
    }

    /**
     * Takes no arguments; each call reaches the source again, with no local check against an
     * earlier result.
     */
    public Observable<NetResult<Signed>> sign() {
        return this.mDataSource.sign();
    }
}
