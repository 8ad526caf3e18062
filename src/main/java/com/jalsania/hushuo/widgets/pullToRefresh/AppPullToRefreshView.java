/*
 * Pull-to-refresh view that replaces the library's header drawing with a FoxRefreshDrawable and
 * passes drag progress to an optional listener. init uses reflection on the superclass to halve
 * the drag distance, install the drawable as the base refresh view and set it on the header
 * ImageView. Turning refresh off is delayed by one second through mRunnable, which calls the
 * superclass directly.
 */
package com.jalsania.hushuo.widgets.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.yalantis.phoenix.PullToRefreshView;

import java.lang.reflect.Field;

public class AppPullToRefreshView extends PullToRefreshView {

  /**
   * Calls super.setRefreshing, not the override, which would only post this runnable again.
   */
  private Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
      AppPullToRefreshView.super.setRefreshing(false);
    }
  };

  private int mPullDistance;
  private OnDragListener mOnPullListener;

  public AppPullToRefreshView(Context context) {
    super(context);
    init();
  }

  public AppPullToRefreshView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    FoxRefreshDrawable refreshDrawable = new FoxRefreshDrawable(getContext(), this, new OnDragListener() {
      @Override
      public void onPUll(int totalDragOffset) {
        if (mOnPullListener != null) {
          // The distance is stored only while a listener is set; otherwise getPullDistance keeps
          // its last value.
          mPullDistance = totalDragOffset;
          mOnPullListener.onPUll(totalDragOffset);
        }
      }
    });
    super.setRefreshing(false);

    try {
      Field field = PullToRefreshView.class.getDeclaredField("mTotalDragDistance");
      field.setAccessible(true);
      // Integer halving, e.g. 121 becomes 60, so a shorter pull is enough.
      field.set(this, ((Integer) field.get(this)) / 2);

      field = PullToRefreshView.class.getDeclaredField("mBaseRefreshView");
      field.setAccessible(true);
      field.set(this, refreshDrawable);

      field = PullToRefreshView.class.getDeclaredField("mRefreshView");
      field.setAccessible(true);
      ImageView imageView = (ImageView) field.get(this);
      imageView.setImageDrawable(refreshDrawable);
    } catch (NoSuchFieldException e) {
      // A missing field is reported and logged, and the assignments after it in the block are
      // skipped.
      ExceptionAopReporter.aspectOf().beforeHandlerException(e);
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      ExceptionAopReporter.aspectOf().beforeHandlerException(e);
      e.printStackTrace();
    }
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    if (refreshing) {
      super.setRefreshing(true);
    } else {
      // Stopping takes effect 1000 ms after the call; starting takes effect at once.
      postDelayed(mRunnable, 1000);
    }
  }

  public void setOnPullListener(OnDragListener listener) {
    mOnPullListener = listener;
  }

  public int getPullDistance() {
    return mPullDistance;
  }

  public interface OnDragListener {
    void onPUll(int totalDragOffset);
  }
}
