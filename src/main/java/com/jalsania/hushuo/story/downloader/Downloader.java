/*
 * Downloads a URL to a given file with OkHttp and reports the result through DownloadCallback on
 * the main thread. The request runs asynchronously, and the response body is streamed to the file
 * in 2048-byte chunks. Any exception while writing, including a non-success HTTP status, ends in
 * onDownloadFailure. Both streams are closed in a finally block.
 */
package com.jalsania.hushuo.story.downloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {

    /**
     * 下载文件到本地
     */
    public static void download(String url, final File bgm, final DownloadCallback callback) {
        // OkHttp runs its callbacks on a background thread, so results are posted through a
        // main-looper Handler; callers can then touch UI in DownloadCallback.
        final Handler handler = new Handler(Looper.getMainLooper());

        Request request = new Request.Builder().url(url).build();
        // A new client is built for each download.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("bgm", "download fail");
                // A null callback is allowed; the result is then only logged.
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadFailure();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                byte[] bytes = new byte[2048];
                FileOutputStream fileOutputStream = null;
                try {

                    // The stream is opened before the status check, so the finally block also
                    // closes it when a non-success status throws.
                    inputStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // Turning a bad status into an exception routes it to the same failure
                        // path as a write error.
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    long total = response.body().contentLength();

                    //创建文件
                    fileOutputStream = new FileOutputStream(bgm);
                    long sum = 0;
                    int len = 0;
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                        sum += len;
                        // Progress is a percentage that is only logged; for example, 1024 of 4096
                        // bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Log.d("bgm", "progress = " + progress);
                    }
                    fileOutputStream.flush();
                    Log.d("bgm", "文件下载成功");
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadSuccess();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Reported and swallowed here, so onResponse itself does not throw for these
                    // errors.
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    Log.d("bgm", "文件下载失败");
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadFailure();
                            }
                        });
                    }
                } finally {
                    // Close failures are only reported and do not change the callback already
                    // posted.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载结果的回调接口
     */
    public interface DownloadCallback {
        /**
         * Runs on the main thread when the request fails, the status is not successful, or writing
         * the file throws.
         */
        void onDownloadFailure();

        /**
         * Runs on the main thread after the whole body has been written and flushed.
         */
        void onDownloadSuccess();
    }
}
