/*
 * Wraps another adapter and appends one footer row after its items while the show-more bit is set.
 * The footer view comes from LoadMoreViewProvider and is bound as an empty page when the wrapped
 * list is empty and hints are enabled, otherwise as a loading or idle footer. mViewState holds two
 * bits: show-more decides whether the row exists, loading decides how it is bound. Both setters
 * post their change to a Handler and then notify the RecyclerView's adapter, so they need
 * onAttachedToRecyclerView to have run first. Grid and staggered layouts give the footer the full
 * width.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

/**
 * 处理加载更多
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    private RecyclerView.Adapter mInnerAdapter;
    @NonNull
    private LoadMoreViewProvider mLoadMoreViewProvider;

    /**
     * Bitmask of the flags below; 0x03 means the footer exists and shows loading, 0x02 means
     * loading is recorded but no footer row is counted.
     */
    private int                 mViewState           = VIEW_STATE_NONE;
    private RecyclerView        mRecyclerView;
    @StringRes
    private int                 mEmptyHint;
    private boolean             mShowEmptyHint;
    private Handler             mHandler;
    private static final int    VIEW_STATE_NONE      = 0x00;
    private static final int    VIEW_STATE_SHOW_MORE = 0x01;
    private static final int    VIEW_STATE_LOADING   = 0x02;
    /**
     * Reserved for the footer; an inner adapter that returns this value makes getItemViewType
     * throw.
     */
    private static final int    ITEM_TYPE_LOAD_MORE  = Integer.MAX_VALUE;

    /**
     * @param adapter              原Adapter
     * @param loadMoreViewProvider 加载更多View
     * @param emptyHint            空数据提示
     * @param showEmptyHint        是否显示空数据提示
     */
    public LoadMoreWrapper(@NonNull RecyclerView.Adapter adapter, @NonNull LoadMoreViewProvider loadMoreViewProvider, @StringRes int emptyHint, boolean showEmptyHint) {
        mInnerAdapter = adapter;
        mLoadMoreViewProvider = loadMoreViewProvider;
        mEmptyHint = emptyHint;
        mShowEmptyHint = showEmptyHint;
        // Created on the constructing thread, so both setters apply their changes on that thread's
        // Looper, which must exist.
        mHandler = new Handler();
    }

    /**
     * @param adapter              原Adapter
     * @param loadMoreViewProvider 加载更多View
     */
    public LoadMoreWrapper(@NonNull RecyclerView.Adapter adapter, @NonNull LoadMoreViewProvider loadMoreViewProvider) {
        // Defaults to the R.string.no_more hint with the empty page turned off.
        this(adapter, loadMoreViewProvider, R.string.no_more, false);
    }

    public class IllegalItemViewTypeException extends RuntimeException {
        public IllegalItemViewTypeException() {
            super("item view type can not equals to LoadMoreWrapper.ITEM_TYPE_LOAD_MORE");
        }
    }

    /**
     * With 5 inner items, positions 0 to 4 belong to the inner adapter and position 5 is the
     * footer.
     */
    private boolean isLoadMorePosition(int position) {
        return position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        if (isLoadMorePosition(position)) {
            itemViewType = ITEM_TYPE_LOAD_MORE;
        } else {
            itemViewType = mInnerAdapter.getItemViewType(position);
            if (itemViewType == ITEM_TYPE_LOAD_MORE) {
                throw new IllegalItemViewTypeException();
            }
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer holders are this package's ViewHolder. The attach and detach callbacks below do
        // not forward holders of the footer view type to the inner adapter.
        return viewType == ITEM_TYPE_LOAD_MORE
                ? ViewHolder.createViewHolder(parent.getContext(), mLoadMoreViewProvider.createView(parent))
                : mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            // A footer at position 0 means the inner list is empty, so it becomes the full-screen
            // empty page instead of a loading footer.
            if (mShowEmptyHint && position == 0) {
                mLoadMoreViewProvider.setEmpty(holder.itemView, mEmptyHint);
            } else {
                mLoadMoreViewProvider.setLoading(holder, (mViewState & VIEW_STATE_LOADING) == VIEW_STATE_LOADING);
            }
        } else {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // 处理GridLayout
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager,
                                   GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // The footer takes every span; other positions keep the previous lookup's size, or
                // 1 when there was none.
                return isLoadMorePosition(position) ? layoutManager.getSpanCount() : oldLookup != null ?
                        oldLookup.getSpanSize(position) : 1;
            }
        });
        // Both setters notify through this reference, so calling them before attachment would fail
        // when the posted task runs.
        mRecyclerView = recyclerView;
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // 处理瀑布流
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            setFullSpan(holder);
        }
        if (holder.getItemViewType() != ITEM_TYPE_LOAD_MORE) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() != ITEM_TYPE_LOAD_MORE) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * 瀑布流通过这个设置出来list的item宽度占满
     */
    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        int count = mInnerAdapter.getItemCount();

        // Only the show-more bit adds a row; the loading bit alone leaves the count unchanged.
        if ((mViewState & VIEW_STATE_SHOW_MORE) == VIEW_STATE_SHOW_MORE) {
            count++;
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        // The footer uses the provider's hash code as its id; every other position keeps the inner
        // adapter's id.
        return position == mInnerAdapter.getItemCount() ? mLoadMoreViewProvider.hashCode() : mInnerAdapter.getItemId(position);
    }

    /**
     * 是否显示更多界面
     */
    public void setShowLoadMoreView(boolean show) {
        // Deferred through the Handler, so getItemCount keeps its old value until the posted task
        // runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int preViewState = mViewState;
                if (!show) {
                    mViewState = mViewState & ~VIEW_STATE_SHOW_MORE;
                    // Notifies only when the bit actually flips, so repeated calls with the same
                    // value send nothing; the footer sits at the inner item count.
                    if ((preViewState & VIEW_STATE_SHOW_MORE) == VIEW_STATE_SHOW_MORE) {
                        mRecyclerView.getAdapter().notifyItemRemoved(mInnerAdapter.getItemCount());
                    }
                } else {
                    mViewState = mViewState | VIEW_STATE_SHOW_MORE;
                    if ((preViewState & VIEW_STATE_SHOW_MORE) == VIEW_STATE_NONE) {
                        mRecyclerView.getAdapter().notifyItemInserted(mInnerAdapter.getItemCount());
                    }
                }
            }
        });
    }

    /**
     * 是否正在请求更多数据
     */
    public void setLoadingMore(boolean loadingMore) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int preViewState = mViewState;
                boolean showMoreView;
                boolean loadingChanged;
                if (!loadingMore) {
                    mViewState = mViewState & ~VIEW_STATE_LOADING;
                } else {
                    mViewState = mViewState | VIEW_STATE_LOADING;
                }
                showMoreView = (mViewState & VIEW_STATE_SHOW_MORE) == VIEW_STATE_SHOW_MORE;
                loadingChanged = (mViewState & VIEW_STATE_LOADING) != (preViewState & VIEW_STATE_LOADING);
                // Rebinds the footer only when it is present and the loading bit actually changed.
                if (showMoreView && loadingChanged) {
                    mRecyclerView.getAdapter().notifyItemChanged(mInnerAdapter.getItemCount());
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Forwards detachment so the inner adapter can undo what it did on attach.
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
