/*
 * Pairs the code-filling view with its presenter. The presenter reads the typed code through
 * getInviteCode and switches the view to its success state with notifyInvited.
 */
package com.jalsania.hushuo.user.invite.filling;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class InviteFillingContract {

    public interface View extends BaseView<Presenter> {

        long getInviteCode();

        void notifyInvited();
    }

    public interface Presenter extends BasePresenter {

        void commit();

        void validateInvitation();
    }
}
