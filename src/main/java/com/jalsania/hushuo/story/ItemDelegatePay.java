/*
 * Assigns story items of type 3 to the pay layout. convert binds no data and reads none of the
 * item's fields, so the layout is shown as inflated.
 */
package com.jalsania.hushuo.story;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.widgets.recyclerView.ItemViewDelegate;
import com.jalsania.hushuo.widgets.recyclerView.ViewHolder;

public class ItemDelegatePay implements ItemViewDelegate<StoryContent> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_pay;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {
        return 3 == item.type;
    }

    @Override
    public void convert(ViewHolder holder, StoryContent chatMessage, int position) {

    }
}
