/*
 * Reports taps and long presses on the list as a whole to its own OnClickListener, and can block
 * all touch input. dispatchTouchEvent arms a click on each down and clears the long-press flag on
 * up or cancel, onScrollStateChanged cancels both once dragging starts, and onTouchEvent fires
 * onClick on an up that is still armed or schedules a long-press check after a down. The two flags
 * and the timestamp mTS are shared between these callbacks and the delayed task.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClickableRecyclerView extends RecyclerView {
	private boolean mConsumeClick;
	private boolean mConsumeLongClick;
	private boolean mScrollable = true;
	private long mTS;

	private OnClickListener mOnClickListener;

	public ClickableRecyclerView(Context context) {
		super(context);
	}

	public ClickableRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollable(boolean scrollable) {
		mScrollable = scrollable;
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mConsumeClick = true;
			mConsumeLongClick = false;
			mTS = System.currentTimeMillis();
		} else if (MotionEvent.ACTION_UP == ev.getAction()
				|| MotionEvent.ACTION_CANCEL == ev.getAction()) {
			mConsumeLongClick = false;
			mTS = System.currentTimeMillis();
		}

		// Returning false without calling super stops scrolling and keeps the gesture from
		// reaching the list's normal touch handling.
		if (mScrollable) {
			return super.dispatchTouchEvent(ev);
		} else {
			return false;
		}
	}

	@Override
	public void onScrollStateChanged(int state) {
		if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
			mConsumeClick = false;
			mConsumeLongClick = false;
			mTS = System.currentTimeMillis();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// A second finger cancels both the tap and any pending long press.
		if (MotionEvent.ACTION_POINTER_DOWN == (e.getAction() & MotionEvent.ACTION_MASK)) {
			mConsumeClick = false;
			mConsumeLongClick = false;
			mTS = System.currentTimeMillis();
		} else if (mConsumeClick && MotionEvent.ACTION_UP == e.getAction()) {
			mConsumeLongClick = false;
			mTS = System.currentTimeMillis();
			if (null != mOnClickListener) {
				mOnClickListener.onClick();
			}
		} else if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mConsumeLongClick = true;
			mTS = System.currentTimeMillis();
			postDelayed(new Runnable() {
				@Override
				public void run() {
					// Fires only if nothing cleared the flag and the last reset is over 500 ms
					// old: a down at 0 fires at 600, but an up at 200 and a new down at 300 leave
					// only 300 ms, so the stale task skips.
					if (mConsumeLongClick && System.currentTimeMillis() - mTS > 500) {
						// Disarms the click so the finger lifting after a long press does not also
						// send onClick.
						mConsumeClick = false;
						if (null != mOnClickListener) {
							mOnClickListener.onLongClick();
						}
					}
				}
			}, 600);
		}
		return super.onTouchEvent(e);
	}

	public interface OnClickListener {
		void onClick();

		void onLongClick();
	}
}
