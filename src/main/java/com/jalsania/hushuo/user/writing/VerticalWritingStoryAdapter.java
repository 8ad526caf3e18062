/*
 * Backs a RecyclerView of story writings with one internal list, inflating an item binding per row
 * and handing each row's StoryWriting to its view holder. setDataList and appendDataList change
 * the list but never notify the adapter, so callers must make the matching notify call afterwards.
 */
package com.jalsania.hushuo.user.writing;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.databinding.ItemVerticalWritingStoryBinding;

import java.util.ArrayList;
import java.util.List;

public class VerticalWritingStoryAdapter extends RecyclerView.Adapter<VerticalWritingStoryViewHolder> {
    @NonNull
    private List<StoryWriting> mDataList = new ArrayList<>();

    public void setDataList(@NonNull List<StoryWriting> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
    }

    public void appendDataList(@NonNull List<StoryWriting> dataList) {
        mDataList.addAll(dataList);
    }

    /**
     * Returns the backing list itself, not a copy, so callers that add, remove or set entries
     * change what is shown and must then notify the adapter.
     */
    @NonNull
    public List<StoryWriting> getDataList() {
        return mDataList;
    }

    @Override
    public VerticalWritingStoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VerticalWritingStoryViewHolder(ItemVerticalWritingStoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(VerticalWritingStoryViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return mDataList.get(position).id;
    }
}
