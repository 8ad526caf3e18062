/*
 * Linear layout manager whose smooth scrolls run at a per-pixel speed taken from msPerInch, and
 * which can push a short list down so its last item rests on the bottom edge.
 * IllegalStateException and IllegalArgumentException from the base layout are reported and printed
 * instead of thrown, and the bottom shift still runs afterwards. The bottom mode needs the
 * constructor that also takes the RecyclerView whose children it reads.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

/**
 * LinearLayoutManager  实现慢速平滑滚动，速度由 msPerInch 决定
 */

public class SlowSmoothScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per density-independent pixel of smooth scrolling, not per inch; resetMsPerInch
     * restores the 1.8 default.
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

    /**
     * 需要设置recyclerView
     *
     * @param bottomAsSediment 是否将底部视为沉淀物，当内容不足全屏时，将从底部开始显示，而不是从头部开始铺满
     * @param recyclerView     将其设置为recyclerView的LayoutManager
     */
    public SlowSmoothScrollLinearLayoutManager(Context context, boolean bottomAsSediment, @NonNull RecyclerView recyclerView) {
        // Chains to the plain constructor, so the list is vertical and not reversed.
        this(context);
        mBottomAsSediment = bottomAsSediment;
        mRecyclerView = recyclerView;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Reuses the manager's direction so orientation and reverse layout are
                        // honoured while scrolling.
                        return SlowSmoothScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }

                    // 滚动一个像素所需的毫秒数
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Dividing by density gives milliseconds per pixel: at density 2 this is
                        // 0.9, so a 1000 px scroll takes about 900 ms.
                        return msPerInch / displayMetrics.density;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed base layout is reported and printed, and the method then goes on to the bottom
        // shift.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IllegalStateException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }

        // mBottomAsSediment is only true through the constructor that also sets mRecyclerView;
        // lists with one child or none are never shifted.
        if (mBottomAsSediment && mRecyclerView.getChildCount() > 1) {
            final int childCount = mRecyclerView.getChildCount();
            final View bottom = mRecyclerView.getChildAt(childCount - 1);
            // Shifts only when the last adapter item is the lowest child and a gap is left below
            // it. All children move together: with height 1000 and bottom at 700, they drop 300 px.
            if (getPosition(bottom) != getItemCount() - 1) {
                return;
            } else if (mRecyclerView.getHeight() - bottom.getBottom() > 0) {
                offsetChildrenVertical(mRecyclerView.getHeight() - bottom.getBottom());
            }
        }
    }
}
