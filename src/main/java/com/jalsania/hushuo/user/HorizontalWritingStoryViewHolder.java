/*
 * Shows one written story in its item layout. On click it opens the "writingStoryInfo" route with
 * the story id as a parameter and logs an analytics event.
 */
package com.jalsania.hushuo.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.databinding.ItemHorizontalWritingStoryBinding;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;

public class HorizontalWritingStoryViewHolder extends RecyclerView.ViewHolder {

    private ItemHorizontalWritingStoryBinding mBinding;

    public HorizontalWritingStoryViewHolder(ItemHorizontalWritingStoryBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setHandler(new ClickHandler1<StoryWriting>() {
            @Override
            public void onClick(StoryWriting param) {
                HashMap<String, String> params = new HashMap<>();
                // The router takes string parameters, so the numeric id is converted here.
                params.put("id", String.valueOf(param.id));
                ActivityRouter.getInstance().startActivity(mBinding.getRoot().getContext(), "writingStoryInfo", params);
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "03000017");
            }
        });
    }

    public void bindData(@NonNull StoryWriting storyWriting) {
        mBinding.setStoryWriting(storyWriting);
    }
}
