/*
 * Builds FriendListPresenter instances, each with its own repository for the following or followed
 * list over a new remote data source.
 */
package com.jalsania.hushuo.relationship.list;

import com.jalsania.hushuo.data.repository.FollowedListRepository;
import com.jalsania.hushuo.data.repository.FollowingListRepository;
import com.jalsania.hushuo.data.source.remote.RelationShipRemoteDataSrouce;

/**
 * FriendList依赖注入
 */
public class FriendListInjection {

    /**
     * Presenter for the users that userId follows.
     */
    static FriendListContract.IPresenter provideFollowingListPresenter(long userId) {
        return new FriendListPresenter(userId, new FollowingListRepository(new RelationShipRemoteDataSrouce()));
    }

    /**
     * Presenter for the users who follow userId.
     */
    static FriendListContract.IPresenter provideFollowedListPresenter(long userId) {
        return new FriendListPresenter(userId, new FollowedListRepository(new RelationShipRemoteDataSrouce()));
    }
}
