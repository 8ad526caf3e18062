/*
 * Declares one read that fetches a story's catalog by its numeric id.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface StoryCatalogDataSource {

	Observable<NetResult<StoryCatalog>> catalog(long id);

}
