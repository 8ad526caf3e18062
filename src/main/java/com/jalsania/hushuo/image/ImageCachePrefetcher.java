/*
 * Warms the image disk cache with a server-supplied list of URLs, each requested at the device's
 * screen width. The constructor fixes the data source and measures the display once. start queries
 * the list, switches to the io scheduler and submits one prefetch per non-null URL. The optional
 * callback signals that the run is over, whatever the outcome.
 */
package com.jalsania.hushuo.image;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ImageCacheDataSource;
import com.jalsania.hushuo.data.source.remote.ImageCacheRemoteDataSource;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ImageCachePrefetcher {

    public static ImageCachePrefetcher newInstance(Context context) {
        return new ImageCachePrefetcher(context);
    }

    private final Point mScreenSize;

    private ImageCacheDataSource mDataSource;

    /**
     * Screen width is measured here and reused for every request, so a later rotation does not
     * change the requested sizes.
     */
    public ImageCachePrefetcher(Context context) {
        mDataSource = new ImageCacheRemoteDataSource();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mScreenSize = new Point();
        windowManager.getDefaultDisplay().getSize(mScreenSize);
    }

    /**
     * callback may be null. It runs after an outer error, after a result with no list, after the
     * inner stream completes, or after an inner error; an outer completion on its own does not run
     * it.
     */
    public void start(final CallHandler0 callback) {

        mDataSource.queryImageUrlList()
                .observeOn(SchedulerProvider.getInstance().io())
                .subscribe(new Subscriber<NetResult<List<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        if (callback != null) {
                            callback.call();
                        }
                    }

                    @Override
                    public void onNext(NetResult<List<String>> listNetResult) {
                        // A null result or null data counts as nothing to prefetch and ends the
                        // run through the else branch.
                        if (listNetResult != null && listNetResult.data != null) {
                            // Observable.from over a list emits each entry in order and completes
                            // synchronously on this io thread. As a result onCompleted fires once
                            // all prefetches have been submitted, not once the downloads finish.
                            Observable.from(listNetResult.data)
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            if (callback != null) {
                                                callback.call();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                                            if (callback != null) {
                                                callback.call();
                                            }
                                        }

                                        @Override
                                        public void onNext(String imageUrl) {
                                            // Null entries are skipped without ending the stream.
                                            if (imageUrl != null) {
                                                ImageRequest imageRequest = FrescoHelper.generateRequestByWidth(imageUrl, mScreenSize.x);
                                                FrescoHelper.prefetchImageToCache(imageRequest);
                                            }
                                        }
                                    });
                        } else {
                            if (callback != null) {
                                callback.call();
                            }
                        }
                    }
                });
    }

}
