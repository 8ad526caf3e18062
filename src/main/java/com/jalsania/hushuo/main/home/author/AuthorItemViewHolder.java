/*
 * Holds one author card. The avatar handler is set once at construction and opens that author's
 * page, while each bind swaps in the shown user and the follow handler supplied by the adapter.
 */
package com.jalsania.hushuo.main.home.author;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemHomeAuthorListBinding;

public class AuthorItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemHomeAuthorListBinding mBinding;

    public AuthorItemViewHolder(@NonNull ItemHomeAuthorListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;

        mBinding.setAvatarClickHandler(new SingleClickHandler1<UserInfo>() {
            @Override
            public void onSingleClick(UserInfo param) {
                // Opens the author page with the numeric userId as a string, using the card view's
                // own context.
                AuthorUserHelper.toAuthorUserPage(mBinding.getRoot().getContext(), String.valueOf(param.userId));
            }
        });
    }

    public void bindData(@NonNull UserInfo item, SingleClickHandler1<UserInfo> followHandler) {
        mBinding.setUserInfo(item);
        mBinding.setFollowClickHandler(followHandler);
    }
}
