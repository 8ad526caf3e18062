/*
 * Wraps an image given by URL or local path and loads it into a Bitmap in the background, so share
 * code can ask for it whenever it is ready. The constructor starts one load, choosing a download
 * or a file read by the string's prefix. The RxJava subscriber runs on the main thread, stores the
 * result and fires any waiting bitmap callback. asyncGetBitmap either parks its callback until
 * that load ends or, if no load is running, posts it at once; asyncGetUrl hands back the string
 * the object was built from.
 */
package com.jalsania.socialsdk.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalsania.socialsdk.util.BitmapDataSource;
import com.jalsania.socialsdk.util.Callback;
import com.jalsania.socialsdk.util.StorageUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SocialShareImage {

    private Bitmap mBitmap;
    private BitmapDataSource mBitmapDataSource;
    /**
     * Set before each load subscribes and cleared in onNext or onError; while true, asyncGetBitmap
     * only stores its callback and the end of the load delivers it.
     */
    private boolean mIsCreatingBitmap = false;
    private boolean mIsCreatingUrl = false;
    private String mUrl;

    /**
     * Only one bitmap consumer is kept: a second asyncGetBitmap call before delivery replaces the
     * first, which then never fires.
     */
    private Callback<Bitmap> mBitmapCallback = null;
    private Callback<String> mUrlCallback = null;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();


    public SocialShareImage(@NonNull Context context, @NonNull String url) {
        mUrl = url;
        if (url.toLowerCase().startsWith("http")) createBitmapFromNet(context.getApplicationContext(), url);
        else createBitmapFromLocal(context.getApplicationContext(), url);
    }

    private void createBitmapFromNet(@NonNull Context context, @NonNull String url) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        mIsCreatingBitmap = true;
        // The screen's pixel width and height go to the data source as its size arguments, and the
        // download also receives the external cache directory.
        Subscription subscription = getBitmapDataSource()
                .dowloadBitmap(StorageUtil.getExternalCacheDir(context), url, displayMetrics.widthPixels, displayMetrics.heightPixels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mBitmap is left untouched on failure, so the waiting callback receives
                        // null unless an earlier load had set it.
                        mIsCreatingBitmap = false;
                        callbackBitmap();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mBitmap = bitmap;
                        callbackBitmap();
                        // Clearing the flag after callbackBitmap still works, because delivery is
                        // posted and runs only after this method returns.
                        mIsCreatingBitmap = false;
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void createBitmapFromLocal(@NonNull Context context, @NonNull String path) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        mIsCreatingBitmap = true;
        Subscription subscription = getBitmapDataSource()
                .readBitmapFile(path, displayMetrics.widthPixels, displayMetrics.heightPixels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsCreatingBitmap = false;
                        callbackBitmap();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mBitmap = bitmap;
                        callbackBitmap();
                        mIsCreatingBitmap = false;
                    }
                });
        mSubscriptions.add(subscription);
    }

    private BitmapDataSource getBitmapDataSource() {
        if (mBitmapDataSource == null) {
            mBitmapDataSource = new BitmapDataSource();
        }
        return mBitmapDataSource;
    }


    /**
     * 由于网络资源是异步转离线资源的，为了确保获取到离线资源，将其封装为异步模式
     *
     * @param callback 回调
     */
    public void asyncGetBitmap(Callback<Bitmap> callback) {
        mBitmapCallback = callback;
        if (!mIsCreatingBitmap)
            callbackBitmap();
    }

    public void asyncGetUrl(Callback<String> callback) {
        mUrlCallback = callback;
        if (!mIsCreatingUrl)
            callbackUrl();
    }

    private void callbackBitmap() {
        // Posting defers delivery to a later main-looper message even when called on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                // The callback field is read when the message runs, not when it is posted, and
                // nulled after use so each callback fires at most once.
                if (mBitmapCallback != null) {
                    mBitmapCallback.onCallback(mBitmap);
                    mBitmapCallback = null;
                }
            }
        });
    }

    private void callbackUrl() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                if (mUrlCallback != null) {
                    mUrlCallback.onCallback(mUrl);
                    mUrlCallback = null;
                }
            }
        });
    }

}
