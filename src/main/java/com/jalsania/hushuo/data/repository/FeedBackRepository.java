/*
 * Sends feedback text with image URLs and uploads single image files, in both cases by forwarding
 * to the feedback data source and returning its Observables.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.FeedBackDataSource;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;

import rx.Observable;

public class FeedBackRepository {

    @NonNull
    private FeedBackDataSource mRemoteDataSource;

    public FeedBackRepository(@NonNull FeedBackDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * info must be non-null; infoImageUrls carries no annotation and is forwarded as given.
     */
    public Observable<NetResult<Void>> sendFeedBack(@NonNull String info,
                                                    String[] infoImageUrls) {
        return mRemoteDataSource.sendFeedBack(info, infoImageUrls);
    }

    /**
     * uploadCallback may be null and is forwarded unchanged along with the file.
     */
    public Observable<NetResult<String>> uploadImage(@NonNull File file,
                                                     @Nullable UploadCallback uploadCallback) {
        return mRemoteDataSource.uploadImage(file, uploadCallback);
    }

    /**
     * Static factory equivalent to the public constructor; each call builds a new instance.
     */
    public static FeedBackRepository newInstance(FeedBackDataSource
                                                         feedBackDataSource) {
        return new FeedBackRepository(feedBackDataSource);
    }

}
