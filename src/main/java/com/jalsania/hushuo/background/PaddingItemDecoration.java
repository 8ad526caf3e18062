/*
 * Adds spacing to a RecyclerView laid out as a three-column grid that starts at position 1, and
 * gives position 0 no offsets. The first row (positions 1 to 3) also gets a full top gap. Each
 * later item takes its column from its position modulo 3. Outer edges get full padding and inner
 * edges get half, so two neighbouring halves make one full gap.
 */
package com.jalsania.hushuo.background;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private int mPadding;

    public PaddingItemDecoration(int padding) {
        mPadding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        if(0 == position){
            return;
        }
        else if(1 == position){
            outRect.top = mPadding;
            outRect.left = mPadding;
            outRect.bottom = mPadding / 2;
        }
        else if(2 == position){
            outRect.top = mPadding;
            outRect.left = mPadding / 2;
            outRect.right = mPadding / 2;
            outRect.bottom = mPadding / 2;
        }
        else if(3 == position){
            outRect.top = mPadding;
            outRect.right = mPadding;
            outRect.bottom = mPadding / 2;
        }
        else if(1 == position % 3){
            outRect.left = mPadding;
            outRect.bottom = mPadding / 2;
        }
        else if(0 == position % 3){
            outRect.right = mPadding;
            outRect.bottom = mPadding / 2;
        }
        else{
            outRect.left = mPadding / 2;
            outRect.right = mPadding / 2;
            outRect.bottom = mPadding / 2;
        }
    }
}
