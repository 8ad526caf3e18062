/*
 * List screen for the users who follow mUserId, built on FriendListActivity with a followed-list
 * presenter.
 */
package com.jalsania.hushuo.relationship.list;

import com.jalsania.hushuo.R;

/**
 * 被关注列表
 */
public class FollowedListActivity extends FriendListActivity {
    @Override
    protected void initPresenter() {
        // Called from the base onCreate after mUserId is read, so the presenter gets the real id.
        setPresenter(FriendListInjection.provideFollowedListPresenter(mUserId));
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.followed);
    }
}
