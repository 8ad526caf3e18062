/*
 * Works like the read record adapter but puts an extra entrance item at position 0, ahead of the
 * writing list. Adapter position p shows list entry p - 1, and the count is the list size plus
 * one. View type 0 is the entrance, 2 is the last writing and 1 is any other, and the same posted
 * sizing and edge margins apply to all of them. setWritingArrayList does not notify observers, so
 * the caller must refresh the adapter afterwards.
 */
package com.jalsania.hushuo.user;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.databinding.ItemHorizontalWritingStoryBinding;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalWritingStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<StoryWriting> mWritingArrayList = new ArrayList<>();

    /**
     * Null is treated as an empty list, which leaves only the entrance item.
     */
    public void setWritingArrayList(@Nullable List<StoryWriting> writingArrayList) {
        mWritingArrayList.clear();
        if (writingArrayList != null) {
            mWritingArrayList.addAll(writingArrayList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder holder;
        // The entrance inflates a plain layout without data binding, because it has no writing to
        // show.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_horizontal_writing_story_entrance, parent, false);
            holder = new HorizontalWritingStoryEntranceViewHolder(view);
        } else {
            ItemHorizontalWritingStoryBinding binding = ItemHorizontalWritingStoryBinding.inflate(layoutInflater, parent, false);
            view = binding.getRoot();
            holder = new HorizontalWritingStoryViewHolder(binding);
        }
        //计算ItemView的Width
        final View view1 = view;
        parent.post(new Runnable() {
            @Override
            public void run() {
                Resources resources = parent.getResources();
                // Same formula as the read record items. Example: a 1080 px screen, 20 px item
                // padding and 32 px activity padding give 282 px wide and 376 px high.
                int width = (int) ((ScreenUtil.getScreenWidth() - 3 * resources.getDimensionPixelSize(R.dimen.user_horizontal_read_record_padding) - resources.getDimensionPixelSize(R.dimen.activity_horizontal_padding)) / 3.5f);
                ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width / 0.75f);
                if (viewType == 0) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_padding);
                } else if (viewType == 2) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_padding);
                }
                view1.setLayoutParams(layoutParams);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the entrance and has nothing to bind. Every later position reads one entry
        // back, because of the shift.
        if (position > 0) {
            ((HorizontalWritingStoryViewHolder) holder).bindData(mWritingArrayList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the entrance, so an empty list still yields one item.
        return mWritingArrayList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Because of the shift, the last writing sits at position size, not size - 1. Example: 3
        // writings use positions 0 to 3, and position 3 is type 2. With no writings only position
        // 0 exists, and it is type 0.
        return position == 0 ? 0 : position == mWritingArrayList.size() ? 2 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
