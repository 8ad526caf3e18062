/*
 * Holds one author row of the search results. The bound layout's author click opens the "author"
 * route with the user's id as the only parameter, and bindData just hands the UserInfo to the
 * binding.
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemSearchAuthorBinding;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;
import java.util.Map;

public class SearchAuthorViewHolder extends RecyclerView.ViewHolder {

    private final ItemSearchAuthorBinding mBinding;

    public SearchAuthorViewHolder(ItemSearchAuthorBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setAuthorClickHandler(new ClickHandler1<UserInfo>() {
            @Override
            public void onClick(UserInfo paramater) {
                // userId is turned into a string for the string-keyed parameter map, and each
                // click builds a new map.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("id", String.valueOf(paramater.userId));
                ActivityRouter.getInstance().startActivity(itemView.getContext(), "author", paramMap);
            }
        });
    }

    public void bindData(@NonNull UserInfo userInfo) {
        mBinding.setUserInfo(userInfo);
    }
}
