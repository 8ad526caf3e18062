/*
 * Draws a dark overlay with oval holes cut around given focus rectangles, and places an
 * instruction image next to each hole. setInstructions stores the images, rectangles and anchors
 * and drops the cached path. The next onLayout then rebuilds the overlay path from the current
 * size and positions each image. Touch-downs are passed to the base handling only when they land
 * inside one of the ovals.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsania.hushuo.R;

public class InstructionView extends ViewGroup {

    private Paint mPaint;
    private Path mPath;
    private ImageView[] mInstructionViews;
    /**
     * Indexed in parallel with mInstructionViews and mInstructionAnchors, so both arrays must be
     * at least as long as the image array.
     */
    private Rect[] mFocusRects;
    /**
     * Each anchor is an offset inside its focus rectangle, not a point in screen coordinates.
     */
    private Point[] mInstructionAnchors;

    public InstructionView(Context context) {
        super(context);
        init();
    }

    public InstructionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InstructionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // ViewGroups skip onDraw by default; without this call the overlay would never be painted.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.color_black_transparent_80));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mInstructionViews != null) {
            // The path is built only when it is null, so it uses the size at the first layout
            // after setInstructions.
            if (mPath == null) {
                mPath = new Path();
                // The outer rectangle is wound clockwise and each oval counter-clockwise, so under
                // the default non-zero fill the ovals are left unpainted as holes.
                mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                for (Rect rect : mFocusRects) {
                    mPath.addOval(new RectF(rect), Path.Direction.CCW);
                }
            }
            resolveInstructionLayout();
        }
    }

    private void resolveInstructionLayout() {
        for (int i = 0; i < mInstructionViews.length; i++) {
            ImageView imageView = mInstructionViews[i];
            // Each image is measured to at most the overlay's size, then placed by hand, since
            // this ViewGroup lays out its children itself.
            imageView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            int left;
            int top;
            int right;
            int bottom;
            // An anchor in the left half places the image to the left of the anchor, otherwise to
            // its right; for a rect with left 100 and width 200, anchor x 50 gives right = 150,
            // and anchor x 150 gives left = 250.
            if (mInstructionAnchors[i].x <= mFocusRects[i].width() / 2) {
                right = mFocusRects[i].left + mInstructionAnchors[i].x;
                left = right - imageView.getMeasuredWidth();
            } else {
                left = mFocusRects[i].left + mInstructionAnchors[i].x;
                right = left + imageView.getMeasuredWidth();
            }

            // Same rule vertically: an anchor in the top half puts the image above it, otherwise
            // below it.
            if (mInstructionAnchors[i].y <= mFocusRects[i].height() / 2) {
                bottom = mFocusRects[i].top + mInstructionAnchors[i].y;
                top = bottom - imageView.getMeasuredHeight();
            } else {
                top = mFocusRects[i].top + mInstructionAnchors[i].y;
                bottom = top + imageView.getMeasuredHeight();
            }
            imageView.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        // Events other than a first or extra pointer down, and every event before instructions are
        // set, go straight to the base handling.
        if (mFocusRects == null || !(event.getActionMasked() == MotionEvent.ACTION_DOWN
                || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)) {
            consumed = super.onTouchEvent(event);
        } else {
            PointF point = new PointF(event.getX(), event.getY());
            PointF p = new PointF();
            for (Rect rect : mFocusRects) {
                p.x = rect.centerX();
                p.y = rect.centerY();
                if (pointInEllipse(point, p, rect.width() / 2.0f, rect.height() / 2.0f)) {
                    // A down inside any oval gets the base handling; a down outside all of them
                    // returns false.
                    consumed = super.onTouchEvent(event);
                    break;
                }
            }
        }
        return consumed;
    }

    private boolean pointInEllipse(PointF point, PointF o, float a, float b) {
        // Standard ellipse test; for center (100,100), a 50, b 25, the point (130,110) gives 0.36
        // + 0.16 = 0.52, which is inside. A rect with zero width or height gives infinity or NaN
        // here, so it never matches.
        float result = (point.x - o.x) * (point.x - o.x) / (a * a) + (point.y - o.y) * (point.y - o.y) / (b * b);
        return result <= 1;
    }

    public void setInstructions(@NonNull int[] instrReses, @NonNull Rect[] focusRects, @NonNull Point[] anchors) {
        // Images from a previous call are removed so they do not stack up.
        if (mInstructionViews != null) {
            for (ImageView imageView : mInstructionViews) {
                removeView(imageView);
            }
        }

        mInstructionViews = new ImageView[instrReses.length];
        for (int i = 0; i < mInstructionViews.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(instrReses[i]);
            addView(imageView);
            mInstructionViews[i] = imageView;
        }

        mFocusRects = focusRects;
        mInstructionAnchors = anchors;
        // Clearing the path makes the next layout cut holes for the new rectangles.
        mPath = null;
        requestLayout();
    }
}
