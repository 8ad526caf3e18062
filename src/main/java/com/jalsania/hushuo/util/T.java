/*
 * Shows a toast with message text or a string resource; the overloads without a duration use
 * Toast.LENGTH_SHORT.
 */
package com.jalsania.hushuo.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public class T {

    public static void show(@NonNull Context context, @NonNull CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(@NonNull Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(@NonNull Context context, int resId, int duration) {
        // duration is passed straight to Toast, which takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(context, resId, duration).show();
    }

    public static void show(@NonNull Context context, @NonNull CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
