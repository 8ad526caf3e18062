/*
 * Request body that streams a file in 2048-byte chunks and reports upload progress on the main
 * thread. writeTo posts one ProgressUpdater per chunk through a main-looper Handler, and the
 * updater calls the UploadCallback if one is set, so progress arrives asynchronously and may still
 * be delivered after the write has finished. The content type is multipart form and the length is
 * the file's size.
 */
package com.jalsania.hushuo.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 带上传进度回调的文件请求体
 */

public class ProgressRequestBody extends RequestBody {

    /**
     * 上传文件
     */
    private File mFile;

    /**
     * 上传进度回调
     */
    private UploadCallback mListener;

    /**
     * 主线程Handler, 进度回调在主线程执行
     */
    private Handler mHandler;

    /**
     * 构造方法
     */
    public ProgressRequestBody(File file, UploadCallback listener) {
        this.mFile = file;
        this.mListener = listener;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public MediaType contentType() {
        return MultipartBody.FORM;
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();

        byte[] buffer = new byte[2048];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Posted before the chunk is counted and written, so uploaded holds the bytes sent
                // before this chunk. For example, a 5000-byte file posts (5000,0,2048),
                // (5000,2048,2048) and (5000,4096,904).
                mHandler.post(new ProgressUpdater(fileLength, uploaded, read));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    /**
     * 在主线程中回调上传进度
     */
    private class ProgressUpdater implements Runnable {
        private long mTotal;
        private long mUploaded;
        private long mIncreased;

        ProgressUpdater(long total, long uploaded, long increased) {
            mTotal = total;
            mUploaded = uploaded;
            mIncreased = increased;
        }

        @Override
        public void run() {

            // With no listener the update is dropped and the upload itself is unaffected.
            if (mListener != null) {
                mListener.onProgressUpdate(mTotal, mUploaded, mIncreased);
            }
        }
    }
}
