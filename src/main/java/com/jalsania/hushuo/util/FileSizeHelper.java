/*
 * Formats a byte count as the "kb" or "mb" string resource.
 */
package com.jalsania.hushuo.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;

/**
 * 文件大小计算助手类
 */
public class FileSizeHelper {
    /**
     * 获取缓存大小描述
     */
    @NonNull
    public static String getSizeString(@NonNull Context context, long sizeBytes) {
        String sizeString;
        if (sizeBytes <= 0) {
            sizeString = context.getString(R.string.kb, 0);
        } else {
            // Bytes are floored to whole KB, then MB is rounded to one decimal. Example: 51 KB
            // rounds to 0.0 MB and is shown in KB, while 52 KB becomes 0.1 MB and 200 KB becomes
            // 0.2 MB.
            long sizeKb = sizeBytes / 1024;
            float sizeMb = (float) sizeKb / 1024;
            sizeMb = Math.round(sizeMb * 10f) / 10f;
            sizeString = sizeMb > 0 ? context.getString(R.string.mb, sizeMb) : context.getString(R.string.kb, sizeKb);
        }
        return sizeString;
    }
}
