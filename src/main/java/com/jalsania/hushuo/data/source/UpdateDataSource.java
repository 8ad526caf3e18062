/*
 * Declares one read that fetches UpdateInfo, taking no arguments.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface UpdateDataSource {

    Observable<NetResult<UpdateInfo>> queryUpdateInfo();

}
