/*
 * Wraps one category row's data binding; the click handler is set once per holder and bindData
 * only changes which category the row shows.
 */
package com.jalsania.hushuo.main.category;

import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.databinding.ItemCategoryBinding;

class CategoryViewHolder extends RecyclerView.ViewHolder {
    private ItemCategoryBinding mBinding;

    public CategoryViewHolder(ItemCategoryBinding binding, ClickHandler1 itemClickHandler) {
        super(binding.getRoot());
        mBinding = binding;
        // The handler is attached at creation, so a recycled holder keeps it and needs only new
        // data on rebind.
        mBinding.setItemClickHandler(itemClickHandler);
    }

    public void bindData(StoryCategory data) {
        mBinding.setCategory(data);
    }
}
