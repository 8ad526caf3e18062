/*
 * FrameLayout whose vertical scroll check is answered by its first child, so a parent asking
 * whether the content can still scroll gets the scrolling child's answer rather than the frame's
 * own.
 */
package com.jalsania.hushuo.widgets.pullToRefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AppPullToRefreshChildFrameLayout extends FrameLayout {

  public AppPullToRefreshChildFrameLayout(@NonNull Context context) {
    super(context);
  }

  public AppPullToRefreshChildFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AppPullToRefreshChildFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Delegates the vertical scroll check to the first child.
   */
  @Override
  public boolean canScrollVertically(int direction) {
    // Only the child at index 0 is consulted; with no child the result is false.
    View child = getChildAt(0);
    if (child != null) {
      return child.canScrollVertically(direction);
    }
    return false;
  }
}
