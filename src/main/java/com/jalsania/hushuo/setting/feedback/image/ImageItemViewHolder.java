/*
 * Binds one feedback image cell: the URL goes to the layout, and the click handler is attached
 * only when the binding's isAdd flag marks the cell as the add slot.
 */
package com.jalsania.hushuo.setting.feedback.image;

import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.databinding.ItemFeedbackImageBinding;

class ImageItemViewHolder extends RecyclerView.ViewHolder {

    private ItemFeedbackImageBinding mBinding;

    public ImageItemViewHolder(ItemFeedbackImageBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bindData(String url, ClickHandler1<String> clickHandler, ClickHandler1<String> deleteHandler) {
        mBinding.setUrl(url);
        // Image cells get a null click handler, so only the add cell responds to taps;
        // ImageListAdapter sets isAdd before building the holder.
        mBinding.setClickHandler(mBinding.getIsAdd() ? clickHandler : null);
        mBinding.setDeleteHandler(deleteHandler);
        mBinding.executePendingBindings();
    }
}
