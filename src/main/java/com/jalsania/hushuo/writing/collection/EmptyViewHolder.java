/*
 * Holds the empty-state row layout as a wobble-capable holder with no per-item binding.
 */
package com.jalsania.hushuo.writing.collection;

import com.jalsania.hushuo.databinding.ItemStoryContentEmptyBinding;

public class EmptyViewHolder extends WobbleViewHolder {
    public EmptyViewHolder(ItemStoryContentEmptyBinding binding) {
        super(binding.getRoot());
    }
}
