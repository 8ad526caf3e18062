/*
 * List screen for the users that mUserId follows, built on FriendListActivity with a
 * following-list presenter.
 */
package com.jalsania.hushuo.relationship.list;

import com.jalsania.hushuo.R;

/**
 * 关注列表
 */
public class FollowingListActivity extends FriendListActivity {
    @Override
    protected void initPresenter() {
        // Called from the base onCreate after mUserId is read, so the presenter gets the real id.
        setPresenter(FriendListInjection.provideFollowingListPresenter(mUserId));
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.following);
    }
}
