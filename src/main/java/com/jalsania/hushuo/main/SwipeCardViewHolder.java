/*
 * Holds one swipe card's binding and passes the card and the click handler to it; the bound layout
 * decides how the card is shown.
 */
package com.jalsania.hushuo.main;

import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.SwipeCard;
import com.jalsania.hushuo.databinding.ItemSwipeCardBinding;

public class SwipeCardViewHolder extends RecyclerView.ViewHolder{
    private ItemSwipeCardBinding mBinding;

    public SwipeCardViewHolder(ItemSwipeCardBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * position is accepted but not used in binding.
     */
    public void bindData(SwipeCard card, ClickHandler1 itemClickHandler, int position) {
        mBinding.setCard(card);
        mBinding.setItemClickHandler(itemClickHandler);
    }

}
