/*
 * Throttles clicks: onClick forwards to onSingleClick only when at least 1000 milliseconds have
 * passed since the last forwarded call. Rejected calls leave the stored time unchanged.
 */
package com.jalsania.hushuo.base.handler;

/**
 * 此回调为连续触发屏蔽回调，在 MIN_CLICK_DELAY_TIME milliseconds内触发回调只会触发一次回调。
 */

public abstract class SingleClickHandler0 {
    // 1 seconds
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private long mLastClickTime = -1500890120576L;

    public final void onClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime-mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = currentTime;
            onSingleClick();
        }
    }

    public abstract void onSingleClick();
}
