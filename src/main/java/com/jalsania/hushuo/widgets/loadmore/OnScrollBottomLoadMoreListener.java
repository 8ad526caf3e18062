package com.jalsania.hushuo.widgets.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onScrollToBottom once the last item of the list is visible, while loading more is
 * allowed. Each call turns loading more off; whoever loads turns it back on through
 * setCanLoadMore when another page can be asked for.
 */
public abstract class OnScrollBottomLoadMoreListener extends RecyclerView.OnScrollListener {

    private boolean mCanLoadMore = true;

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /**
     * Also called with dx = dy = 0 after a layout, so a first page shorter than the screen loads
     * the next one too.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!mCanLoadMore || dy < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (findLastVisibleItemPosition(layoutManager) >= itemCount - 1) {
            mCanLoadMore = false;
            onScrollToBottom();
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = RecyclerView.NO_POSITION;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The list reached its last item.
     */
    public abstract void onScrollToBottom();
}
