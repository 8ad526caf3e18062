/*
 * Binds one reading record to a row and opens its story content when the row is tapped. The click
 * handler is set once in the constructor and receives the record as its parameter. The row
 * position comes from mPosition, which bindData sets, for the Spm tracking value.
 */
package com.jalsania.hushuo.user.record;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.databinding.ItemVerticalReadRecordBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

public class VerticalReadRecordViewHolder extends RecyclerView.ViewHolder {

    /**
     * Last bound position; stays 0 until bindData runs, so a click reports the most recently bound
     * position.
     */
    private int mPosition;
    @NonNull
    private ItemVerticalReadRecordBinding mBinding;

    public VerticalReadRecordViewHolder(@NonNull ItemVerticalReadRecordBinding binding) {
        super(binding.getRoot());

        mBinding = binding;
        mBinding.setHandler(new ClickHandler1<ReadRecord>() {
            @Override
            public void onClick(ReadRecord param) {
                StoryContentUtils.goStoryContentActivity(
                        mBinding.getRoot().getContext(),
                        String.valueOf(param.storyId),
                        String.valueOf(param.lineNum),
                        Spm.myReadRecordSpm(mPosition),
                        null);
            }
        });
    }

    public void bindData(@NonNull ReadRecord readRecord, int position) {
        mPosition = position;
        mBinding.setReadRecord(readRecord);
    }
}
