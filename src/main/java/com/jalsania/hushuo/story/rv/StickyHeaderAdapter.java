package com.jalsania.hushuo.story.rv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter side of sticky headers. Header ids come per item position, headers have one view holder
 * type and are bound by item position, and isSkip marks positions to pass over.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /**
     * Returns the header id for the item at the given position.
     *
     * @param position the item position
     * @return header id
     */
    long getHeaderId(int position);

    /**
     * create new {@link RecyclerView.ViewHolder}  for a header item
     *
     * @param parent parent view
     * @return header view holder
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the data for the given header
     *
     * @param holder header view holder
     * @param position the item position
     */
    void onBindHeaderViewHolder(T holder, int position);

    /**
     * 跳过特定的 position
     *
     * @param position the item position
     * @return whether the position is skipped
     */
    boolean isSkip(int position);
}
