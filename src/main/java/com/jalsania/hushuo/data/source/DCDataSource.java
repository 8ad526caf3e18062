/*
 * Declares one call that reports an app launch, identified by app id, channel, OS and version,
 * whose result body is typed only as Object.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface DCDataSource {

    /**
     * 上报启动数据
     */
    Observable<NetResult<Object>> reportLaunch(String appId,
                                               String channel,
                                               String os,
                                               String version);

}
