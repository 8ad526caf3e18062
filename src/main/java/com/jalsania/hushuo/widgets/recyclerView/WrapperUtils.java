package com.jalsania.hushuo.widgets.recyclerView;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Helpers for adapters that wrap another adapter.
 */
public class WrapperUtils {

    public interface SpanSizeCallback {
        /**
         * @param oldLookup the lookup the grid had before the wrapper was attached
         */
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * For a GridLayoutManager, replaces its span size lookup by one asking callback (which gets
     * the previous lookup). Other layout managers are left alone. The inner adapter is not told
     * about the attach here: the wrapper forwards that itself.
     */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, @NonNull RecyclerView recyclerView,
                                                @NonNull final SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }
}
