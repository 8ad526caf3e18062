/*
 * Shows a story's content lines in a RecyclerView that can be reordered by dragging. Each
 * StoryContent picks its row layout in getItemViewType from its type and, for role lines, from the
 * role map supplied by the caller: main roles sit on the right, others on the left, unknown roles
 * get an empty row. That layout id is also the view type that onCreateViewHolder and
 * onBindViewHolder switch on. Drag moves rewrite the adapter's own list, which callers read back
 * through getData. The sorting flag makes bound rows wobble.
 */
package com.jalsania.hushuo.writing;

import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.ItemStoryContentEmptyBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentLeftBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentNarratorBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentRightBinding;
import com.jalsania.hushuo.databinding.ItemWritingContentExtraBinding;
import com.jalsania.hushuo.logger.ErrorReporter;
import com.jalsania.hushuo.writing.collection.EmptyViewHolder;
import com.jalsania.hushuo.writing.collection.LeftItemViewHolder;
import com.jalsania.hushuo.writing.collection.NarratorItemViewHolder;
import com.jalsania.hushuo.writing.collection.RightItemViewHolder;
import com.jalsania.hushuo.writing.collection.WobbleViewHolder;
import com.jalsania.hushuo.writing.collection.WritingContentExtraViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WritingStoryContentAdapter extends RecyclerView.Adapter<WobbleViewHolder>
        implements DraggableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list; setData copies entries into it, and onMoveItem reorders it in place.
     */
    private List<StoryContent> mData = new ArrayList<>();
    /**
     * The caller's map is kept by reference and looked up by roleId on every view-type check, so
     * role changes made in it show on the next bind.
     */
    private Map<String, WritingStoryRole> mStoryRoleMap;
    private StoryContentOptionHandler mContentHandler;
    private ClickHandler1<StoryContent> mAvatarHandler;
    private boolean mSorting;
    /**
     * Used only in the error report for a line whose role is missing.
     */
    private long mStoryId;

    public WritingStoryContentAdapter(Map<String, WritingStoryRole> storyRoleMap, StoryContentOptionHandler contentHandler, ClickHandler1<StoryContent> avatarHandler) {
        mStoryRoleMap = storyRoleMap;
        mContentHandler = contentHandler;
        mAvatarHandler = avatarHandler;

        // With stable ids on, getItemId must return the same value for an item wherever it moves,
        // so drag animations can track it.
        setHasStableIds(true);
    }

    /**
     * A null list just empties the data. No change notification is sent from here, so the caller
     * refreshes the view.
     */
    public void setData(@Nullable List<StoryContent> storyList) {
        mData.clear();
        if (storyList != null) {
            mData.addAll(storyList);
        }
    }

    @Override
    public WobbleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // TODO we shouldn't maintain all view holders in here
        WobbleViewHolder holder;
        // viewType is the layout id chosen in getItemViewType, so each case inflates the binding
        // for that layout.
        switch (viewType) {
            // right
            case R.layout.item_story_content_right:
                holder = new RightItemViewHolder(ItemStoryContentRightBinding.inflate(layoutInflater, parent, false));
                break;

            // left
            case R.layout.item_story_content_left:
                holder = new LeftItemViewHolder(ItemStoryContentLeftBinding.inflate(layoutInflater, parent, false));
                break;

            // narrator
            case R.layout.item_story_content_narrator:
                ItemStoryContentNarratorBinding narratorBinding = ItemStoryContentNarratorBinding.inflate(layoutInflater, parent, false);
                holder = new NarratorItemViewHolder(narratorBinding);
                // The narrator background drawable is tinted with the narrator color using SRC_IN,
                // which keeps its shape and replaces its color.
                narratorBinding.content.getBackground().setColorFilter(holder.itemView.getResources().getColor(R.color.story_narrator_background), PorterDuff.Mode.SRC_IN);
                break;

            case R.layout.item_writing_content_extra:
                ItemWritingContentExtraBinding extraBinding = ItemWritingContentExtraBinding.inflate(layoutInflater, parent, false);
                holder = new WritingContentExtraViewHolder(extraBinding);
                break;

            // unknown
            default:
                // Reached for the empty layout that getItemViewType returns when a line's role is
                // not in the map.
                ItemStoryContentEmptyBinding emptyBinding = ItemStoryContentEmptyBinding.inflate(layoutInflater, parent, false);
                holder = new EmptyViewHolder(emptyBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(WobbleViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Set on every bind, so a recycled holder picks up the current sorting state.
        holder.setNeedWobble(mSorting);
        switch (viewType) {
            // narrator
            case R.layout.item_story_content_narrator:
                ((NarratorItemViewHolder) holder).bind(getData().get(position), position, mContentHandler);
                break;

            // left
            case R.layout.item_story_content_left:
                ((LeftItemViewHolder) holder).bind(getData().get(position), position, mStoryRoleMap, mContentHandler, mAvatarHandler);
                break;

            // right
            case R.layout.item_story_content_right:
                ((RightItemViewHolder) holder).bind(getData().get(position), position, mStoryRoleMap, mContentHandler, mAvatarHandler);
                break;

            case R.layout.item_writing_content_extra:
                ((WritingContentExtraViewHolder) holder).bind(getData().get(position), position);
                break;

            // The empty row has nothing to bind.
            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the content's hashCode, so item identity follows StoryContent's
        // hashCode.
        return getData().get(position).hashCode();
    }

    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Any row can start a drag from any touch point.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        // Returning null puts no range limit on where items may be dragged.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // Removing then inserting shifts the rows in between. In [A,B,C,D], moving 1 to 3
            // removes B to give [A,C,D], then inserts it at 3 to give [A,C,D,B].
            StoryContent content = getData().remove(fromPosition);
            getData().add(toPosition, content);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<StoryContent> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        StoryContent storyContent = mData.get(position);
        int result;
        // Type 0 is a role line: mainRole 0 gives the left layout and any other value the right.
        // If the roleId is missing from the map, the line is reported and gets the empty layout.
        // Type 1 gives the narrator layout, and every other type the extra layout.
        if (storyContent.type == 0) {
            WritingStoryRole storyRole = mStoryRoleMap.get(storyContent.roleId);
            if (storyContent.type != 0 || storyRole != null) {
                result = storyRole.mainRole == 0
                        ? R.layout.item_story_content_left
                        : R.layout.item_story_content_right;
            } else {
                ErrorReporter.reportError("[ERROR ROLE ID] role id = '" + storyContent.roleId + "' story id = '" + mStoryId);
                result = R.layout.item_story_content_empty;
            }
        } else {
            result = storyContent.type == 1
                    ? R.layout.item_story_content_narrator
                    : R.layout.item_writing_content_extra;
        }
        return result;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Drops are accepted at every position.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    public boolean isSorting() {
        return mSorting;
    }

    public void setSorting(boolean sorting) {
        mSorting = sorting;
    }

    public void setStoryId(long storyId) {
        mStoryId = storyId;
    }

    /**
     * Passed to the narrator, left and right holders so their rows can request edit or delete of
     * their content.
     */
    public interface StoryContentOptionHandler {
        void onEditContent(StoryContent content);

        void onDeleteContent(StoryContent content);
    }
}
