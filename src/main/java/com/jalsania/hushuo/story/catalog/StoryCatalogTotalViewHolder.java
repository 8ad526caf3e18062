/*
 * Wraps a data-binding layout for the catalog's total row once in the constructor; each later
 * bindData call hands it a StoryCatalog and applies the change at once.
 */
package com.jalsania.hushuo.story.catalog;

import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.databinding.ItemStoryCatalogTotalBinding;

/**
 * The first row of the catalog: the chapter count of the story.
 */
public class StoryCatalogTotalViewHolder extends RecyclerView.ViewHolder {
    private ItemStoryCatalogTotalBinding mBinding;

    public StoryCatalogTotalViewHolder(ItemStoryCatalogTotalBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bindData(StoryCatalog catalog) {
        mBinding.setCatalog(catalog);
        // Flushes pending bindings now instead of on the next frame, so a reused row is drawn with
        // the new catalog.
        mBinding.executePendingBindings();
    }
}
