/*
 * Formats counts as display text: one helper caps at 99999999+, the other switches to a
 * ten-thousand unit string above 9999.
 */
package com.jalsania.hushuo.writing.info;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;

public class CountUtil {
    public static String countString(@NonNull Context context, int count) {
        if (count > 99999999) {
            return "99999999+";
        } else {
            return String.valueOf(count);
        }
    }

    public static String countString4(@NonNull Context context, int count) {
        if (count > 9999) {
            // A count of 12345 is passed as 1.2345f, and the R.string.ten_thousand format decides
            // how it is rounded.
            return context.getString(R.string.ten_thousand,
                    count * 0.0001f);
        } else {
            return String.valueOf(count);
        }
    }
}
