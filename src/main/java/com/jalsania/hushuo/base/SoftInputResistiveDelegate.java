/*
 * Detects the soft keyboard by reading the window's visible frame on every global layout, and
 * resizes a container view to match that frame. onResume adds the layout listener and onPause
 * removes it, so the two should be paired. The host supplies the window, checked once for the
 * fullscreen flag, and receives shown or hidden callbacks.
 */
package com.jalsania.hushuo.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.hushuo.util.DisplayUtils;

public class SoftInputResistiveDelegate {

    public interface Host {
        Window getWindow();

        /**
         * notify host when keyboard show and dismiss.
         *
         * @param shown true if the keyboard has popped up, false if keyboard hidden.
         */
        void onSoftInputChanged(boolean shown);
    }

    /**
     * Smallest height change, 200 dp in pixels, counted as the keyboard showing or hiding; smaller
     * changes still resize but notify nothing.
     */
    private static final int TARGET_SOFTINPUT_HEIGHT = DisplayUtils.dp2px(200);

    private View mContainer;
    private int usableHeightPrevious = 0;
    private Rect contentAreaOfWindowBounds = new Rect();
    private Host mHost;
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resizeContainerIfNeeded();
        }
    };
    private boolean mFullScreen;

    public SoftInputResistiveDelegate(View container, Host host) {
        this.mContainer = container;
        this.mHost = host;
        // Read once here, so later changes to the fullscreen flag are not seen.
        this.mFullScreen = (host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public void onPause() {
        if (mContainer != null) {
            mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public void onResume() {
        if (mContainer != null) {
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    private void resizeContainerIfNeeded() {
        mContainer.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds);
        int usableHeightNow = contentAreaOfWindowBounds.height();
        // The first layout only records a baseline, as there is nothing to compare it with yet.
        if (usableHeightPrevious != 0) {
            if (usableHeightNow != usableHeightPrevious) {
                if (Math.abs(usableHeightPrevious - usableHeightNow) >= TARGET_SOFTINPUT_HEIGHT) {
                    // A shrinking height means the keyboard appeared: previous 1800, now 1000,
                    // difference 800, positive, so shown is true.
                    mHost.onSoftInputChanged(usableHeightPrevious - usableHeightNow > 0);
                }
                int left;
                int right;
                int bottom;
                left = contentAreaOfWindowBounds.left;
                right = contentAreaOfWindowBounds.right;
                // Outside fullscreen the frame's top offset is subtracted: top 60 and bottom 1000
                // give a height of 940.
                bottom = contentAreaOfWindowBounds.bottom - (mFullScreen ? 0 : contentAreaOfWindowBounds.top);

                int desiredHeight = bottom + 0;
                mContainer.getLayoutParams().height = desiredHeight;
                mContainer.measure(
                        View.MeasureSpec.makeMeasureSpec(mContainer.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY));
                mContainer.layout(left, 0, right, bottom);
            }
        }
        // Updated on every layout, so the next comparison is against this frame.
        usableHeightPrevious = usableHeightNow;
    }
}
