/*
 * Holds one reading-list item's data binding. bindData pushes the story and the click handler into
 * the layout's binding variables, so the layout itself decides how a tap reaches the handler.
 */
package com.jalsania.hushuo.main.bottom;

import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemMainReadingBinding;

class ReadingItemViewHolder extends RecyclerView.ViewHolder {

    private ItemMainReadingBinding mBinding;

    public ReadingItemViewHolder(ItemMainReadingBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @SuppressWarnings("unchecked")
    public void bindData(Story recentRead, ClickHandler1 itemClickHandler) {
        mBinding.setReadRecord(recentRead);
        mBinding.setItemClickHandler(itemClickHandler);
    }
}
