/*
 * Binds one author suggestion. The layout's handler passes a string to
 * AuthorUserHelper.toAuthorUserPage with the row's context and then logs an event through DCAgent.
 */
package com.jalsania.hushuo.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemSearchAutocompleteAuthorBinding;

public class SearchAutocompleteAuthorViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final ItemSearchAutocompleteAuthorBinding mBinding;

    public SearchAutocompleteAuthorViewHolder(@NonNull ItemSearchAutocompleteAuthorBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setHandler(new ClickHandler1<String>() {
            @Override
            public void onClick(String paramater) {
                // The context is taken from the row's root view at click time, not stored in the
                // holder.
                Context context = mBinding.getRoot().getContext();
                AuthorUserHelper.toAuthorUserPage(context, paramater);
                DCAgent.onEvent(context, "02000003");
            }
        });
    }

    /**
     * Rebinding only swaps the UserInfo; the click handler set in the constructor stays.
     */
    public void bindData(@NonNull UserInfo userInfo) {
        mBinding.setUserInfo(userInfo);
    }
}
