/*
 * Declares one call that fetches the server's time as a Long.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface ServerTimeDataSource {

    /**
     * 获取服务器时间
     */
    Observable<NetResult<Long>> getServerTime();

}
