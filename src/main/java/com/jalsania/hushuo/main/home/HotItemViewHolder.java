/*
 * Shows one hot story row. On a single click it opens that story's page with a position-based SPM
 * value and records an analytics event carrying the story id and its 1-based index.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemHomeHotListBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

import java.util.HashMap;

public class HotItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemHomeHotListBinding mBinding;

    public HotItemViewHolder(@NonNull ItemHomeHotListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // The handler is set once per holder and reads getAdapterPosition at click time, so it
        // stays correct after the holder is rebound to another row.
        mBinding.setHandler(new SingleClickHandler1<CompoundStory>() {
            @Override
            public void onSingleClick(CompoundStory data) {
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(data.id), null, Spm.mainHotSpm(getAdapterPosition()), null);
                HashMap<String, String> params = new HashMap<>();
                // 为避免歧义, 序号从1开始
                params.put("index", String.valueOf(getAdapterPosition() + 1));
                params.put("storyId", String.valueOf(data.id));
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000020", params);
            }
        });
    }

    public void bindData(@NonNull CompoundStory item) {
        mBinding.setItem(item);
        // Pushes the bound values into the views immediately, so a recycled row does not briefly
        // show the previous story.
        mBinding.executePendingBindings();
    }
}
