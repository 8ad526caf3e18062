/*
 * Feeds a list of categories to a RecyclerView, creating one CategoryViewHolder per row and
 * handing each the same click handler. Binding a row only swaps the category shown in that holder.
 */
package com.jalsania.hushuo.main.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.databinding.ItemCategoryBinding;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    /**
     * Holds the caller's list by reference, so later changes to that list show up on the next bind
     * without a notify call.
     */
    private List<StoryCategory> mData;
    private ClickHandler1<StoryCategory> mItemHandler;

    public CategoryAdapter(List<StoryCategory> data, ClickHandler1<StoryCategory> itemHandler) {
        mData = data;
        mItemHandler = itemHandler;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context so rows pick up the hosting screen's theme.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(layoutInflater, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(binding, mItemHandler);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return null == mData ? 0 : mData.size();
    }
}
