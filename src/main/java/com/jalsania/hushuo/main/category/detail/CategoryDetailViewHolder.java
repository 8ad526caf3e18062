/*
 * Row holder for a category's story list: it binds one Story and, on tap, opens that story's
 * content screen. The tracking value sent with the tap comes from the newest or hottest builder,
 * chosen once by isNewest, and is built from the category id and the row's current position.
 */
package com.jalsania.hushuo.main.category.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemCategoryDetailBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

public class CategoryDetailViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemCategoryDetailBinding mBinding;

    private long mCategoryId;
    /**
     * Updated on each bind, because the click handler is created only once in the constructor and
     * reads this field when the row is tapped.
     */
    private int mPosition;

    public CategoryDetailViewHolder(@NonNull ItemCategoryDetailBinding binding, long categoryId, boolean isNewest) {
        super(binding.getRoot());
        mBinding = binding;
        mCategoryId = categoryId;
        // The handler is created once per holder, and isNewest is captured here, so a holder never
        // switches between newest and hottest tracking.
        mBinding.setHandler(new ClickHandler1<Story>() {
            @Override
            public void onClick(Story param) {
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(param.id), String.valueOf(param.lineNum),
                        isNewest ? Spm.categoryNewestListSpm(mCategoryId,mPosition): Spm.categoryHottestListSpm(mCategoryId,mPosition),
                        null);
            }
        });
    }

    public void bindData(@NonNull Story story, int position) {
        mBinding.setStory(story);
        mPosition = position;
    }
}
