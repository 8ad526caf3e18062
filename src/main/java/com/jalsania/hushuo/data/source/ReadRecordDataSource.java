/*
 * Declares one paged read of ReadRecord entries, taking only a page index.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface ReadRecordDataSource {

    Observable<NetResult<Pager<ReadRecord>>> queryReadRecord(int pageIndex);

}
