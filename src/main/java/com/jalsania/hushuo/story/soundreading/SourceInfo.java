package com.jalsania.hushuo.story.soundreading;

import android.text.TextUtils;

import java.io.File;

/**
 * A remote file (voice, LRC or background music) and the local path it is downloaded to.
 */
public class SourceInfo {
    public String url;
    public String path;

    /**
     * Whether the file at path already exists.
     */
    public boolean isDownloaded() {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
