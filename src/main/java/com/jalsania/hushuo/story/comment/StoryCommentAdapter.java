/*
 * Feeds a RecyclerView with two comment lists, hottest then latest, each optionally preceded by a
 * header row. getItemCount, getItemViewType and onBindViewHolder must agree on one layout.
 * Positions run through the hottest list and then the latest list, and when the header flag is on,
 * one header slot goes before each non-empty list. The view type chosen for a position decides
 * which holder onCreateViewHolder builds and how onBindViewHolder turns the position back into a
 * list index. Comment rows get the presenter when they are created, and the story author id when
 * they are bound.
 */
package com.jalsania.hushuo.story.comment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.databinding.ItemStoryCommentBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentHeaderBinding;

import java.util.List;

public class StoryCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both lists are held by reference, not copied, so changes the caller makes to them show up on
     * the next count or bind.
     */
    @NonNull
    private List<Comment> mHottest;
    @NonNull
    private List<Comment> mLatest;
    private StoryCommentContract.Presenter mPresenter;

    /**
     * When true, each non-empty list gets a header row above it; when false, the rows are just the
     * two lists back to back.
     */
    private boolean mShowHottestAndNewest = false;

    /**
     * Passed to every comment row's bindData; it stays 0 until setAuthorUserId is called.
     */
    private long mAuthorUserId;

    public StoryCommentAdapter(@NonNull List<Comment> hottest, @NonNull List<Comment> latest,
                               StoryCommentContract.Presenter presenter) {
        mHottest = hottest;
        mLatest = latest;
        mPresenter = presenter;
    }

    public void setAuthorUserId(long authorUserId) {
        mAuthorUserId = authorUserId;
    }


    /**
     * Nothing here notifies the RecyclerView, so a data-change notification has to follow, since
     * the flag shifts every position after the first header.
     */
    public void setShowHottestAndNewest(boolean showHottestAndNewest) {
        mShowHottestAndNewest = showHottestAndNewest;
    }

    // View types: 1 hottest comment, 2 hottest header, 3 latest comment, 4 latest header
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The two header types share one layout; types 1 and 3, and any other value, get a comment
        // row wired to the presenter.
        switch (viewType) {
            case 2:
            case 4:
                ItemStoryCommentHeaderBinding itemStoryCommentHeaderBinding =
                        ItemStoryCommentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new VHCommentHeader(itemStoryCommentHeaderBinding);
                break;
            default:
                ItemStoryCommentBinding defaultBinding =
                        ItemStoryCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StoryCommentViewHolder(mPresenter, defaultBinding);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                // With headers, position 0 is the hottest header, so position 1 maps to index 0.
                int index = position - (mShowHottestAndNewest ? 1 : 0);
                Comment comment = mHottest.get(index);
                ((StoryCommentViewHolder) holder).bindData(comment, mAuthorUserId, index, position, true);
                break;
            }
            case 3: {
                int index;
                if (mShowHottestAndNewest) {
                    // Skips the hottest rows plus one header if the hottest list is empty, or two
                    // headers otherwise: with 3 hottest, position 5 gives 5 - 3 - 2 = 0.
                    index = position - mHottest.size() - (mHottest.size() != 0 ? 2 : 1);
                } else {
                    // Without headers, the latest rows follow the hottest rows directly: with 3
                    // hottest, position 4 gives index 1.
                    index = position - mHottest.size();
                }
                Comment comment = mLatest.get(index);
                ((StoryCommentViewHolder) holder).bindData(comment, mAuthorUserId, index, position, false);
                break;
            }
            case 2:
                ((VHCommentHeader) holder).mItemStoryCommentHeaderBinding.header.setText(R.string.header_hottest);
                break;
            case 4:
                ((VHCommentHeader) holder).mItemStoryCommentHeaderBinding.header.setText(R.string.header_latest);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A header is counted only for a non-empty list: 3 hottest and 4 latest give 9 rows with
        // headers and 7 without, and two empty lists give 0.
        int size = 0;
        if (mHottest.size() != 0) {
            size += mHottest.size();
            if (mShowHottestAndNewest) {
                size += 1;
            }
        }
        if (mLatest.size() != 0) {
            size += mLatest.size();
            if (mShowHottestAndNewest) {
                size += 1;
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Without headers, the first mHottest.size() positions are hottest rows and the rest are
        // latest rows.
        if (!mShowHottestAndNewest) {
            if (position < mHottest.size()) {
                viewType = 1;
            } else {
                viewType = 3;
            }
        } else {
            viewType = getItemViewTypeWithHeader(position);
        }
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        // Maps the position straight into the hottest list and then the latest list with no header
        // offset, and uses the comment's hashCode as the id.
        long id;
        if (position < mHottest.size()) {
            id = mHottest.get(position).hashCode();
        } else {
            id = mLatest.get(position - mHottest.size()).hashCode();
        }
        return id;
    }

    /**
     * Rows run hottest header, hottest comments, latest header, latest comments, and the hottest
     * pair is dropped when that list is empty. With 3 hottest and 4 latest: position 0 is type 2,
     * positions 1 to 3 are type 1, position 4 is type 4 and positions 5 to 8 are type 3. With no
     * hottest, position 0 is the latest header.
     */
    private int getItemViewTypeWithHeader(int position) {
        int viewType;
        if (mHottest.size() == 0) {
            if (position != 0) {
                viewType = 3;
            } else {
                viewType = 4;
            }
        } else {
            if (position == 0) {
                viewType = 2;
            } else {
                // With no latest comments, every row after the hottest header is a hottest
                // comment.
                if (mLatest.size() == 0) {
                    viewType = 1;
                } else {
                    if (position <= mHottest.size()) {
                        viewType = 1;
                    } else if (position == mHottest.size() + 1) {
                        viewType = 4;
                    } else {
                        viewType = 3;
                    }
                }
            }
        }
        return viewType;
    }

    /**
     * Keeps the header binding so onBindViewHolder can set the title text for type 2 or type 4.
     */
    private static class VHCommentHeader extends RecyclerView.ViewHolder {

        ItemStoryCommentHeaderBinding mItemStoryCommentHeaderBinding;

        public VHCommentHeader(ItemStoryCommentHeaderBinding itemStoryCommentHeaderBinding) {
            super(itemStoryCommentHeaderBinding.getRoot());
            mItemStoryCommentHeaderBinding = itemStoryCommentHeaderBinding;
        }
    }
}
