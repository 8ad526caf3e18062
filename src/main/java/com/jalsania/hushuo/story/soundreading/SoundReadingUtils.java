/*
 * Works out where a downloaded resource is stored on disk: a file named by the MD5 of its URL,
 * inside a given subfolder of the app's disk files directory. The same path is used to check
 * whether a download exists and to fill a SourceInfo.
 */
package com.jalsania.hushuo.story.soundreading;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.StorageUtil;

import java.io.File;

public class SoundReadingUtils {

    public static boolean isDownloaded(Context context, String sub, String url) {
        final String path = urlToPath(context, sub, url);
        // urlToPath returns null only for an empty URL, so an empty URL counts as not downloaded.
        if(TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    public static String urlToPath(Context context, String sub, String url) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        String md5 = MD5Util.encode(url);
        File root = new File(StorageUtil.getDiskFilesDir(context) + File.separator + sub);
        // The subfolder is created here as a side effect, so even a plain lookup for a URL that
        // was never downloaded leaves the folder on disk.
        if(!root.exists()) {
            root.mkdirs();
        }
        File resourceFile = new File(root.getAbsolutePath() + File.separator + md5);
        return resourceFile.getAbsolutePath();
    }

    public static SourceInfo parse(Context context, String sub, String url) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }

        SourceInfo sourceInfo = new SourceInfo();
        sourceInfo.url = url;
        // The path is filled in whether or not the file exists yet, so callers must check
        // isDownloaded themselves.
        sourceInfo.path = urlToPath(context, sub, url);
        return sourceInfo;
    }
}
