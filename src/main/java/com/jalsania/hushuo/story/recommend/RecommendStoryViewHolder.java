/*
 * Binds one recommended story into its row layout and installs a click handler. On click it
 * reports an analytics event, opens that story's content screen at the recommended line, and then
 * runs the optional finish callback the adapter supplied.
 */
package com.jalsania.hushuo.story.recommend;

import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.databinding.ItemStoryRecommendBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

public class RecommendStoryViewHolder extends RecyclerView.ViewHolder {
    private ItemStoryRecommendBinding mBinding;

    public RecommendStoryViewHolder(ItemStoryRecommendBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bindData(final StoryRecommend storyRecommend, final long hostStoryId, final CallHandler0 finishHandler) {

        mBinding.setStory(storyRecommend);

        // The handler closes over the row's current story and host id, so rebinding a recycled
        // holder replaces it with one for the new item.
        mBinding.setStartReadHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "05000029");
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(storyRecommend.id),
                        String.valueOf(storyRecommend.lineNum),
                        Spm.storyRecommendStorySpm(hostStoryId),
                        null);
                // finishHandler may be null; the content screen is opened in either case, before
                // this check.
                if (finishHandler != null){
                    finishHandler.call();
                }
            }
        });
    }
}
