/*
 * Binds one app-source story row and opens the story's content screen on tap. It passes a tracking
 * value built from the category id and the row's current position, using the newest or hottest
 * form chosen when the holder was created.
 */
package com.jalsania.hushuo.main.category.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemCategoryDetailAppSourceBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

public class CategoryDetailAppSourceViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private ItemCategoryDetailAppSourceBinding mBinding;
    private long mCategoryId;
    /**
     * Updated on every bind so that a recycled holder reports its current position when clicked,
     * not the one it first had.
     */
    private int mPosition;

    public CategoryDetailAppSourceViewHolder(@NonNull ItemCategoryDetailAppSourceBinding binding, long categoryId, boolean isNewest) {
        super(binding.getRoot());
        mBinding = binding;
        mCategoryId = categoryId;
        mBinding.setHandler(new ClickHandler1<Story>() {
            @Override
            public void onClick(Story param) {
                // The story id and line number are passed as strings, the tracking value is picked
                // by the isNewest flag captured in the constructor, and the last argument is null.
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(param.id), String.valueOf(param.lineNum),
                        isNewest ? Spm.categoryNewestListSpm(mCategoryId, mPosition) : Spm.categoryHottestListSpm(mCategoryId, mPosition),
                        null);
            }
        });
    }

    public void bindData(@NonNull Story story, int position) {
        mBinding.setStory(story);
        mPosition = position;
    }
}
