/*
 * Fetches one byte range of a file over HTTP GET and writes it at the matching offset of a shared
 * file through RandomAccessFile. The setters must be called before run. Progress in batches of at
 * least 64 KiB, completion and errors are posted to a handler on the looper given to the
 * constructor, so callback code runs on that looper's thread, not on the worker thread. stop()
 * ends the read loop before its next read.
 */
package com.jalsania.hushuo.update.download;

import android.os.Handler;
import android.os.Looper;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Locale;

class DownloadWorker implements Runnable {

    /**
     * -1 marks an unset range; with both unset no Range header is sent and the body is written
     * from offset 0.
     */
    private long mRangeStart = -1;
    private long mRangeLength = -1;

    private Handler mHandler;
    private File mSavedFile;
    private boolean mRunning;
    private long mWorkerIncreaseDownloadedLength;
    private DownloaderWorkerCallback mDownloaderWorkerCallback;

    private String mUrl;

    DownloadWorker(Looper looper) {
        mHandler = new Handler(looper);
    }

    /**
     * 设置文件保存位置
     *
     * @param file file
     */
    void setSavedFile(File file) {
        mSavedFile = file;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * 设置下载起点
     */
    void setRangeStart(long rangeStart) {
        mRangeStart = rangeStart;
    }

    /**
     * 设置下载区间，前提要先设置起点
     */
    void setRangeLength(long rangeLength) {
        mRangeLength = rangeLength;
    }

    void setDownloaderWorkerCallback(DownloaderWorkerCallback downloaderWorkerCallback) {
        mDownloaderWorkerCallback = downloaderWorkerCallback;
    }

    @Override
    public void run() {
        mRunning = true;
        mWorkerIncreaseDownloadedLength = 0L;
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        RandomAccessFile fos = null;
        try {
            URL url = new URL(mUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            initRequestProperties(httpURLConnection, mUrl);
            httpURLConnection.connect();
            // A worker skipped this way still posts onFinish below, so the owner's finish count
            // still reaches its total.
            if (mRangeStart > 0 && httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The server ignored the range and sends the whole file, which the worker at
                // offset 0 writes.
                mRunning = false;
            }
            inputStream = httpURLConnection.getInputStream();
            fos = new RandomAccessFile(mSavedFile, "rw");
            if (mRangeStart != -1) {
                fos.seek(mRangeStart); // 跳到下载起点
            }
            byte[] buffer = new byte[1024];
            int len;
            // A stopped worker leaves the loop before its next read and still posts onFinish.
            while (mRunning && (len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                increase(len);
            }
            // Reached only when nothing above threw; any failure goes to onError instead.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDownloaderWorkerCallback.onFinish();
                }
            });
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            notifyError(e);
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Failures while closing the stream or file are reported through onError too.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                notifyError(e);
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        mRunning = false;
    }


    /**
     * Counts bytes and posts them once 65536 have built up; with full 1024-byte reads that is
     * every 64 reads. The batch is copied to a final local and the counter zeroed before posting,
     * because the runnable runs later on another thread. Bytes after the last full batch are never
     * reported.
     */
    private void increase(long len) {
        mWorkerIncreaseDownloadedLength += len;
        if (mWorkerIncreaseDownloadedLength >= 1024 * 64) {
            final long notifyLength = mWorkerIncreaseDownloadedLength;
            mWorkerIncreaseDownloadedLength = 0L;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDownloaderWorkerCallback.onDownloading(notifyLength);
                }
            });
        }
    }

    /**
     * The connect timeout is 5000 ms. A ProtocolException from setRequestMethod is reported and
     * swallowed, and the headers after it, including Range, are then not set.
     */
    private void initRequestProperties(HttpURLConnection httpURLConnection, String url) {
        httpURLConnection.setConnectTimeout(5 * 1000);
        try {
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            httpURLConnection.setRequestProperty("Referer", url);
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            if (mRangeStart != -1 && mRangeLength != -1) {
                // The end in bytes=a-b is inclusive, so start 0 with length 200 asks for bytes 0
                // to 200, which is 201 bytes.
                httpURLConnection.setRequestProperty("Range", String.format(Locale.getDefault(), "bytes=%d-%d", mRangeStart, mRangeStart + mRangeLength));
            }
        } catch (ProtocolException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    private void notifyError(final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDownloaderWorkerCallback.onError(e);
            }
        });
    }

    interface DownloaderWorkerCallback {

        void onDownloading(long downloadedIncreaseLength);

        void onFinish();

        void onError(Exception e);
    }
}
