/*
 * Shows one story cell in a label grid. A click opens the story page and logs an analytics event;
 * when the bound item is a LabeledCompoundStory, its label name and index are added to both the
 * SPM value and the event.
 */
package com.jalsania.hushuo.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.data.entity.LabeledCompoundStory;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

import java.util.HashMap;

public class LabelListItemViewHolder extends RecyclerView.ViewHolder {

    private ItemCoverTitleBinding mBinding;

    private SingleClickHandler0 mSingleClickHandler0;

    public LabelListItemViewHolder(ItemCoverTitleBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // The handler is built once per holder and reads the item from the binding at click time,
        // so it acts on the most recently bound story.
        mSingleClickHandler0 = new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                // For a plain CompoundStory this stays empty, and the story opens with an empty
                // SPM value.
                String spm = "";
                final CompoundStory item = mBinding.getItem();
                if (item instanceof LabeledCompoundStory) {
                    LabeledCompoundStory labeledCompoundStory = (LabeledCompoundStory) item;
                    spm = Spm.mainTagSpm(labeledCompoundStory.labelIndex,
                            labeledCompoundStory.labelName, getAdapterPosition());
                }

                // Clicks only arrive through the listener that bindData attaches after setItem, so
                // item here is the bound story.
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(item.id), null, spm, null);
                // 点击打点数据收集
                HashMap<String, String> params = new HashMap<>();
                // 为避免歧义, 序号从1开始; 此处为标签下点击索引
                params.put("storyIndex", String.valueOf(getAdapterPosition() + 1));
                params.put("storyId", String.valueOf(item.id));
                if (item instanceof LabeledCompoundStory) {
                    params.put("tagName", ((LabeledCompoundStory) item).labelName);
                    // This tagIndex is the block's adapter position written in by LabelAdapter,
                    // not 1-based like storyIndex.
                    params.put("tagIndex", String.valueOf(((LabeledCompoundStory) item).labelIndex));
                }
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000026", params);
            }
        };
    }

    public void bindData(CompoundStory item) {
        mBinding.setItem(item);
        // A new listener is attached on each bind, but every one delegates to the shared handler's
        // onClick.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSingleClickHandler0.onClick();
            }
        });
        mBinding.executePendingBindings();
    }
}
