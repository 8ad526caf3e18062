/*
 * Declares the two asynchronous reads behind an author page, each emitted as an Observable
 * wrapping a NetResult.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * 作者（用户）数据源
 */
public interface AuthorUserDataSource {

    Observable<NetResult<UserInfo>> queryAuthorUser(@NonNull String userId);

    /**
     * Pages through the stories written by the user whose id is passed as a string, one page index
     * at a time.
     */
    Observable<NetResult<Pager<Story>>> queryAuthorStoryWritingList(@NonNull String userId, int pageIndex);

}
