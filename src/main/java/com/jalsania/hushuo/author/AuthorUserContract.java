/*
 * Defines the author-profile contract: the view receives loaded user info and follow-status
 * updates, and the presenter changes follow status from the current status passed in.
 */
package com.jalsania.hushuo.author;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.UserInfo;

public class AuthorUserContract {
    public interface View extends BaseView<Presenter> {
        void onGetAuthorUserInfo(@NonNull UserInfo userInfo);

        void onUpdateFollowStatus(int status);
    }

    public interface Presenter extends BasePresenter {
        void changeFollowStatus(int followStatus);
    }
}
