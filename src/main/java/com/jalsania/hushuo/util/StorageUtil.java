package com.jalsania.hushuo.util;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * App directories and external storage state. The disk dirs prefer the app's directories on
 * external storage and fall back to the internal ones, so they are never null.
 */
public class StorageUtil {

    /**
     * @return the app cache root: external cache dir when external storage is mounted (or not
     * removable) and available, else the internal cache dir
     */
    @NonNull
    public static File getDiskCacheDir(@NonNull Context context) {
        File dir = null;
        if (isExternalStorageWritable() || !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * @return the app files root (downloaded APKs, sound-reading files): external files dir when
     * available, else the internal files dir
     */
    @NonNull
    public static File getDiskFilesDir(@NonNull Context context) {
        File dir = null;
        if (isExternalStorageWritable() || !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }

    /**
     * @return the app external cache dir, or null when external storage is unavailable
     */
    @Nullable
    public static File getExternalCacheDir(@NonNull Context context) {
        if (!isExternalStorageWritable() && Environment.isExternalStorageRemovable()) {
            return null;
        }
        return context.getExternalCacheDir();
    }

    /**
     * @return the root of the shared external storage, or null when it is not readable
     */
    @Nullable
    public static File getSDCardRootDir(@NonNull Context context) {
        if (!isExternalStorageReadable()) {
            return null;
        }
        return Environment.getExternalStorageDirectory();
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * @return true when the storage holding the disk dirs (external storage when mounted, else
     * the internal data partition) has at least size bytes free
     */
    public static boolean checkStorageSpace(long size) {
        File dir = isExternalStorageWritable() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        return dir.getUsableSpace() >= size;
    }
}
