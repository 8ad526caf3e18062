package com.jalsania.hushuo.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours given as strings by the server ("#RRGGBB", "RRGGBB" or with an alpha byte).
 */
public class ColorUtil {

    /**
     * The colour with its alpha replaced: ("#FF6B8B", 229) gives 0xE5FF6B8B. An empty or unreadable
     * colour gives transparent (0).
     */
    public static int colorWithAlpha(String color, int alpha) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            int parsed = Color.parseColor(value);
            return Color.argb(alpha, Color.red(parsed), Color.green(parsed), Color.blue(parsed));
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
