/*
 * RecyclerView adapter for the role list. It keeps its own copy of the roles and one selected
 * role. An item's view type is its roleType, and type 2 is drawn as the add-role item. Item ids
 * come from getStableID, so the adapter declares stable ids. Selection is compared by reference,
 * and setSelectedItem redraws only when the reference changes.
 */
package com.jalsania.hushuo.writing;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.ItemWritingRoleBinding;

import java.util.ArrayList;
import java.util.List;

public class RoleListAdapter extends RecyclerView.Adapter<RoleItemViewHolder> {

    private List<WritingStoryRole> mData = new ArrayList<>();
    private StoryWritingContract.Presenter mPresenter;
    private WritingStoryRole mSelectedItem;

    public RoleListAdapter(@Nullable List<WritingStoryRole> data, StoryWritingContract.Presenter presenter) {
        setData(data);
        // Stable ids can only be switched on before an observer registers, so this is done in the
        // constructor.
        setHasStableIds(true);
        mPresenter = presenter;
    }

    /**
     * Copies into the adapter's own list, and null clears it; it sends no notify call.
     */
    public void setData(@Nullable List<WritingStoryRole> storyList) {
        mData.clear();
        if (storyList != null) {
            mData.addAll(storyList);
        }
    }

    @Override
    public RoleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemWritingRoleBinding binding = ItemWritingRoleBinding.inflate(inflater, parent, false);
        // view type 2: the "add role" item
        if (viewType == 2) {
            binding.avatar.setVisibility(View.GONE);
            binding.avatarNoPadding.setVisibility(View.VISIBLE);
            binding.avatarNoPadding.setBackground(parent.getResources().getDrawable(R.drawable.image_role_item_add_role));
        }
        return new RoleItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RoleItemViewHolder holder, int position) {
        // Uses ==, so an equal but different role object is not shown as selected.
        holder.bindData(mData.get(position), mPresenter, getData().get(position) == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<WritingStoryRole> getData() {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getStableID();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).roleType;
    }

    public WritingStoryRole getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(WritingStoryRole role) {
        // Setting the same reference again does nothing; otherwise every item is redrawn, since
        // the positions of the old and new selected rows are not tracked.
        if (mSelectedItem != role) {
            mSelectedItem = role;
            notifyDataSetChanged();
        }
    }
}
