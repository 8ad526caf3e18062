package com.jalsania.hushuo.main.promotion;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.databinding.ItemPromotionListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器
 */
public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListViewHolder> {

    /**
     * Holds its own list. setDataList copies the elements in, so the caller can reuse its list.
     * Callers must notify the adapter after set or append.
     */
    @NonNull
    private List<Promotion> mDataList = new ArrayList<>();


    public void setDataList(@NonNull List<Promotion> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
    }

    public void appendDataList(@NonNull List<Promotion> dataList) {
        mDataList.addAll(dataList);
    }

    @Override
    public PromotionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PromotionListViewHolder(ItemPromotionListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(PromotionListViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the promotion id, which is used when the RecyclerView asks for item ids.
     */
    @Override
    public long getItemId(int position) {
        return mDataList.get(position).id;
    }
}
