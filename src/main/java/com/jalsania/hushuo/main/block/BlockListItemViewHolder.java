/*
 * Shows one story row and, on click, opens the story's content screen with a tag built from the
 * spm prefix and the row's position among the story rows.
 */
package com.jalsania.hushuo.main.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemCompoundStoryBinding;
import com.jalsania.hushuo.story.StoryContentUtils;

import java.util.Locale;

public class BlockListItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemCompoundStoryBinding mBinding;
    /**
     * Position counted among story rows only, with headers left out. bindData sets it and the
     * click handler reads it, so after recycling a click uses the last bound position.
     */
    private int mPositionNonHeaderList;

    public BlockListItemViewHolder(@NonNull ItemCompoundStoryBinding binding, final String spmPrefix) {
        super(binding.getRoot());
        mBinding = binding;
        // The handler is set once per holder but formats its tag at click time; for example,
        // prefix "home" and position 4 give "home-4".
        mBinding.setHandler(new SingleClickHandler1<CompoundStory>() {
            @Override
            public void onSingleClick(CompoundStory param) {
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(param.id), null,
                        String.format(Locale.getDefault(), "%s-%d", spmPrefix,
                                mPositionNonHeaderList), null);
            }
        });
    }

    public void bindData(@NonNull CompoundStory item, int positionOfNonHeaderList) {
        mPositionNonHeaderList = positionOfNonHeaderList;
        mBinding.setItem(item);
        mBinding.executePendingBindings();
    }
}
