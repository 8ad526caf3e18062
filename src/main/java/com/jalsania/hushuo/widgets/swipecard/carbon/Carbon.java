/*
 * Shared constants: a flag that is true when the SDK level is above 20, and a reusable CLEAR
 * PorterDuff transfer mode.
 */
package com.jalsania.hushuo.widgets.swipecard.carbon;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

public class Carbon {
    private static long defaultRevealDuration = 200;

    public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT > 20;
    public static PorterDuffXfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
}
