/*
 * Feeds a two-kind list in which position 0 is a header showing the total count and positions 1 to
 * n are stories at index position minus one. getItemCount is always one more than the story count,
 * so an empty list still shows the header. setStoryWritingList replaces the stories and
 * appendDataList extends them. Neither method nor setTotalCount notifies the RecyclerView, so the
 * caller must do it after each change.
 */
package com.jalsania.hushuo.author.writing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.author.AuthorUserActivity;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemAuthorStoryWritingBinding;
import com.jalsania.hushuo.databinding.ItemTotalWritingStoryCountBinding;

import java.util.ArrayList;
import java.util.List;

public class AuthorWritingStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<Story> mStoryWritingList = new ArrayList<>();
    private int mTotalCount;
    private AuthorUserActivity mAuthorUserActivity;

    public AuthorWritingStoryAdapter(AuthorUserActivity authorUserActivity) {

        mAuthorUserActivity = authorUserActivity;
    }

    /**
     * Passing null leaves the list empty, so only the header row remains.
     */
    public void setStoryWritingList(@Nullable List<Story> storyWritingList) {
        mStoryWritingList.clear();
        if (storyWritingList != null) {
            mStoryWritingList.addAll(storyWritingList);
        }
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 is a story cell; any other type, which here means 0 from getItemViewType, is
        // the header.
        if (viewType == 1) {
            ItemAuthorStoryWritingBinding binding = ItemAuthorStoryWritingBinding.inflate(inflater, parent, false);
            holder = new AuthorStoryWritingViewHolder(binding, mAuthorUserActivity);
        } else {
            ItemTotalWritingStoryCountBinding binding = ItemTotalWritingStoryCountBinding.inflate(inflater, parent, false);
            holder = new AuthorStoryWritingTotalViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AuthorStoryWritingViewHolder) {
            ((AuthorStoryWritingViewHolder) holder).bindData(mStoryWritingList.get(position - 1));
        } else if (holder instanceof AuthorStoryWritingTotalViewHolder) {
            ((AuthorStoryWritingTotalViewHolder) holder).bindData(mTotalCount);
        }
    }

    @Override
    public int getItemCount() {
        return mStoryWritingList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the header and every later row is a story, matching the index shift
        // used when binding.
        return position == 0 ? 0 : 1;
    }

    /**
     * Callers should read getItemCount before appending, because that value is exactly where the
     * new rows begin.
     */
    public void appendDataList(@NonNull List<Story> storyWritingList) {
        mStoryWritingList.addAll(storyWritingList);
    }

    @Override
    public long getItemId(int position) {
        // The header has no stable id and story rows use the story's id; RecyclerView uses these
        // ids only when the adapter has stable ids turned on.
        return position > 0 ? mStoryWritingList.get(position - 1).id : RecyclerView.NO_ID;
    }
}
