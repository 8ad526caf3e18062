/*
 * Linear layout manager whose smooth scrolls run at a fixed pace, and which can push a short list
 * down so its last item sits at the bottom. smoothScrollToPosition builds a scroller that takes
 * its speed from msPerInch and its direction from this manager. Bottom alignment can only be on
 * with the constructor that takes a RecyclerView, and it runs after every normal layout pass.
 */
package com.jalsania.hushuo.story.rv;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class SlowSmoothScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scroll pace value used by the scroller; resetMsPerInch restores this default.
     */
    private float msPerInch = 1.8f;
    private boolean mBottomAsSediment;
    private RecyclerView mRecyclerView;

    public SlowSmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public SlowSmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SlowSmoothScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void resetMsPerInch() {
        msPerInch = 1.8f;
    }

    public SlowSmoothScrollLinearLayoutManager(Context context, boolean bottomAsSediment, @NonNull RecyclerView recyclerView) {
        this(context);
        this.mBottomAsSediment = bottomAsSediment;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
            int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return SlowSmoothScrollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                        // On a density of 2 this gives 0.9 ms per pixel, so a 1000 px scroll takes
                        // about 900 ms; denser screens spend less time per pixel.
                        return msPerInch / displayMetrics.density;

                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        //如果总的子 View 高度和小于 RecyclerView 高度
        //移动到指定位置
        if (mBottomAsSediment && mRecyclerView.getChildCount() > 1) {
            int childCount = mRecyclerView.getChildCount();

            View child = mRecyclerView.getChildAt(childCount - 1);
            // A gap can be closed only if the last adapter item is laid out, meaning the list's
            // end is on screen; otherwise nothing moves.
            if (getPosition(child) == getItemCount() - 1) {
                if (mRecyclerView.getHeight() - child.getBottom() > 0) {
                    // All children move by the full gap. A bottom at 700 in a 1000-high view
                    // moves them down 300 px.
                    offsetChildrenVertical(mRecyclerView.getHeight() - child.getBottom());
                }
            }
        }
    }
}
