/*
 * Binds one role's story line into the right-aligned row layout, with the same steps as the left
 * row. bind finds the role's avatar and name by role id, wires the text bubble to an edit or
 * delete popup and the avatar to its handler, and picks highlighted or plain text. Wobble mode
 * turns those taps off and makes the row itself clickable, and drag flags set its selected look.
 */
package com.jalsania.hushuo.writing.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.ItemStoryContentRightBinding;
import com.jalsania.hushuo.widgets.PopupMenu;
import com.jalsania.hushuo.widgets.PopupMenuItem;
import com.jalsania.hushuo.writing.CensorialStoryContent;
import com.jalsania.hushuo.writing.EditHelper;
import com.jalsania.hushuo.writing.WritingStoryContentAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.Map;

public class RightItemViewHolder extends WobbleViewHolder {
    private ItemStoryContentRightBinding mBinding;

    public RightItemViewHolder(ItemStoryContentRightBinding binding) {
        super(binding.getRoot());

        mBinding = binding;
    }

    /**
     * Must follow setNeedWobble, since each listener and clickable choice reads the flag here.
     * contentHandler gets edit and delete choices and avatarHandler gets avatar taps, both with
     * this storyContent.
     */
    public void bind(final StoryContent storyContent, int position, Map<String, WritingStoryRole> roleMap, final WritingStoryContentAdapter.StoryContentOptionHandler contentHandler, final ClickHandler1<StoryContent> avatarHandler) {
        WritingStoryRole storyRole = roleMap.get(storyContent.roleId);
        // With no map entry for roleId, the avatar and name are left unset in this call.
        if (storyRole != null) {
            mBinding.setAvatar(storyRole.avatar);
            mBinding.name.setText(storyRole.name);
        }

        // No menu while wobbling; otherwise a tap opens the edit popup on the text, with its
        // negated top padding as the last argument.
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
        // An empty or null highlighted span falls back to the plain content.
        if (storyContent instanceof CensorialStoryContent && !TextUtils.isEmpty(((CensorialStoryContent) storyContent).spannedContent)) {
            mBinding.content.setText(((CensorialStoryContent) storyContent).spannedContent);
        } else {
            mBinding.content.setText(storyContent.content);
        }

        // The avatar tap is forwarded with this item only when not wobbling.
        mBinding.avatar.setOnClickListener(isNeedWobble() ?
                null :
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        avatarHandler.onClick(storyContent);
                    }
                });
        processWobble(position);

        // Needed because a null listener does not undo clickability from an earlier bind. Wobbling
        // turns the text and avatar off and the root on.
        mBinding.content.setClickable(!isNeedWobble());
        mBinding.avatar.setClickable(!isNeedWobble());
        mBinding.getRoot().setClickable(isNeedWobble());

        mBinding.getRoot().setBackground(mBinding.getRoot().getResources().getDrawable(R.drawable.background_writing_content));

        int dragState = getDragStateFlags();

        // UPDATED with ACTIVE selects the row, UPDATED alone deselects it, and without UPDATED
        // nothing changes.
        if ((dragState & RecyclerViewDragDropManager.STATE_FLAG_IS_UPDATED) != 0) {
            boolean isAction = (dragState & RecyclerViewDragDropManager.STATE_FLAG_IS_ACTIVE) != 0;
            itemView.setSelected(isAction);
        }

        // Pushes the bound avatar out now rather than on a later frame.
        mBinding.executePendingBindings();
    }
}
