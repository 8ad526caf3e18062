/*
 * A paged source of danmaku items, loaded as an RxJava Observable between two boundary ids.
 */
package com.jalsania.hushuo.player.danmaku;

import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;

import rx.Observable;

public interface DanmakuDataSource<T> {

    Observable<NetResult<List<T>>> loadDanmakus(long pageForwardId, long pageBackId);
}
