/*
 * Downloads an app update described by the UpdateInfo extra and reports the outcome over RxBus.
 * The URL is percent-decoded and handed to DownloadManager for a five-worker download. The
 * callbacks arrive on the main thread; they verify the MD5, start installation, post progress,
 * finish or error events, and clear the static downloader.
 */
package com.jalsania.hushuo.update;

import android.app.IntentService;
import android.content.Intent;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.update.download.DownloadManager;
import com.jalsania.hushuo.util.T;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UpdateInfo updateInfo = intent.getParcelableExtra("updateInfo");
        // An intent without the "updateInfo" extra is ignored.
        if (updateInfo != null) {
            doUpdate(updateInfo);
        }
    }

    private void doUpdate(final UpdateInfo updateInfo) {
        DownloadManager downloadManager = new DownloadManager(getApplicationContext());
        String url = updateInfo.url;
        // If decoding fails, url keeps the raw value assigned above.
        try {
            url = URLDecoder.decode(updateInfo.url, "UTF-8"); // 解码
        } catch (UnsupportedEncodingException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        // One event object is reused for every progress tick; its fields are overwritten before
        // each post.
        final UpdateProgressEvent event = new UpdateProgressEvent();
        // download starts its own thread and returns at once, so doUpdate ends before any byte
        // arrives and all results come later through this callback.
        downloadManager.download(url, 5, new DownloadManager.DownloadCallback() {
            @Override
            public void onDownloading(long totalSize, float progress) {
                event.progress = progress;
                event.totalProgress = totalSize;
                RxBus.getDefault().post(event);
            }

            @Override
            public void onFinish(String filePath) {
                boolean success;
                // Only a file whose MD5 matches updateInfo.md5 is installed; a mismatch shows the
                // failure string through T.show and posts a finish event with success false.
                if (FileUtil.checkMd5(filePath, updateInfo.md5)) {
                    FileUtil.installApk(getApplicationContext(), filePath);
                    success = true;
                } else {
                    T.show(getApplicationContext(), R.string.update_md5_check_fail);
                    success = false;
                }
                RxBus.getDefault().post(new UpdateFinishEvent(success));
                DownloadManager.resetDownloader();
            }

            @Override
            public void onError(final Exception e) {
                RxBus.getDefault().post(new UpdateExceptionEvent(e));
                DownloadManager.resetDownloader();
            }
        });
    }
}
