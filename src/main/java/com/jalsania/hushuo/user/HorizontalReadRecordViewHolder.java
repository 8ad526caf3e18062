/*
 * Binds one read record into its item layout and, on click, opens that story at the recorded line
 * and logs an analytics event that carries the story title.
 */
package com.jalsania.hushuo.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.databinding.ItemHorizontalReadRecordBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

import java.util.HashMap;

public class HorizontalReadRecordViewHolder extends RecyclerView.ViewHolder {

    private ItemHorizontalReadRecordBinding mBinding;

    /**
     * Set again on every bind because holders are recycled; the click handler reads it to build
     * the spm value for the position that is shown now.
     */
    private int mPosition;

    public HorizontalReadRecordViewHolder(ItemHorizontalReadRecordBinding binding) {
        super(binding.getRoot());
        mBinding=binding;
        // The handler is installed once per holder. The clicked record arrives as the parameter,
        // so only the position has to be kept in a field.
        mBinding.setHandler(new ClickHandler1<ReadRecord>() {
            @Override
            public void onClick(ReadRecord param) {
                // The story id and the line number are both passed as strings.
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(), String.valueOf(param.storyId), String.valueOf(param.lineNum), Spm.userCenterReadRecordListSpm(mPosition), null);
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("title",param.title);
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "03000007",hashMap);
            }
        });
    }

    public void bindData(@NonNull ReadRecord readRecord,int position) {
        mPosition=position;
        mBinding.setReadRecord(readRecord);
    }
}
