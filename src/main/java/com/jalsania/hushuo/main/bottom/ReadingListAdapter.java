/*
 * Backs the horizontal reading strip with its own list of stories, filled by setData, and binds
 * each item to the shared click handler. View types mark the first, last and middle positions, and
 * every item but the first gets the item-offset left margin.
 */
package com.jalsania.hushuo.main.bottom;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemMainReadingBinding;

import java.util.ArrayList;
import java.util.List;

public class ReadingListAdapter extends RecyclerView.Adapter<ReadingItemViewHolder> {

    private List<Story> mData;
    private ClickHandler1<Story> mItemHandler;

    public ReadingListAdapter(ClickHandler1<Story> itemHandler, @Nullable List<Story> data) {
        // setData copies into this list, so later changes to the caller's list do not reach the
        // adapter until setData is called again.
        mData = new ArrayList<Story>();

        setData(data);
        mItemHandler = itemHandler;
    }

    /**
     * A null list clears the data. Observers are not notified here, so callers must call
     * notifyDataSetChanged themselves, as the fragment does.
     */
    public void setData(@Nullable List<Story> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    @Override
    public ReadingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMainReadingBinding binding = ItemMainReadingBinding.inflate(inflater, parent, false);
        ReadingItemViewHolder viewHolder = new ReadingItemViewHolder(binding);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
        // Only type 0, the first position, skips the offset, so items are spaced by the same
        // offset the fragment adds to the list width.
        if (viewType != 0) {
            lp.leftMargin = parent.getResources().getDimensionPixelSize(R.dimen.main_reading_list_item_offset);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ReadingItemViewHolder holder, int position) {
        holder.bindData(mData.get(position), mItemHandler);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three items the types are 0, 1 and 2; with a single item the first check wins and
        // its type is 0.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }
}
