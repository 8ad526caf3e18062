/*
 * RecyclerView adapter that keeps reading records in its own list. setDataList replaces that list
 * and appendDataList extends it; neither notifies observers, so the caller must call a notify
 * method afterwards, as ReadRecordActivity does. Each row is bound by a
 * VerticalReadRecordViewHolder built from an inflated item binding.
 */
package com.jalsania.hushuo.user.record;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.databinding.ItemVerticalReadRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class VerticalReadRecordAdapter extends RecyclerView.Adapter<VerticalReadRecordViewHolder> {

    @NonNull
    private List<ReadRecord> mReadRecordList = new ArrayList<>();

    public void setDataList(@NonNull List<ReadRecord> dataList) {
        mReadRecordList.clear();
        mReadRecordList.addAll(dataList);
    }

    public void appendDataList(@NonNull List<ReadRecord> dataList) {
        mReadRecordList.addAll(dataList);
    }

    @Override
    public VerticalReadRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemVerticalReadRecordBinding binding = ItemVerticalReadRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new VerticalReadRecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VerticalReadRecordViewHolder holder, int position) {
        holder.bindData(mReadRecordList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mReadRecordList.size();
    }

    /**
     * The record's storyId serves as the item id; RecyclerView uses it only when stable ids are
     * enabled.
     */
    @Override
    public long getItemId(int position) {
        return mReadRecordList.get(position).storyId;
    }
}
