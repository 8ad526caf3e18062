/*
 * Declares the reads for a content block: a refreshable list of authors, and compound stories
 * paged by block id and author id.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;

import rx.Observable;

public interface BlockDataSource {

    Observable<NetResult<List<UserInfo>>> refreshAuthorBlock();

    Observable<NetResult<Pager<CompoundStory>>> list(int blockId, int authorId, int pageIndex);

}
