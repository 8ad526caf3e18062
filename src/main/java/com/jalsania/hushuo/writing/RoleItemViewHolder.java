/*
 * Binds one role to its item layout through data binding. The role, the presenter and the selected
 * flag go to the binding, and a long press on the avatar calls handleRoleItemLongClick with that
 * role.
 */
package com.jalsania.hushuo.writing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.ItemWritingRoleBinding;

class RoleItemViewHolder extends RecyclerView.ViewHolder {


    private ItemWritingRoleBinding mBinding;

    public RoleItemViewHolder(ItemWritingRoleBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Each bind sets a new long-click listener, so a recycled holder reports the role it was bound
     * to last; executePendingBindings applies the values now rather than on the next frame.
     */
    public void bindData(WritingStoryRole role, StoryWritingContract.Presenter presenter, boolean isSelected) {
        mBinding.setRole(role);
        mBinding.avatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                presenter.handleRoleItemLongClick(role);
                return true;
            }
        });
        mBinding.setPresenter(presenter);
        mBinding.setRoleSelected(isSelected);
        mBinding.executePendingBindings();
    }
}
