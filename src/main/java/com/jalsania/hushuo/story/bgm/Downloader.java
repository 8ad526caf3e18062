/*
 * Downloads a URL into a given file asynchronously with OkHttp and reports the outcome through an
 * optional callback. The request is enqueued, so download returns at once and the callbacks run on
 * OkHttp's background thread, not the main thread. Success is reported only after the whole body
 * has been written and flushed. Failure is reported for transport errors, non-2xx responses and
 * any exception while writing. Both streams are closed in a finally block whatever the outcome.
 */
package com.jalsania.hushuo.story.bgm;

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

    public static void download(final String url,final File bgm, final DownloadCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        // A new client is created for every download.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("bgm", "download fail");
                if (callback != null) {
                    callback.onDownloadFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // A non-2xx response is closed and reported as a failure before the file is
                    // opened.
                    if (!response.isSuccessful()) {
                        response.close();
                        Log.d("bgm", "download fail, code = " + response.code());
                        if (callback != null) {
                            callback.onDownloadFailure();
                        }
                        return;
                    }
                    is = response.body().byteStream();

                    long total = response.body().contentLength();
                    // Creates the file or truncates an existing one.
                    fos = new FileOutputStream(bgm);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is only logged. For example, 1024 of 4096 bytes gives (1024 /
                        // 4096) * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Log.d("bgm", "progress = " + progress);
                    }
                    fos.flush();
                    Log.d("bgm","文件下载成功");
                    if (callback != null) {
                        callback.onDownloadSuccess();
                    }
                } catch (Exception e) {
                    // Any exception while reading or writing is reported and turned into a failure
                    // callback. Bytes already written stay in the file.
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    Log.d("bgm", ("文件下载失败"));
                    if (callback != null) {
                        callback.onDownloadFailure();
                    }
                } finally {
                    // Each stream is closed in its own try, so an error closing the input still
                    // lets the output close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {

                        ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    }
                }
            }
        });
    }

    /**
     * Both methods are invoked on OkHttp's background thread.
     */
    public interface DownloadCallback{
        void onDownloadSuccess();

        void onDownloadFailure();
    }
}
