/*
 * Binds an extra line of story text with no role, drawn between two dashed lines. It has the same
 * wobble and drag-selection handling as the other rows but no tap handlers.
 */
package com.jalsania.hushuo.writing.collection;

import android.view.View;

import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.databinding.ItemWritingContentExtraBinding;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

public class WritingContentExtraViewHolder extends WobbleViewHolder {

    ItemWritingContentExtraBinding mBinding;

    public WritingContentExtraViewHolder(ItemWritingContentExtraBinding binding) {
        super(binding.getRoot());

        mBinding = binding;

        // draw the dashed lines in a software layer
        mBinding.dashLeft.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.dashRight.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * processWobble reads the flag, so set it before bind; the root takes taps only while
     * wobbling.
     */
    public void bind(final StoryContent storyContent, int position) {
        processWobble(position);
        mBinding.getRoot().setClickable(isNeedWobble());
        mBinding.content.setText(storyContent.content);


        int dragState = getDragStateFlags();

        // Selection follows ACTIVE, but only when the UPDATED drag flag is set.
        if ((dragState & RecyclerViewDragDropManager.STATE_FLAG_IS_UPDATED) != 0) {
            boolean isAction = (dragState & RecyclerViewDragDropManager.STATE_FLAG_IS_ACTIVE) != 0;
            mBinding.getRoot().setSelected(isAction);
        }
    }

}
