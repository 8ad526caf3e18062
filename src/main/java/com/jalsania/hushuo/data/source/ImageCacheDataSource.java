/*
 * Declares one read that fetches a list of image URL strings.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;

import rx.Observable;

public interface ImageCacheDataSource {

    Observable<NetResult<List<String>>> queryImageUrlList();

}
