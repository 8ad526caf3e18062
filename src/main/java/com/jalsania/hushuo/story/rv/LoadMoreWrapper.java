/*
 * Wraps another adapter and appends one footer row after its items, whose view comes from a
 * LoadMoreViewProvider. Footer visibility and loading state are bits in mViewState, changed only
 * inside runnables posted to a Handler; each runnable sends the matching notify call after the
 * change. Positions below the inner count are delegated to the inner adapter. The footer asks for
 * the full span in grid layouts and is set to full span in staggered ones.
 */
package com.jalsania.hushuo.story.rv;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view type for the footer; getItemViewType rejects an inner adapter that reports it.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private static final int VIEW_SHOW = 1;
    private static final int VIEW_LOADING= 2;
    @NonNull private RecyclerView.Adapter mInnerAdapter;
    /**
     * Bit set of VIEW_SHOW and VIEW_LOADING; 0 means the footer is hidden and not loading.
     */
    private int mViewState = 0;
    @NonNull private LoadMoreViewProvider mLoadMoreViewProvider;
    private Handler mHandler;
    @StringRes private int mEmptyHint;

    public LoadMoreWrapper(@NonNull RecyclerView.Adapter adapter, @NonNull LoadMoreViewProvider loadMoreViewProvider,
            @StringRes int emptyHint) {
        this.mInnerAdapter = adapter;
        this.mLoadMoreViewProvider = loadMoreViewProvider;
        this.mEmptyHint = emptyHint;
        // Bound to the constructing thread's looper, so the wrapper must be built on a thread that
        // has one; the setters' state changes run there.
        this.mHandler = new Handler();
    }

    public LoadMoreWrapper(@NonNull RecyclerView.Adapter adapter, @NonNull LoadMoreViewProvider loadMoreViewProvider) {
        this(adapter, loadMoreViewProvider, R.string.no_more);
    }

    private boolean isLoadMorePosition(int position) {
        // Only the footer can sit at or past the inner count, since getItemCount adds at most one
        // row.
        return position >= mInnerAdapter.getItemCount();
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (isLoadMorePosition(position)) {
            viewType = ITEM_TYPE_LOAD_MORE;
        } else {
            viewType = mInnerAdapter.getItemViewType(position);
            if (viewType == ITEM_TYPE_LOAD_MORE) {
                throw new IllegalItemViewTypeException();
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            holder = ViewHolder.createViewHolder(parent.getContext(), mLoadMoreViewProvider.createView(parent));
        } else {
           holder = mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            // Position 0 is the footer only when the inner adapter is empty, so the empty hint
            // shows instead of the loading state.
            if (position == 0) {
                mLoadMoreViewProvider.setEmpty(holder.itemView, mEmptyHint);
            } else {
                mLoadMoreViewProvider.setLoading(holder, ((mViewState & VIEW_LOADING) == VIEW_LOADING));
            }
        } else {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
                    int position) {
                // The footer spans the whole row; other items keep the previous lookup's size, or
                // 1 when there was none.
                if (isLoadMorePosition(position)) {
                    return layoutManager.getSpanCount();
                } else {
                    return (oldLookup != null) ? oldLookup.getSpanSize(position) : 1;
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the footer's layout params are marked full span
        // on attach.
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            setFullSpan(holder);
        }
    }

    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 inner items with the show bit set give 11 rows, with the footer at position
        // 10.
        return mInnerAdapter.getItemCount() + ((mViewState & VIEW_SHOW) != VIEW_SHOW ? 0 : 1);
    }

    @Override public long getItemId(int position) {
        // The footer's id is the reserved view type value; inner items keep their own ids.
        return (position == mInnerAdapter.getItemCount())
                ? ITEM_TYPE_LOAD_MORE
                : mInnerAdapter.getItemId(position);
    }

    public void setShowLoadMoreView(boolean show) {
        final boolean bShow = show;
        mHandler.post(new Runnable() {
            @Override public void run() {
                int preViewState = mViewState;
                if (!bShow) {
                    mViewState &= ~VIEW_SHOW;

                    // Notifies only when the bit actually changes, so repeated calls with the same
                    // value keep the row count and the notifications consistent.
                    if ((preViewState & VIEW_SHOW) == VIEW_SHOW) {
                        notifyItemRemoved(mInnerAdapter.getItemCount());
                    }
                } else {
                    mViewState |= VIEW_SHOW ;

                    if ((preViewState & VIEW_SHOW) == 0) {
                        notifyItemInserted(mInnerAdapter.getItemCount());
                    }
                }
            }
        });
    }

    public void setLoadingMore(boolean loadingMore) {
        final boolean bSet = loadingMore;
        mHandler.post(new Runnable() {
            @Override public void run() {
                int preViewState = mViewState;
                if (!bSet) {
                    mViewState &= ~VIEW_LOADING;
                } else {
                    mViewState |= VIEW_LOADING;
                }

                boolean show = ((mViewState & VIEW_SHOW) == VIEW_SHOW);
                // True only when this call flipped the loading bit; a hidden footer or an
                // unchanged bit sends no change notice.
                boolean loadingMode = ((mViewState & VIEW_LOADING) != (preViewState & VIEW_LOADING));

                if (show && loadingMode) {
                    notifyItemChanged(mInnerAdapter.getItemCount());
                }
            }
        });
    }

    public class IllegalItemViewTypeException extends RuntimeException {
        public IllegalItemViewTypeException() {
            super(
                    "item view type can not equals to " + LoadMoreWrapper.class.getSimpleName() + ".ITEM_TYPE_LOAD_MORE");
        }
    }
}
