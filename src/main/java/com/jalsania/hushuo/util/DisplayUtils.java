/*
 * Converts dp to pixels with the current screen metrics; the int cast truncates, so 4.5 px becomes
 * 4.
 */
package com.jalsania.hushuo.util;

import android.util.TypedValue;

public class DisplayUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, ScreenUtil.getDisplayMetrics());
    }
}
