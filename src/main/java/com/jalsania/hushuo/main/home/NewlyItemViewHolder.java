/*
 * Shows one story cover and, on tap, opens that story's content screen and logs the tap with its
 * 1-based position and story id.
 */
package com.jalsania.hushuo.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

import java.util.HashMap;

/**
 * @description 最新上市ViewHolder
 */
public class NewlyItemViewHolder extends RecyclerView.ViewHolder {
    private ItemCoverTitleBinding mBinding;
    private SingleClickHandler0 mSingleClickHandler0;

    public NewlyItemViewHolder(ItemCoverTitleBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // Built once per holder; it reads the bound item and the adapter position when the click
        // happens, so it stays correct after the holder is rebound to another story.
        mSingleClickHandler0 = new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(), String.valueOf(mBinding.getItem().id), null,
                        Spm.mainNewSpm(getAdapterPosition()), null);
                HashMap<String, String> params = new HashMap<>();
                // Adapter position 0 is logged as index 1.
                params.put("index", String.valueOf(getAdapterPosition() + 1));
                params.put("storyId", String.valueOf(mBinding.getItem().id));
                // 主页-最新上市-书籍（主页-最新上市）
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000022", params);
            }
        };
    }

    public void bindData(CompoundStory item) {
        mBinding.setItem(item);
        // Each bind installs a fresh listener, but every one of them forwards to the same handler
        // built in the constructor.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSingleClickHandler0.onClick();
            }
        });
        // Applies the new item to the views now instead of on the next frame, so a recycled view
        // shows the new story before it is drawn.
        mBinding.executePendingBindings();
    }
}
