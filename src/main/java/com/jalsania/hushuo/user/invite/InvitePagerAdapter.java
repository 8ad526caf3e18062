/*
 * Supplies the two invite pages to the ViewPager. Position 0 gets the invite-friends fragment and
 * its title, and every other position gets the code-filling fragment.
 */
package com.jalsania.hushuo.user.invite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.user.invite.filling.InviteFillingFragment;
import com.jalsania.hushuo.user.invite.friends.InviteFriendsFragment;

public class InvitePagerAdapter extends FragmentPagerAdapter {

    @NonNull
    private String mTitleInviteFriends;
    @NonNull
    private String mTitleInviteFilling;


    /**
     * Both titles are resolved once at construction, and the context itself is not kept.
     */
    public InvitePagerAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm);
        mTitleInviteFriends = context.getString(R.string.title_invite_friends);
        mTitleInviteFilling = context.getString(R.string.title_invite_friends_fill);
    }

    @Override
    public Fragment getItem(int position) {
        //create view
        return position == 0 ? InviteFriendsFragment.newInstance() : InviteFillingFragment.newInstance();
    }

    @Override
    public int getCount() {
        //view size
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //title
        return position == 0 ? mTitleInviteFriends : mTitleInviteFilling;
    }

    /**
     * FragmentPagerAdapter tags each fragment with this id. Returning the position keeps ids
     * stable, so a recreated adapter finds fragments already in the FragmentManager instead of
     * building new ones.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
