/*
 * Event object carrying a user whose follow status changed; FriendListPresenter posts it on the
 * bus.
 */
package com.jalsania.hushuo.relationship;

import com.jalsania.hushuo.data.entity.UserInfo;

/**
 * 修改关注状态
 */
public class FollowChangedEvent {
    public UserInfo userInfo;
}
