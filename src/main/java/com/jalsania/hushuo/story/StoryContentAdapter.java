/*
 * Shows a list of story content items and picks a layout for each through five registered
 * delegates. The delegates key on item type and, for dialogue, on the speaker's role. Both
 * dialogue delegates share the role map by reference.
 */
package com.jalsania.hushuo.story;

import android.content.Context;

import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryRole;
import com.jalsania.hushuo.widgets.recyclerView.MultiItemTypeAdapter;

import java.util.List;
import java.util.Map;

public class StoryContentAdapter extends MultiItemTypeAdapter<StoryContent> {

    private List<StoryContent> mStoryContentList;

    public StoryContentAdapter(Context context, List<StoryContent> storyContentList, Map<String, StoryRole> storyRoleMap) {
        super(context, storyContentList);
        this.mStoryContentList = storyContentList;
        addItemViewDelegate(new ItemDelegateRight(context, storyRoleMap));
        addItemViewDelegate(new ItemDelegateLeft(context, storyRoleMap));
        addItemViewDelegate(new ItemDelegateNarrator());
        addItemViewDelegate(new ItemDelegateMonolog());
        addItemViewDelegate(new ItemDelegatePay());
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, read from the same list that was given to
        // the base class.
        return mStoryContentList.get(position).hashCode();
    }

}
