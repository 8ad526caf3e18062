/*
 * Feeds a horizontal RecyclerView with read records and sizes each item after it is created, so
 * that about three and a half items fit across the screen. Item view types mark the first (0),
 * last (2) and middle (1) positions, so only the first item gets a left margin and only the last a
 * right margin. setReadRecordList replaces the contents without notifying observers, so the caller
 * must refresh the adapter afterwards.
 */
package com.jalsania.hushuo.user;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.databinding.ItemHorizontalReadRecordBinding;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalReadRecordAdapter extends RecyclerView.Adapter<HorizontalReadRecordViewHolder> {

    @NonNull
    private List<ReadRecord> mReadRecordList = new ArrayList<>();

    /**
     * The records are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until this is called again.
     */
    public void setReadRecordList(@NonNull List<ReadRecord> readRecordList) {
        mReadRecordList.clear();
        mReadRecordList.addAll(readRecordList);
    }

    @Override
    public HorizontalReadRecordViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemHorizontalReadRecordBinding binding = ItemHorizontalReadRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final HorizontalReadRecordViewHolder holder = new HorizontalReadRecordViewHolder(binding);
        // The size is applied in a message posted to the parent, so it takes effect on a later
        // pass rather than during creation.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Resources resources = parent.getResources();
                //计算ItemView的Width
                int width = (int) ((ScreenUtil.getScreenWidth() - 3 * resources.getDimensionPixelSize(R.dimen.user_horizontal_read_record_padding) - resources.getDimensionPixelSize(R.dimen.activity_horizontal_padding)) / 3.5f);
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width / 0.75f);
                // The cast relies on the parent supplying margin layout params. A single item is
                // type 0, so it gets only the left margin.
                if (viewType == 0) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_padding);
                } else if (viewType == 2) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_padding);
                }
                binding.getRoot().setLayoutParams(layoutParams);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(HorizontalReadRecordViewHolder holder, int position) {
        holder.bindData(mReadRecordList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mReadRecordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so with one record that record is type 0 and never type 2.
        return position == 0 ? 0 : position == (mReadRecordList.size() - 1) ? 2 : 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot, not the record, when the list
        // changes.
        return position;
    }
}
