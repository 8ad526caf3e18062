/*
 * Pairs the invite-friends view with its presenter. copy and invite are forwarded from the
 * presenter to the view, and display receives the loaded invite info.
 */
package com.jalsania.hushuo.user.invite.friends;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.InviteInfo;

public class InviteFriendsContract {

    public interface View extends BaseView<Presenter> {

        void copy();

        void invite();

        void display(InviteInfo inviteInfo);
    }

    public interface Presenter extends BasePresenter {

        void copy();

        void invite();
    }

}
