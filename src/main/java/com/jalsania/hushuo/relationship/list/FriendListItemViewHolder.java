/*
 * Holds one bound friend-list row. It sets up two click paths once, in the constructor: a
 * whole-row click and an avatar click, and both open an author page only when the bound user is an
 * author. bindData swaps in the user and the follow handler each time the row is reused, so the
 * constructor listeners read the current user from the binding.
 */
package com.jalsania.hushuo.relationship.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemFriendListBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserInfoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 朋友列表项
 */
public class FriendListItemViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private ItemFriendListBinding mBinding;

    public FriendListItemViewHolder(ItemFriendListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;

        // 设置作者点击handler
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.getUserInfo() != null && UserInfoHelper.isAuthor(mBinding.getUserInfo())) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("id", String.valueOf(mBinding.getUserInfo().userId));
                    // Opens the router's author route, passing the userId as the id parameter.
                    ActivityRouter.getInstance().startActivity(v.getContext(), "author", paramMap);
                }
            }
        });
        // The avatar click reaches the author page through AuthorUserHelper instead of the router.
        mBinding.setAvatarClickHandler(new ClickHandler1<UserInfo>() {
            @Override
            public void onClick(UserInfo param) {
                if (UserInfoHelper.isAuthor(param)) {
                    AuthorUserHelper.toAuthorUserPage(mBinding.getRoot().getContext(),
                            String.valueOf(param.userId));
                }
            }
        });
    }

    /**
     * Called on every bind; the follow handler is the adapter's shared instance.
     */
    public void bindData(UserInfo userInfo, ClickHandler1<UserInfo> followHandler) {
        mBinding.setUserInfo(userInfo);
        mBinding.setFollowClickHandler(followHandler);
    }
}
