/*
 * Feeds a two-column grid of story covers: each entry of the list given to setData becomes one
 * NewlyItemViewHolder whose width comes from retrieveItemWidth.
 */
package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 最新上市
 */
public class NewlyAdapter extends RecyclerView.Adapter<NewlyItemViewHolder> {
    private List<CompoundStory> mData = new ArrayList<>();

    @Override
    public NewlyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCoverTitleBinding binding = ItemCoverTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        NewlyItemViewHolder itemViewHolder = new NewlyItemViewHolder(binding);
        // Inflating against parent without attaching still gives the root
        // RecyclerView.LayoutParams, so the cast holds and the width is set before the item is
        // laid out.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        params.width = retrieveItemWidth(parent.getContext());
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(NewlyItemViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1, 3, 5 give type 1 and positions 0, 2, 4 give type 0; for position 3, (3 + 1)
        // % 2 == 0, so it returns 1.
        if ((position + 1) % 2 == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(List<CompoundStory> data) {
        // Keeps the caller's list itself rather than a copy, and the change shows only after
        // notifyDataSetChanged is called.
        mData = data;
    }

    public static int retrieveItemWidth(Context context) {
        // The cast truncates before the integer division: with a 1080 px screen and a 40 px
        // padding, (1080 - 100) / 2 gives 490.
        return (int) (ScreenUtil.getScreenWidth() - context.getResources().getDimension(R.dimen.item_home_padding) * 2.5f) / 2;
    }
}
