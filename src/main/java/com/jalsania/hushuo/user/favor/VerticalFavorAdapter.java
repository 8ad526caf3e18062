/*
 * Holds a Favor list for the RecyclerView and makes one VerticalFavorViewHolder per row, handing
 * each the presenter so rows can toggle favors. The setters only change data, so the caller must
 * send the matching notify calls, as FavorActivity does after each page.
 */
package com.jalsania.hushuo.user.favor;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.databinding.ItemVerticalFavorBinding;

import java.util.ArrayList;
import java.util.List;

public class VerticalFavorAdapter extends RecyclerView.Adapter<VerticalFavorViewHolder> {
    @NonNull
    private List<Favor> mList = new ArrayList<>();

    @NonNull
    FavorContract.Presenter mPresenter;

    public VerticalFavorAdapter(FavorContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list do not
     * reach it.
     */
    public void setDataList(@NonNull List<Favor> dataList) {
        mList.clear();
        mList.addAll(dataList);
    }

    public void appendDataList(@NonNull List<Favor> dataList) {
        mList.addAll(dataList);
    }

    @Override
    public VerticalFavorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVerticalFavorBinding binding = ItemVerticalFavorBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new VerticalFavorViewHolder(binding, mPresenter);
    }

    @Override
    public void onBindViewHolder(VerticalFavorViewHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The row id is the story id; position must be in range, or the list lookup throws.
     */
    @Override
    public long getItemId(int position) {
        return mList.get(position).storyId;
    }
}
