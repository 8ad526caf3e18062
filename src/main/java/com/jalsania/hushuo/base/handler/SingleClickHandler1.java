/*
 * Throttles clicks while passing the clicked value through: onClick(obj) reaches
 * onSingleClick(obj) only when 1000 milliseconds have passed since the last accepted call.
 * Rejected calls leave the stored time unchanged.
 */
package com.jalsania.hushuo.base.handler;

/**
 * 此回调为连续触发屏蔽回调，在 MIN_CLICK_DELAY_TIME milliseconds内触发回调只会触发一次回调。
 */

public abstract class SingleClickHandler1<T> {

    // 1 seconds
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private long mLastClickTime = -1500890120576L;

    public final void onClick(T obj) {
        long currentTime = System.currentTimeMillis();
        if (currentTime-mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = currentTime;
            onSingleClick(obj);
        }
    }

    public abstract void onSingleClick(T obj);
}
