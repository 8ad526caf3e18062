package com.jalsania.hushuo.widgets.recyclerView;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows header views before and footer views after the inner adapter's rows. Inner positions are
 * shifted by the header count. Changes of the inner adapter must be notified on this wrapper
 * (the adapter the RecyclerView observes); adding or removing a header or footer notifies by
 * itself.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every header and footer view gets its own view type, never reused, so a holder made for a
     * removed view is never handed a new one.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Header and footer ids lie below the int range, away from ids made from ints or hash codes.
     */
    private static final long BASE_ITEM_ID = (long) Integer.MIN_VALUE - BASE_ITEM_TYPE_FOOTER * 2L;

    @NonNull
    private RecyclerView.Adapter mInnerAdapter;

    // Keys are view types, ascending in the order the views were added.
    private SparseArray<View> mHeaderViews = new SparseArray<>();
    private SparseArray<View> mFootViews = new SparseArray<>();
    private int mNextHeaderType = BASE_ITEM_TYPE_HEADER;
    private int mNextFooterType = BASE_ITEM_TYPE_FOOTER;

    public HeaderAndFooterWrapper(@NonNull RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    /**
     * Also true for the types of views removed since, whose holders may still be detaching.
     */
    private boolean isHeaderOrFooterType(int viewType) {
        return (viewType >= BASE_ITEM_TYPE_HEADER && viewType < mNextHeaderType)
                || (viewType >= BASE_ITEM_TYPE_FOOTER && viewType < mNextFooterType);
    }

    public void addHeaderView(@NonNull View view) {
        mHeaderViews.put(mNextHeaderType++, view);
        notifyItemInserted(getHeadersCount() - 1);
    }

    /**
     * @param index index among the headers, 0 is the first
     */
    public void removeHeaderView(int index) {
        if (index < 0 || index >= getHeadersCount()) {
            return;
        }
        mHeaderViews.removeAt(index);
        notifyItemRemoved(index);
    }

    public void addFooterView(@NonNull View view) {
        mFootViews.put(mNextFooterType++, view);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * @param index index among the footers, 0 is the first
     */
    public void removeFooterView(int index) {
        if (index < 0 || index >= getFootersCount()) {
            return;
        }
        mFootViews.removeAt(index);
        notifyItemRemoved(getHeadersCount() + getRealItemCount() + index);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public long getItemId(int position) {
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return BASE_ITEM_ID - getItemViewType(position);
        }
        return mInnerAdapter.getItemId(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), mFootViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inner adapter attaches first, so on a grid this lookup wraps the one it sets.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // Headers and footers fill a whole grid row.
                if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                    return layoutManager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position - getHeadersCount()) : 1;
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isHeaderOrFooterType(holder.getItemViewType())) {
            // Headers and footers span every column of a staggered grid.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!isHeaderOrFooterType(holder.getItemViewType())) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }
}
