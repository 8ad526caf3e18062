/*
 * Hosts the home feed's mixed blocks. Each MultiItemWrapper's type picks a Creator from a static
 * registry shared by all instances, and the created holder parses and binds the wrapper itself. A
 * type must be registered before its first view is created, or it falls back to an EmptyViewHolder
 * over a blank View. Holders built by creators are tracked through weak references. When the
 * adapter leaves its RecyclerView, each live holder gets onDetachedFromRecyclerView and collected
 * references are pruned.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @description: 通过ViewHodler.Creator注册得到不同类型的数据展示界面
 *
 */
public class MultiTypeItemAdapter extends RecyclerView.Adapter<AbstractMultiItemViewHolder> {

    private static SparseArray<AbstractMultiItemViewHolder.Creator> sViewHolderCreatorSparseArray = new SparseArray<>();

    private List<MultiItemWrapper> mMultiItemWrappers = new ArrayList<>();

    /**
     * 缓存所有创建出的ViewHolder
     */
    private Set<WeakReference<AbstractMultiItemViewHolder>> mCachedViewHolder = new HashSet<>();

    public static void registerViewHolder(int type, AbstractMultiItemViewHolder.Creator creator) {
        // append still replaces an existing key, so registering a type twice keeps the later
        // creator.
        sViewHolderCreatorSparseArray.append(type, creator);
    }

    /**
     * 刷新数据
     */
    public void setDataList(@Nullable List<MultiItemWrapper> multiItemWrapperList) {
        // Neither setDataList nor appendDataList notifies, so callers must call a notify method
        // afterwards. A null list empties the feed here and appends nothing below.
        mMultiItemWrappers.clear();
        if (multiItemWrapperList != null) {
            mMultiItemWrappers.addAll(multiItemWrapperList);
        }
    }

    /**
     * 追加数据
     */
    public void appendDataList(@Nullable List<MultiItemWrapper> multiItemWrapperList) {
        if (multiItemWrapperList != null) {
            mMultiItemWrappers.addAll(multiItemWrapperList);
        }
    }

    @Override
    public AbstractMultiItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractMultiItemViewHolder.Creator creator = sViewHolderCreatorSparseArray.get(viewType);
        AbstractMultiItemViewHolder holder;
        if (creator != null) {
            holder = creator.createViewHolder(parent);
            // Only creator-built holders are tracked. EmptyViewHolder instances never receive the
            // detach callback.
            mCachedViewHolder.add(new WeakReference<>(holder));
        } else {
            // 作为处理闪退的兼容处理
            holder = new EmptyViewHolder(new View(parent.getContext()), Object.class);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AbstractMultiItemViewHolder holder, int position) {
        holder.bindData(mMultiItemWrappers.get(position));
    }

    @Override
    public int getItemCount() {
        return mMultiItemWrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemWrappers.get(position).type;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the wrapper's hashCode, so wrappers with equal hashes share an id.
        // RecyclerView uses these ids only when stable ids are switched on.
        return mMultiItemWrappers.get(position).hashCode();
    }

    @Override
    public void onViewDetachedFromWindow(AbstractMultiItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachedFromWindow();
    }

    @Override
    public void onViewAttachedToWindow(AbstractMultiItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttachedFromWindow();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dead references are removed through the iterator, which keeps the HashSet from throwing
        // ConcurrentModificationException mid-loop.
        Iterator<WeakReference<AbstractMultiItemViewHolder>> itemViewHolderIterator = mCachedViewHolder.iterator();
        while (itemViewHolderIterator.hasNext()) {
            AbstractMultiItemViewHolder viewHolder = itemViewHolderIterator.next().get();
            if (viewHolder != null) {
                viewHolder.onDetachedFromRecyclerView();
            } else {
                itemViewHolderIterator.remove();
            }
        }
    }
}
