/*
 * Claims story items of type 1 for the narrator layout and sets only the content text. It keeps no
 * state; the other delegates in StoryContentAdapter take types 0, 2 and 3.
 */
package com.jalsania.hushuo.story;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.widgets.recyclerView.ItemViewDelegate;
import com.jalsania.hushuo.widgets.recyclerView.ViewHolder;

/**
 * 旁白布局样式的 delegate 实现
 */
public class ItemDelegateNarrator implements ItemViewDelegate<StoryContent> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_narrator;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {
        return 1 == item.type;
    }

    @Override
    public void convert(ViewHolder holder, final StoryContent storyContent, int position) {
        holder.setText(R.id.content, storyContent.content);
    }
}
