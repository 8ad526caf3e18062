package com.jalsania.hushuo.user.msgboard;

import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.databinding.ItemMsgBoardEmptyBinding;

/**
 * Holds the empty-list placeholder row by wrapping the binding's root view; MsgBoardAdapter binds
 * nothing to it.
 */
public class MsgBoardEmptyViewHolder extends RecyclerView.ViewHolder {

    public MsgBoardEmptyViewHolder(ItemMsgBoardEmptyBinding binding) {
        super(binding.getRoot());
    }
}
