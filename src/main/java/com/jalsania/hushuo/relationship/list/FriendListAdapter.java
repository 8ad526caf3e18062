/*
 * RecyclerView adapter over an in-memory list of UserInfo rows, with each row bound through
 * FriendListItemViewHolder. appendData and clearData only change the list, so the caller must send
 * the matching notify call afterwards, as FriendListActivity does. The same follow click handler
 * is handed to every row.
 */
package com.jalsania.hushuo.relationship.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemFriendListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友列表适配器
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListItemViewHolder> {
    private List<UserInfo> mDataList;
    /**
     * Shared by all rows; it receives the tapped row's UserInfo.
     */
    private ClickHandler1<UserInfo> mFollowClickHandler;

    public FriendListAdapter(ClickHandler1<UserInfo> followClickHandler) {
        mFollowClickHandler = followClickHandler;
        mDataList = new ArrayList<>();
    }

    /**
     * Does not notify the RecyclerView; a null list would throw in addAll, so callers check for
     * null first.
     */
    public void appendData(List<UserInfo> newData) {
        mDataList.addAll(newData);
    }

    public void clearData() {
        mDataList.clear();
    }

    @Override
    public FriendListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendListBinding binding =
                ItemFriendListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FriendListItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FriendListItemViewHolder holder, int position) {
        // Positions past the list end are skipped and leave the holder's previous binding in
        // place.
        if (position < mDataList.size()) {
            UserInfo userInfo = mDataList.get(position);
            holder.bindData(userInfo, mFollowClickHandler);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the row's userId when the position is in range; otherwise it returns the
        // position.
        return mDataList.size() > position ? mDataList.get(position).userId : position;
    }
}
