/*
 * Holds one row's data binding and wires its click handler once, at construction, so rebinding
 * only swaps the StoryWriting. A click opens the "writingStoryInfo" route with the clicked
 * writing's id as a string parameter, then reports an event through DCAgent.
 */
package com.jalsania.hushuo.user.writing;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.databinding.ItemVerticalWritingStoryBinding;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;
import java.util.Map;

public class VerticalWritingStoryViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private ItemVerticalWritingStoryBinding mBinding;
    public VerticalWritingStoryViewHolder(@NonNull final ItemVerticalWritingStoryBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // Set once here rather than in bindData; the writing arrives as the click parameter, so
        // the handler keeps no per-row state of its own.
        mBinding.setHandler(new ClickHandler1<StoryWriting>() {
            @Override
            public void onClick(StoryWriting param) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("id", String.valueOf(param.id));
                ActivityRouter.getInstance().startActivity(mBinding.getRoot().getContext(), "writingStoryInfo",
                        paramMap);
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "09000002");
            }
        });
    }

    public void bindData(@NonNull StoryWriting storyWriting) {
        mBinding.setStoryWriting(storyWriting);
    }
}
