/*
 * Manages five cache subdirectories (web, okHttp, fresco, photo, audio) under the disk cache root
 * returned by StorageUtil: it builds their paths, creates the OkHttp cache, reports the total size
 * and clears them. Both the size total and the clearing rely on listFilesRecursively, which
 * collects plain files only, so directories are neither counted nor deleted. clearCacheAsync
 * deletes files on an I/O thread and calls onComplete on the main thread. getCacheSizeString walks
 * every file synchronously on the calling thread.
 */
package com.jalsania.hushuo.cache;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.StorageUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Cache;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CacheService {

    @NonNull
    private static File[] getAppCacheDirs(@NonNull Context context) {
        // Lists the same five directories that clearCacheAsync clears, for use by the size total.
        return new File[]{
                getWebViewCacheDir(context),
                getOkHttpCacheDir(context),
                getFrescoCacheDir(context),
                getPhotoCacheDir(context),
                getAudioCacheDir(context)
        };
    }

    public static void clearCacheAsync(@NonNull Context context, @NonNull Action0 onComplete) {
        // Per-file delete results are discarded, and an error ends the stream without calling
        // onComplete.
        Observable.just(getWebViewCacheDir(context),
                getOkHttpCacheDir(context),
                getFrescoCacheDir(context),
                getPhotoCacheDir(context),
                getAudioCacheDir(context))
                .observeOn(Schedulers.io())
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        return file != null ? Observable.from(listFilesRecursively(file)) : null;
                    }
                })
                .map(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return file.delete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, onComplete);
    }

    /**
     * @return 当前app缓存根路径
     */
    private static File getCacheDir(@NonNull Context context) {
        return StorageUtil.getDiskCacheDir(context);
    }

    /**
     * @return WebView缓存路径
     */
    @NonNull
    public static File getWebViewCacheDir(@NonNull Context context) {
        File cacheDir = getCacheDir(context);
        // Only the path is built; the directory is not created here and may not exist yet.
        return new File(cacheDir.getAbsolutePath() + File.separator + "web");
    }

    @NonNull
    public static Cache getOkHttpCache(@NonNull Context context) {
        // OkHttp's disk cache lives in the okHttp directory and is capped at 10 * 1024 * 1024
        // bytes.
        return new Cache(getOkHttpCacheDir(context), 10 * 1024 * 1024);
    }

    /**
     * @return OkHttp缓存路径
     */
    @NonNull
    private static File getOkHttpCacheDir(@NonNull Context context) {
        File cacheDir = getCacheDir(context);
        return new File(cacheDir.getAbsolutePath() + File.separator + "okHttp");
    }

    /**
     * @return Fresco缓存路径
     */
    @NonNull
    public static File getFrescoCacheDir(@NonNull Context context) {
        File cacheDir = getCacheDir(context);
        return new File(cacheDir.getAbsolutePath() + File.separator + "fresco");
    }

    /**
     * @return Photo缓存路径
     */
    @NonNull
    public static File getPhotoCacheDir(@NonNull Context context) {
        File cacheDir = getCacheDir(context);
        return new File(cacheDir.getAbsolutePath() + File.separator + "photo");
    }

    /**
     * @return 音频缓存路径
     */
    @NonNull
    public static File getAudioCacheDir(@NonNull Context context) {
        File cacheDir = getCacheDir(context);
        return new File(cacheDir.getAbsolutePath() + File.separator + "audio");
    }


    /**
     * @return 缓存大小
     */
    private static long getCacheSizeInByte(@NonNull Context context) {
        File[] appCacheDirs = getAppCacheDirs(context);

        long cacheInByte = 0;
        for (File dir : appCacheDirs) {
            Set<File> files = listFilesRecursively(dir);
            for (File file : files) {
                // File.length returns 0 for a file that has vanished, so a concurrent delete only
                // lowers the total.
                cacheInByte += file.length();
            }
        }
        return cacheInByte;
    }

    /**
     * @return 格式化后的缓存大小
     */
    @NonNull
    public static String getCacheSizeString(@NonNull Context context) {
        long byteSize = getCacheSizeInByte(context);

        String size;
        // A total of zero or less is shown through the kb string as 0.
        if (byteSize <= 0) {
            size = context.getString(R.string.kb, 0);
        } else {
            // Integer division truncates: 1,572,864 bytes gives 1536 KB, then 1.5 MB after
            // rounding to one decimal.
            long kbSize = byteSize / 1024;
            float mbSize = ((float) kbSize / 1024);
            //保留一位小数
            mbSize = Math.round(mbSize * 10) / 10f;

            // KB is shown only when the rounded MB value is 0.0, which covers up to 51 KB; for
            // example, 40 KB gives 0.039, which rounds to 0.
            if (mbSize > 0) {
                size = context.getString(R.string.mb, mbSize);
            } else {
                size = context.getString(R.string.kb, kbSize);
            }
        }
        return size;
    }


    /**
     * 获取dirs下所有文件，包括子目录
     */
    private static Set<File> listFilesRecursively(@NonNull File dir) {
        Set<File> files = new HashSet<>();
        // listFiles returns null for a missing path or a non-directory, and the result in that
        // case is an empty set.
        if (dir.listFiles() != null) {
            for (File f : dir.listFiles()) {
                if (f.isFile()) {
                    files.add(f);
                } else {
                    files.addAll(listFilesRecursively(f));
                }
            }
        }
        return files;
    }
}
