/*
 * Fresco image view that draws a solid border in the app's tint colour over its image while it is
 * selected. The selected flag comes from the layout's styled attributes or from setImageSelected.
 * While the flag is set, onDrawForeground paints four 2dp bars along the edges.
 */
package com.jalsania.hushuo.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.DisplayUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectableImageView extends SimpleDraweeView{
    private RectF mRectF ;
    private Paint mPaint ;

    private boolean mImageSelected = false;

    public SelectableImageView(Context context) {
        this(context, null);
    }

    public SelectableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SelectableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectableImageView) ;
            // Index 0 is the first attribute in the SelectableImageView styleable; without it the
            // view starts unselected.
            mImageSelected = typedArray.getBoolean(0, false) ;
            typedArray.recycle();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_primary_tint));
        // One RectF is reused for all four bars, so drawing allocates nothing per frame.
        mRectF = new RectF();
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        // Calling super first puts the border on top of whatever foreground the parent draws.
        super.onDrawForeground(canvas);

        if(mImageSelected){
            // Border thickness: 2dp converted to pixels for this screen's density.
            float lineCount = DisplayUtils.dp2px(2.0F);
            float width = getWidth() ;
            float height = getHeight() ;
            // Bars are drawn top, right, bottom, left; each spans the full width or height, so
            // they overlap at the corners.
            mRectF.set(0, 0, width, lineCount);
            canvas.drawRect(mRectF, mPaint);
            mRectF.set(width - lineCount, 0, width, height);
            canvas.drawRect(mRectF, mPaint);
            mRectF.set(0, height - lineCount, width, height);
            canvas.drawRect(mRectF, mPaint);
            mRectF.set(0,0,lineCount,height);
            canvas.drawRect(mRectF, mPaint);
        }
    }

    public void setImageSelected(boolean imageSelected){
        mImageSelected = imageSelected ;
        // Forces a redraw so the border appears or disappears at once.
        invalidate();
    }
}
