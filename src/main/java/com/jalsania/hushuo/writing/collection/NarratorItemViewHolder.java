/*
 * Binds a narrator line, which has no role, avatar or name, into its own row layout. bind wires
 * the text tap to an edit or delete popup unless wobble mode is on. It then shows highlighted or
 * plain text, starts or stops the wobble, and applies the drag-selection state. Other rows use the
 * same flow minus the role lookup.
 */
package com.jalsania.hushuo.writing.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.databinding.ItemStoryContentNarratorBinding;
import com.jalsania.hushuo.widgets.PopupMenu;
import com.jalsania.hushuo.widgets.PopupMenuItem;
import com.jalsania.hushuo.writing.CensorialStoryContent;
import com.jalsania.hushuo.writing.EditHelper;
import com.jalsania.hushuo.writing.WritingStoryContentAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

public class NarratorItemViewHolder extends WobbleViewHolder {

    private ItemStoryContentNarratorBinding mBinding;

    public NarratorItemViewHolder(ItemStoryContentNarratorBinding binding) {
        super(binding.getRoot());

        mBinding = binding;
    }

    /**
     * Reads isNeedWobble at call time, so the flag must be set before bind; contentHandler
     * receives edit and delete choices for this storyContent.
     */
    public void bind(final StoryContent storyContent, int position, final WritingStoryContentAdapter.StoryContentOptionHandler contentHandler) {
        // The listener is rebuilt on each bind so it captures this item; while wobbling it is null
        // and text taps do nothing.
        mBinding.content.setOnClickListener(isNeedWobble() ?
                null :
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditHelper.showPopupMenu(mBinding.content.getContext(), mBinding.content, new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(PopupMenuItem item) {
                                        // 0: edit, 1: delete
                                        if (item.getId() == 0) {
                                            contentHandler.onEditContent(storyContent);
                                        } else if (item.getId() == 1) {
                                            contentHandler.onDeleteContent(storyContent);
                                        }
                                    }
                                },
                                new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {

                                    }
                                },
                                -mBinding.content.getPaddingTop());
                    }
                });
        // The spanned, highlighted text wins only when it is non-null and non-empty, else the
        // plain content is shown.
        if (storyContent instanceof CensorialStoryContent && !TextUtils.isEmpty(((CensorialStoryContent) storyContent).spannedContent)) {
            mBinding.content.setText(((CensorialStoryContent) storyContent).spannedContent);
        } else {
            mBinding.content.setText(storyContent.content);
        }
        processWobble(position);

        // Set explicitly, since a null listener leaves any earlier clickability in place. Wobbling
        // makes only the root clickable; otherwise only the text is.
        mBinding.content.setClickable(!isNeedWobble());
        mBinding.getRoot().setClickable(isNeedWobble());

        mBinding.getRoot().setBackground(mBinding.getRoot().getResources().getDrawable(R.drawable.background_writing_content));

        int dragState = getDragStateFlags();

        // Acts only on UPDATED: with ACTIVE the row is selected, without ACTIVE it is cleared; no
        // UPDATED leaves it unchanged.
        if ((dragState & RecyclerViewDragDropManager.STATE_FLAG_IS_UPDATED) != 0) {
            boolean isAction = (dragState & RecyclerViewDragDropManager.STATE_FLAG_IS_ACTIVE) != 0;
            itemView.setSelected(isAction);
        }

        // Applies pending binding changes immediately for this recycled row.
        mBinding.executePendingBindings();
    }
}
