/*
 * Holds the header row of the story grid and shows a total story count through data binding; the
 * adapter binds it with the count it has stored.
 */
package com.jalsania.hushuo.author.writing;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.databinding.ItemTotalWritingStoryCountBinding;

public class AuthorStoryWritingTotalViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemTotalWritingStoryCountBinding mBinding;

    public AuthorStoryWritingTotalViewHolder(@NonNull ItemTotalWritingStoryCountBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bindData(int totalCount) {
        mBinding.setTotalCount(totalCount);
    }
}
