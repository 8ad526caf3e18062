/*
 * Defines the view and presenter contract for the friend list, built on the shared load-more view
 * and presenter bases.
 */
package com.jalsania.hushuo.relationship.list;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.UserInfo;

import java.util.List;

/**
 * 朋友列表相关接口定义
 */
public class FriendListContract {
    /**
     * Implemented by FriendListActivity; paging callbacks come from the base interface.
     */
    public interface IView extends BaseLoadMoreView<IPresenter> {
        /**
         * 首次加载结果
         */
        void onLoadFirstPage(List<UserInfo> userList);

        /**
         * 加载更多结果
         */
        void onLoadMoreCompleted(List<UserInfo> userList);

        /**
         * 关注状态
         */
        void onFollowStatusChanged(UserInfo userInfo);
    }

    /**
     * setView must be called before loading or any follow action, since results are sent to that
     * view.
     */
    public interface IPresenter extends BaseLoadMorePresenter {

        /**
         * 设置视图
         */
        void setView(IView view);

        /**
         * 关注用户
         */
        void follow(final UserInfo userInfo);

        /**
         * 取消关注
         */
        void unfollow(final UserInfo userInfo);
    }
}
