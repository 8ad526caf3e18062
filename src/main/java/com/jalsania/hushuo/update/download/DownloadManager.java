/*
 * Starts downloads and keeps the most recent Downloader in a static field shared by every
 * instance, so other code can reach it through getDownloader until resetDownloader clears it.
 */
package com.jalsania.hushuo.update.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DownloadManager {

    @SuppressLint("StaticFieldLeak")
    private static Downloader sDownloader;

    private Context mContext;

    public DownloadManager(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Each call overwrites the stored downloader and runs the new one on a fresh thread;
     * downloadTaskCount becomes the worker count and must be positive because Downloader divides
     * the file size by it.
     */
    public Downloader download(String url, int downloadTaskCount, DownloadCallback downloadCallback) {
        sDownloader = new Downloader(mContext, url, downloadTaskCount, downloadCallback);
        new Thread(sDownloader).start();
        return sDownloader;
    }

    @Nullable
    public static Downloader getDownloader() {
        return sDownloader;
    }

    public static void resetDownloader() {
        sDownloader = null;
    }

    public interface DownloadCallback {

        void onDownloading(long totalSize, float progress);

        void onFinish(String path);

        void onError(Exception exception);
    }
}
