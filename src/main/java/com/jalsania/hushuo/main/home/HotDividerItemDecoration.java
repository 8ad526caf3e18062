package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.hushuo.R;

/**
 * One-pixel divider between the rows of the home hot list, inset from both ends. Orientation 1 is
 * a vertical list (a line under each row but the last); 0 a horizontal one (a line after each
 * column but the last).
 */
public class HotDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mInset;
    private final Paint mPaint = new Paint();
    private final int mDividerSize = 1;

    public HotDividerItemDecoration(Context context, int orientation, int inset) {
        mOrientation = orientation;
        mInset = inset;
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position < 0 || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == 1) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            if (mOrientation == 1) {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + mInset, top,
                        parent.getWidth() - parent.getPaddingRight() - mInset, top + mDividerSize, mPaint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop() + mInset,
                        left + mDividerSize, parent.getHeight() - parent.getPaddingBottom() - mInset, mPaint);
            }
        }
    }
}
