package com.jalsania.hushuo.widgets.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose rows are drawn by ItemViewDelegates: each row takes the first delegate (in the
 * order added) whose isForViewType accepts it, and the delegate's index is the view type. The
 * list is the caller's own, not a copy.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    @Nullable
    protected Context mContext;
    @Nullable
    protected List<T> mDatas;

    private SparseArray<ItemViewDelegate<T>> mItemViewDelegates = new SparseArray<>();

    public MultiItemTypeAdapter(@Nullable Context context, @Nullable List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mItemViewDelegates.put(mItemViewDelegates.size(), delegate);
        return this;
    }

    /**
     * @throws IllegalArgumentException when no delegate accepts the item at position
     */
    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mItemViewDelegates.size(); i++) {
            if (mItemViewDelegates.valueAt(i).isForViewType(item, position)) {
                return mItemViewDelegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = mItemViewDelegates.get(viewType);
        Context context = mContext != null ? mContext : parent.getContext();
        return ViewHolder.createViewHolder(context, parent, delegate.getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        mItemViewDelegates.get(holder.getItemViewType()).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
