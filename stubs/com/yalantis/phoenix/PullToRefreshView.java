/*
 * Stand-in for Phoenix pull-to-refresh's PullToRefreshView (com.yalantis.phoenix, library not
 * served here), in small form: a ViewGroup holding one content child above an ImageView that shows
 * the BaseRefreshView drawable. Pulling down while the content is scrolled to its top moves the
 * content down (at half the finger's distance) and reveals the drawable; releasing after a pull of
 * at least the refresh distance starts refreshing and calls the OnRefreshListener, a shorter pull
 * springs back. setRefreshing(boolean) shows or hides the refreshing state from code. The content
 * moves straight to its place, without the library's animation.
 */
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yalantis.phoenix.refresh_view.BaseRefreshView;
import com.yalantis.phoenix.util.Utils;

/**
 * A pull-to-refresh layout that follows the finger in a straight line and has no refresh drawable
 * of its own, so the content's offset and the OnRefreshListener call are the parts that work as in
 * the library.
 */
public class PullToRefreshView extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int DRAG_MAX_DISTANCE_DP = 120;
    private static final float DRAG_RATE = .5f;
    /**
     * The content can be pulled at most this many refresh distances down.
     */
    private static final float MAX_PULL_FACTOR = 1.5f;

    private View mTarget;
    private ImageView mRefreshView;
    /**
     * Nothing in this stub ever assigns this field, so it stays null, every guarded call on it is
     * skipped and the ImageView shows nothing. The library's constructor sets a sun-style refresh
     * drawable by default.
     */
    private BaseRefreshView mBaseRefreshView;
    private int mTotalDragDistance;
    private int mCurrentOffsetTop;
    private boolean mRefreshing;
    private boolean mIsBeingDragged;
    private float mInitialMotionY;
    private final int mTouchSlop;
    private OnRefreshListener mListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTotalDragDistance = Utils.convertDpToPixel(context, DRAG_MAX_DISTANCE_DP);
        // Added first, so the content child from the layout draws over it.
        mRefreshView = new ImageView(context);
        addView(mRefreshView);
        setWillNotDraw(false);
    }

    public int getTotalDragDistance() {
        return mTotalDragDistance;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            setRefreshing(refreshing, false);
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        ensureTarget();
        mRefreshing = refreshing;
        if (refreshing) {
            if (mBaseRefreshView != null) {
                mBaseRefreshView.setPercent(1f, true);
            }
            moveTargetTo(mTotalDragDistance);
            if (mBaseRefreshView != null) {
                mBaseRefreshView.start();
            }
            if (notify && mListener != null) {
                mListener.onRefresh();
            }
        } else {
            if (mBaseRefreshView != null) {
                mBaseRefreshView.setPercent(0f, false);
            }
            moveTargetTo(0);
            if (mBaseRefreshView != null) {
                mBaseRefreshView.stop();
            }
        }
    }

    private void ensureTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mRefreshView) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    /**
     * Moves the content (and the drawable with it) so that its top is {@code offset} below the
     * top of this view.
     */
    private void moveTargetTo(int offset) {
        int delta = offset - mCurrentOffsetTop;
        if (delta == 0 || mTarget == null) {
            return;
        }
        mTarget.offsetTopAndBottom(delta);
        if (mBaseRefreshView != null) {
            mBaseRefreshView.offsetTopAndBottom(delta);
        }
        mCurrentOffsetTop = offset;
        invalidate();
    }

    private boolean canChildScrollUp() {
        return mTarget != null && mTarget.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || canChildScrollUp() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && ev.getY() - mInitialMotionY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsBeingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float pulled = (ev.getY() - mInitialMotionY) * DRAG_RATE;
                // The offset grows linearly with the pull and is capped at 1.5 refresh distances.
                // For example, a 300 px pull gives 150 px; with a 240 px refresh distance the cap
                // is 360 px. The library instead bends the drag along a slingshot curve.
                int offset = (int) Math.max(0, Math.min(pulled, mTotalDragDistance * MAX_PULL_FACTOR));
                if (mBaseRefreshView != null) {
                    mBaseRefreshView.setPercent(offset / (float) mTotalDragDistance, true);
                }
                moveTargetTo(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && mCurrentOffsetTop >= mTotalDragDistance) {
                    setRefreshing(true, true);
                } else {
                    setRefreshing(false, false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mTarget != null) {
            mTarget.measure(widthSpec, heightSpec);
        }
        mRefreshView.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTarget != null) {
            mTarget.layout(left, top + mCurrentOffsetTop, left + width, top + height + mCurrentOffsetTop);
        }
        mRefreshView.layout(left, top, left + width, top + height);
    }
}
