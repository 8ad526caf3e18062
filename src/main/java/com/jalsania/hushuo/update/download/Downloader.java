/*
 * Runs a segmented HTTP download on its own looper thread. run first asks the server for the
 * content length, deletes the files already in the download directory, then splits the file into
 * mWorkerCount ranges that DownloadWorker threads fetch into the same file. Workers post back to
 * this thread's looper, where DownloadWorkerCallbackImpl sums progress and counts reports; results
 * reach the DownloadCallback through a main-looper handler. When every worker has reported, exit()
 * quits the looper and the thread ends.
 */
package com.jalsania.hushuo.update.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.util.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建downloadWorkerCount(线程数)个DownloadWorker
 * 每个DownloadWorker都创建一个线程
 * 使用异步方式
 * 从run()开始第一次连接下载服务器获取文件总大小
 * 将文件分割成线程数份，执行多线程下载
 */
public class Downloader implements Runnable {

    private Context mContext;

    private String mUrl;

    /**
     * Null until run builds it, so the else branch in run applies only when run is called again on
     * the same instance.
     */
    private DownloadWorkerCallbackImpl mDownloadWorkerCallback;

    private List<DownloadWorker> mDownloadWorkers = new ArrayList<>();

    private Looper mLooper;

    private Handler mHandler;

    private int mWorkerCount;

    private DownloadManager.DownloadCallback mDownloadCallback;

    Downloader(Context context, String url, int downloadWorkerCount, DownloadManager.DownloadCallback downloadCallback) {
        mWorkerCount = downloadWorkerCount;
        mUrl = url;
        mContext = context;
        mDownloadCallback = downloadCallback;
        // 在主线程回调
        mHandler = new Handler(context.getMainLooper());
    }


    @Override
    public void run() {
        // The looper is handed to every worker, so their callbacks are queued and handled one at a
        // time on this thread, and the counters in DownloadWorkerCallbackImpl are only changed
        // here.
        Looper.prepare();
        mLooper = Looper.myLooper();
        // 访问服务器获取下载文件大小
        final long targetFileSize = connectToGetTargetFileSize(mUrl);
        // getContentLength gives -1 when the length is unknown, and 0 remains when the request
        // threw; either way the error is posted to the main thread and Looper.loop is never
        // reached.
        if (targetFileSize <= 0) {
            mLooper = null;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadCallback != null) {
                        mDownloadCallback.onError(new IOException("Unable to get target file size"));
                    }
                }
            });
            return;
        }
        // 先删掉上次下载的文件
        clearDownloadDir();
        // 文件缓存路径
        File savedFile = getSavedFile(mUrl);

        if (mDownloadWorkerCallback == null) {
            mDownloadWorkerCallback = new DownloadWorkerCallbackImpl(mDownloadCallback, savedFile.getPath(), targetFileSize, mWorkerCount);
        } else {
            mDownloadWorkerCallback.setDownloadCallback(mDownloadCallback);
        }

        // 文件切片，切割成多份
        long workerRangeLength = targetFileSize / mWorkerCount;
        mDownloadWorkers.clear();
        for (int i = 0; i < mWorkerCount; ++i) {
            DownloadWorker worker = new DownloadWorker(mLooper);
            worker.setSavedFile(savedFile);
            worker.setUrl(mUrl);
            // 设置第 i 块worker的下载区间
            setWorkerRange(worker, i, workerRangeLength, targetFileSize);
            worker.setDownloaderWorkerCallback(mDownloadWorkerCallback);
            // 启动线程下载
            new Thread(worker).start();
            mDownloadWorkers.add(worker);
        }
        // Blocks here handling worker callbacks until exit() quits the looper.
        Looper.loop();
    }

    /**
     * Silences progress and finish callbacks, though errors are still delivered, then tells each
     * worker to stop. The looper keeps running until the stopped workers post onFinish and the
     * count reaches the total.
     */
    public void stop() {
        if (mDownloadWorkerCallback != null) {
            mDownloadWorkerCallback.setNotify(false);
        }
        for (DownloadWorker downloadWorker : mDownloadWorkers) {
            downloadWorker.stop();
        }
        mDownloadWorkers.clear();
    }

    /**
     * 设置每个 DownloadWorker 的下载截面
     */
    private void setWorkerRange(DownloadWorker worker, int workerIndex, long workerRangeLength, long targetFileSize) {
        // Worker 0 is checked first, so a single worker gets start 0 and length targetFileSize.
        // The last worker's length runs to targetFileSize, covering whatever the integer division
        // left over.
        if (workerIndex == 0) {
            worker.setRangeStart(0L);
            worker.setRangeLength(workerRangeLength);
        } else if (workerIndex == mWorkerCount - 1) {
            worker.setRangeStart(workerIndex * workerRangeLength + 1);
            worker.setRangeLength(targetFileSize - (workerIndex * workerRangeLength + 1));
        } else {
            worker.setRangeStart(workerIndex * workerRangeLength + 1);
            worker.setRangeLength(workerRangeLength);
        }
    }


    private long connectToGetTargetFileSize(String strUrl) {
        HttpURLConnection httpURLConnection = null;
        long targetFileSize = 0L;
        try {
            URL url = new URL(strUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            initRequestProperties(httpURLConnection, strUrl);
            httpURLConnection.connect();
            // The body is never read; only the Content-Length header is used before disconnecting.
            targetFileSize = httpURLConnection.getContentLength();
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return targetFileSize;
    }

    /**
     * The name is everything from the last '/' on, slash included, so ".../app.apk" becomes
     * app.apk directly in the download directory. A URL with no '/' makes substring(-1) throw. A
     * failed createNewFile is only reported; the workers open the file in "rw" mode, which creates
     * it if absent.
     */
    private File getSavedFile(String strUrl) {
        File directory = getDirectory();
        int index = strUrl.lastIndexOf('/');
        String postName = strUrl.substring(index);
        File savedFile = new File(directory.getAbsoluteFile() + postName);
        if (!savedFile.exists()) {
            try {
                savedFile.createNewFile();
            } catch (IOException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        }
        return savedFile;
    }

    private File getDirectory() {
        return StorageUtil.getDiskFilesDir(mContext);
    }

    /**
     * Deletes each entry directly inside the download directory; a non-empty subdirectory stays
     * because File.delete does not remove it.
     */
    private void clearDownloadDir() {
        File directory = getDirectory();
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    private void initRequestProperties(HttpURLConnection httpURLConnection, String url) {
        httpURLConnection.setConnectTimeout(5 * 1000);
        try {
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            httpURLConnection.setRequestProperty("Referer", url);
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            // Cache-Control is set only on this size request; DownloadWorker's requests do not
            // send it.
            httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
            httpURLConnection.setRequestProperty("If-None-Match", null);
            httpURLConnection.setRequestProperty("If-Modified-Since", null);
        } catch (ProtocolException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }


    /**
     * 实现 DownloadWorker.DownloaderWorkerCallback接口的内部类,兼顾了数据的聚合
     */
    private class DownloadWorkerCallbackImpl implements DownloadWorker.DownloaderWorkerCallback {

        private DownloadManager.DownloadCallback mDownloadCallback;

        private String mSavedFilePath;

        /**
         * The first holds bytes since the last progress post, the second the running total across
         * all workers.
         */
        private long mIncreaseDownloadedLength;
        private long mDownloadedLength;
        private long mTargetFileSize;

        /**
         * Counts workers that reported either onFinish or onError; the download is over when it
         * equals mWorkerCount.
         */
        private int mFinishCount;
        private int mWorkerCount;

        private boolean mNotify = true;

        private boolean mHasError;

        DownloadWorkerCallbackImpl(DownloadManager.DownloadCallback downloadCallback, String savedFilePath, long targetFileSize, int workerCount) {
            mDownloadCallback = downloadCallback;
            mSavedFilePath = savedFilePath;
            mTargetFileSize = targetFileSize;
            mWorkerCount = workerCount;
            mFinishCount = 0;
        }

        @Override
        public void onDownloading(final long downloadedIncreaseLength) {
            mIncreaseDownloadedLength += downloadedIncreaseLength;
            mDownloadedLength += downloadedIncreaseLength;
            // Each worker reports at least 65536 bytes per call, so this check passes every time.
            // Example: 655360 of 1310720 bytes gives progress 0.5.
            if (mIncreaseDownloadedLength >= 1024 * 64) {
                mIncreaseDownloadedLength = 0L;
                final float progress = mDownloadedLength / (float) mTargetFileSize;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownloadCallback != null && mNotify) {
                            mDownloadCallback.onDownloading(mTargetFileSize, progress);
                        }
                    }
                });
            }
        }

        @Override
        public void onFinish() {
            ++mFinishCount;
            // When any worker failed, its error has already been posted, so the last report only
            // quits the looper and no finish callback is sent.
            if (mFinishCount == mWorkerCount && mHasError) {
                exit();
            } else if (mFinishCount == mWorkerCount) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownloadCallback != null && mNotify) {
                            // The final 1F is needed because bytes after each worker's last 64 KiB
                            // batch are never counted.
                            mDownloadCallback.onDownloading(mTargetFileSize, 1F);
                            mDownloadCallback.onFinish(mSavedFilePath);
                        }
                    }
                });
                exit();
            }
        }

        @Override
        public void onError(final Exception e) {
            ++mFinishCount;
            mHasError = true;
            // Each failing worker posts its own error without checking mNotify, so the
            // DownloadCallback can receive onError more than once.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadCallback != null) {
                        mDownloadCallback.onError(e);
                    }
                }
            });

            if (mFinishCount == mWorkerCount) {
                exit();
            }
        }

        void setDownloadCallback(DownloadManager.DownloadCallback downloadCallback) {
            mDownloadCallback = downloadCallback;
        }

        void setNotify(boolean notify) {
            mNotify = notify;
        }
    }

    /**
     * Quitting lets Looper.loop in run return so the thread ends; nulling mLooper makes later
     * calls do nothing.
     */
    private void exit() {
        if (mLooper != null) {
            mLooper.quit();
            mLooper = null;
        }
    }
}
