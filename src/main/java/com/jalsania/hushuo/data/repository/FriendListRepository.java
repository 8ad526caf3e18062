/*
 * Base for friend lists: subclasses choose which relationship list queryFriendList returns, while
 * follow and unfollow are shared.
 */
package com.jalsania.hushuo.data.repository;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.RelationShipDataSource;

import rx.Observable;

public abstract class FriendListRepository {

    /**
     * Protected so that subclasses can call the list query that matches them.
     */
    protected RelationShipDataSource mDataSource;

    protected FriendListRepository(RelationShipDataSource remoteDataSource) {
        mDataSource = remoteDataSource;
    }

    public abstract Observable<NetResult<Pager<UserInfo>>> queryFriendList(long targetUserId, int nextOffset);

    /**
     * Ids arrive as long and are sent as decimal strings via String.valueOf.
     */
    public Observable<NetResult<Integer>> follow(long targetId) {
        return mDataSource.follow(String.valueOf(targetId));
    }

    public Observable<NetResult<Integer>> unfollow(long targetId) {
        return mDataSource.unFollow(String.valueOf(targetId));
    }

}
