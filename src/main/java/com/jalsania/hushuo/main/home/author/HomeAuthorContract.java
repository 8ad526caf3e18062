/*
 * Pairs the home author block's presenter and view interfaces. The presenter refreshes the block
 * and follows or unfollows users, and the view receives author lists and follow changes, with null
 * on a failed change.
 */
package com.jalsania.hushuo.main.home.author;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.UserInfo;

import java.util.List;

public class HomeAuthorContract {

    public interface Presenter extends BasePresenter {

        void refreshAuthorBlock();

        void follow(UserInfo userInfo);

        void unFollow(UserInfo userInfo);
    }

    public interface View extends BaseView<Presenter> {

        void loadAuthor(@NonNull List<UserInfo> list);

        void onFollowStatusChanged(UserInfo userInfo);
    }
}
