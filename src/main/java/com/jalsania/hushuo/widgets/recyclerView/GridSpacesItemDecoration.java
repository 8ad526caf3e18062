/*
 * Sets each item's offsets from its column, column = position % spanCount, so every gap between
 * columns equals the horizontal space; layouts other than GridLayoutManager count as one column.
 * With includeEdge, outer edges and a top gap for the first row are added; otherwise only inner
 * gaps and the tops of later rows are set.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 适用于GridLayoutManager的Grid布局间距，其他LayoutManager按单列处理
 * 可设置边距，和 是否包括边缘
 * 边缘 如果包括则表示原来边距基础上增加边框（相当于RecyclerView的padding），否则在原来基础上缩减
 */

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    // 水平间距
    private int mHorizontalSpace;
    //垂直间距
    private int mVerticalSpace;
    // 是否算边缘
    private boolean includeEdge;

    public GridSpacesItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // With 3 spans and 30 px, columns get left/right 30/10, 20/20 and 10/30, so every gap
            // and both edges are 30.
            outRect.left = mHorizontalSpace - column * mHorizontalSpace / spanCount;
            outRect.right = (column + 1) * mHorizontalSpace / spanCount;

            if (position < spanCount) {
                outRect.top = mVerticalSpace;
            }
            outRect.bottom = mVerticalSpace;
        } else {
            // Same case without edges gives 0/20, 10/10 and 20/0, so inner gaps stay 30 and the
            // edges get none.
            outRect.left = column * mHorizontalSpace / spanCount;
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
            if (position >= spanCount) {
                outRect.top = mVerticalSpace;
            }
        }
    }

}
