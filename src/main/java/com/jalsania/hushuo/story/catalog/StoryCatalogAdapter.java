/*
 * RecyclerView adapter for the catalog list: position 0 is a single header bound to the whole
 * StoryCatalog, and every later position is one chapter row. getItemViewType maps positions to
 * type 1 or 2. onCreateViewHolder inflates the binding matching that type, and onBindViewHolder
 * casts the holder back and binds it. All three methods must agree on the type numbers.
 */
package com.jalsania.hushuo.story.catalog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.databinding.ItemStoryCatalogChapterBinding;
import com.jalsania.hushuo.databinding.ItemStoryCatalogTotalBinding;

public class StoryCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private StoryCatalog mStoryCatalog;

    public StoryCatalogAdapter(@NonNull StoryCatalog storyCatalog) {
        mStoryCatalog = storyCatalog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                ItemStoryCatalogTotalBinding totalBinding = ItemStoryCatalogTotalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StoryCatalogTotalViewHolder(totalBinding);
                break;
            case 2:
            default:
                ItemStoryCatalogChapterBinding chapterBinding = ItemStoryCatalogChapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StoryCatalogChapterViewHolder(chapterBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                StoryCatalogTotalViewHolder totalViewHolder = (StoryCatalogTotalViewHolder) holder;
                totalViewHolder.bindData(mStoryCatalog);
                break;
            case 2:
            default:
                StoryCatalogChapterViewHolder chapterViewHolder = (StoryCatalogChapterViewHolder) holder;
                // Chapter rows are offset by one for the header, so position 3 binds
                // chapters.get(2).
                chapterViewHolder.bindData(mStoryCatalog.chapters.get(position - 1));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        switch (position) {
            case 0:
                result = 1;
                break;
            default:
                result = 2;
                break;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Counts the header plus the smaller of the loaded chapter list size and chapterCount.
        // Example: 30 chapters loaded with chapterCount 25 gives 26 items, while 30 loaded with
        // chapterCount 40 gives 31, so no row indexes past the list. A null list counts as zero
        // loaded chapters.
        int chapterItems = 0;
        if (mStoryCatalog.chapters != null) {
            chapterItems = mStoryCatalog.chapters.size();
        }
        if (mStoryCatalog.chapterCount <= chapterItems) {
            chapterItems = mStoryCatalog.chapterCount;
        }
        return 1 + chapterItems;
    }
}
