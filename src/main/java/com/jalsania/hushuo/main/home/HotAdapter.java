/*
 * Backs the vertical list inside the hot-stories block, with one ItemHomeHotListBinding row per
 * CompoundStory, bound through HotItemViewHolder.
 */
package com.jalsania.hushuo.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemHomeHotListBinding;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotItemViewHolder> {

    private List<CompoundStory> mData = new ArrayList<>();

    @Override
    public HotItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeHotListBinding binding = ItemHomeHotListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new HotItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HotItemViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The list reference is kept rather than copied, and no notify is sent.
     * HotViewHolder.onBindData calls notifyDataSetChanged right after setting it.
     */
    public void setData(List<CompoundStory> data) {
        mData = data;
    }
}
