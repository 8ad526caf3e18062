/*
 * Stand-in for Phoenix pull-to-refresh's Utils (com.yalantis.phoenix.util, library not served
 * here).
 */
package com.yalantis.phoenix.util;

import android.content.Context;

public class Utils {

    public static int convertDpToPixel(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
