/*
 * Holds a header row's binding and writes the group's header text into it; bindData can be called
 * again when the holder is reused for another header.
 */
package com.jalsania.hushuo.main.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.databinding.ItemBlockListHeaderBinding;

public class BlockListHeaderViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemBlockListHeaderBinding mBinding;

    public BlockListHeaderViewHolder(@NonNull ItemBlockListHeaderBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bindData(@NonNull String header) {
        mBinding.header.setText(header);
    }
}
