/*
 * Friend list variant backed by the relationship source's followed list; follow and unfollow come
 * from FriendListRepository.
 */
package com.jalsania.hushuo.data.repository;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.RelationShipDataSource;

import rx.Observable;

public class FollowedListRepository extends FriendListRepository {

    public FollowedListRepository(RelationShipDataSource followedListRemoteDataSource) {
        super(followedListRemoteDataSource);
    }

    /**
     * Converts the long user id to its decimal String, e.g. 42 becomes "42", before asking for the
     * followed list.
     */
    @Override
    public Observable<NetResult<Pager<UserInfo>>> queryFriendList(long targetUserId, int nextOffset) {
        return mDataSource.queryFollowedList(String.valueOf(targetUserId), nextOffset);
    }

}
