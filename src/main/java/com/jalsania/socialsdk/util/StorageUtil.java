/*
 * Returns the app's external cache directory, or null when storage is unmounted and removable, or
 * when the context reports no directory.
 */
package com.jalsania.socialsdk.util;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.File;

public class StorageUtil {

    @Nullable
    public static File getExternalCacheDir(Context context) {
        // Returns null only when both hold; unmounted non-removable storage still falls through to
        // the context check.
        if (!isExternalStorageWritable() && Environment.isExternalStorageRemovable()) {
            return null;
        }

        if (context.getExternalCacheDir() == null) {
            return null;
        }

        return context.getExternalCacheDir();
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writable; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
