/*
 * Renders story items of type 2 with the monolog layout and binds only their content text.
 * StoryContentAdapter registers it next to the delegates for types 0, 1 and 3, so each type gets
 * one layout.
 */
package com.jalsania.hushuo.story;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.widgets.recyclerView.ItemViewDelegate;
import com.jalsania.hushuo.widgets.recyclerView.ViewHolder;

public class ItemDelegateMonolog implements ItemViewDelegate<StoryContent> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_monolog;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {
        return 2 == item.type;
    }

    @Override
    public void convert(ViewHolder holder, final StoryContent storyContent, int position) {
        holder.setText(R.id.content, storyContent.content);
    }
}
