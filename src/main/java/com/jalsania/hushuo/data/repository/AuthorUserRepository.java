/*
 * Supplies data for an author's profile: profile and written-story queries go to the author-user
 * source, while follow and unfollow go to the relationship source. Every method returns the
 * source's Observable unchanged, with no caching or transformation here.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.AuthorUserDataSource;
import com.jalsania.hushuo.data.source.RelationShipDataSource;

import rx.Observable;

public class AuthorUserRepository {

    @NonNull
    private AuthorUserDataSource mAuthorUserDataSource;

    @NonNull
    private RelationShipDataSource mRelationShipDataSource;

    public AuthorUserRepository(
            @NonNull AuthorUserDataSource authorUserDataSource,
            @NonNull RelationShipDataSource relationShipDataSource) {
        mAuthorUserDataSource = authorUserDataSource;
        mRelationShipDataSource = relationShipDataSource;
    }

    public Observable<NetResult<UserInfo>> queryAuthorUser(@NonNull String uid) {
        return mAuthorUserDataSource.queryAuthorUser(uid);
    }

    /**
     * nextOffset is forwarded untouched; this class keeps no paging position between calls.
     */
    public Observable<NetResult<Pager<Story>>> queryAuthorStoryWritingList(@NonNull String uid,
                                                                           int nextOffset) {
        return mAuthorUserDataSource.queryAuthorStoryWritingList(uid, nextOffset);
    }

    /**
     * Takes the target id as a String, unlike FriendListRepository, which converts long ids before
     * calling the same source method.
     */
    public Observable<NetResult<Integer>> follow(@NonNull String targetId) {
        return mRelationShipDataSource.follow(targetId);
    }

    public Observable<NetResult<Integer>> unFollow(@NonNull String targetId) {
        return mRelationShipDataSource.unFollow(targetId);
    }

}
