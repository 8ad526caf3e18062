/*
 * Declares the check-in calls: info reads the current SignInfo, and sign performs a check-in and
 * returns a Signed result.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.SignInfo;
import com.jalsania.hushuo.data.entity.Signed;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface SignDataSource {

    /**
     * 签到信息
     */
    Observable<NetResult<SignInfo>> info();

    /**
     * 签到
     */
    Observable<NetResult<Signed>> sign();

}
