/*
 * Holds the stories for one category tab and shows them in a grid. Every row uses one view type,
 * equal to the isAppSource flag: 0 selects the plain story layout and any other value the
 * app-source layout. The category id and newest flag are passed into each holder's constructor, so
 * the setters must be called before rows are created. Callers must send the matching notify call
 * after setDataList or appendDataList.
 */
package com.jalsania.hushuo.main.category.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemCategoryDetailAppSourceBinding;
import com.jalsania.hushuo.databinding.ItemCategoryDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int mIsAppSource;
    private long mCategoryId;
    private boolean mIsNewest;

    @NonNull
    private List<Story> mDataList = new ArrayList<>();

    public int getIsAppSource() {
        return mIsAppSource;
    }

    public void setCategoryId(long categoryId) {
        mCategoryId = categoryId;
    }

    public void setIsAppSource(int isAppSource) {
        mIsAppSource = isAppSource;
    }

    public void setNewest(boolean newest) {
        mIsNewest = newest;
    }

    public void setDataList(@NonNull List<Story> dataList) {
        // Replaces the contents and is followed by a full notifyDataSetChanged from the caller.
        mDataList.clear();
        mDataList.addAll(dataList);
    }

    public void appendDataList(@NonNull List<Story> dataList) {
        // Appends at the end; the caller notifies the range starting at the size before the
        // append.
        mDataList.addAll(dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // View type 0 gets the plain story row, and every other value gets the app-source row.
        if (viewType == 0) {
            ItemCategoryDetailBinding binding = ItemCategoryDetailBinding.inflate(inflater, parent, false);
            // The id and newest flag are captured when the holder is built, so later setter calls
            // only affect holders created afterwards.
            holder = new CategoryDetailViewHolder(binding, mCategoryId, mIsNewest);
        } else {
            ItemCategoryDetailAppSourceBinding binding = ItemCategoryDetailAppSourceBinding.inflate(inflater, parent, false);
            holder = new CategoryDetailAppSourceViewHolder(binding, mCategoryId, mIsNewest);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Story data = mDataList.get(position);

        // Dispatches by holder class because the two holders share no common bind method.
        if (holder instanceof CategoryDetailViewHolder) {
            ((CategoryDetailViewHolder) holder).bindData(data, position);
        } else if (holder instanceof CategoryDetailAppSourceViewHolder) {
            ((CategoryDetailAppSourceViewHolder) holder).bindData(data, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the story's id as the row id.
        return mDataList.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type. For example, with isAppSource 1 all rows use
        // CategoryDetailAppSourceViewHolder.
        return mIsAppSource;
    }
}
