package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * User ids here are Strings, while UserDataSource.queryUserInfo takes a long. follow and unFollow
 * return an Integer rather than an empty payload.
 */
public interface RelationShipDataSource {

    /**
     * 获取关注列表
     * @param userId 需要查询列表的用户长ID
     * @param pageIndex 当前页面
     */
    Observable<NetResult<Pager<UserInfo>>> queryFollowingList(@NonNull String userId, int pageIndex);

    /**
     * 获取粉丝列表
     * @param userId 需要查询列表的用户长ID
     * @param pageIndex 当前页面
     */
    Observable<NetResult<Pager<UserInfo>>> queryFollowedList(@NonNull String userId, int pageIndex);

    /**
     * 关注用户
     * @param userId 需要关注用户的长Id
     */
    Observable<NetResult<Integer>> follow(@NonNull String userId);

    /**
     * 取消关注用户
     * @param userId 需要取消关注用户的长Id
     */
    Observable<NetResult<Integer>> unFollow(@NonNull String userId);

}
