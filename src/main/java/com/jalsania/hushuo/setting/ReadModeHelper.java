/*
 * Returns the label for a reading mode: the night-mode string when mode is true, the day-mode
 * string otherwise.
 */
package com.jalsania.hushuo.setting;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;

public class ReadModeHelper {
    @NonNull
    public static String readModeString(@NonNull Context context, boolean mode) {
        return context.getString(mode ? R.string.night_mode : R.string.day_mode);
    }
}
