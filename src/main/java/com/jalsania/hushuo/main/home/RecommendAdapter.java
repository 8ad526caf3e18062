/*
 * Feeds a three-column grid of story covers for the editor recommendations block, giving each
 * created RecommendItemViewHolder a fixed width from retrieveItemWidth.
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
 * @description 主题编辑推荐Adapter
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendItemViewHolder> {
    private List<CompoundStory> mData = new ArrayList<>();

    @Override
    public RecommendItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCoverTitleBinding binding = ItemCoverTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RecommendItemViewHolder itemViewHolder = new RecommendItemViewHolder(binding);
        // The inflated root already carries the RecyclerView.LayoutParams generated by parent, so
        // the cast holds and the width is set before the item is laid out.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        params.width = retrieveItemWidth(parent.getContext());
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendItemViewHolder holder, int position) {
        holder.bindData(mData.get(position));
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
        // Stores the caller's list itself; the change shows only after notifyDataSetChanged is
        // called.
        mData = data;
    }

    public static int retrieveItemWidth(Context context) {
        // Three items share the width left after three paddings; the cast applies before the
        // integer division, so a 1080 px screen with 40 px padding gives (1080 - 120) / 3 = 320.
        return (int) (ScreenUtil.getScreenWidth() - context.getResources().getDimension(R.dimen.item_home_padding) * 3.0f) / 3;
    }
}
