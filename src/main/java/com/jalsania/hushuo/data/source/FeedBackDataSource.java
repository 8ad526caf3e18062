/*
 * Declares the feedback calls: uploadImage sends one local image file and yields a string, and
 * sendFeedBack posts the text content with an array of image URL strings.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;

import rx.Observable;

/**
 * 说明：意见反馈所需的服务。
 */
public interface FeedBackDataSource {
    /**
     * 上传意见反馈图片。
     */
    Observable<NetResult<String>> uploadImage(@NonNull File filePath,
                                              @Nullable UploadCallback callBack);

    Observable<NetResult<Void>> sendFeedBack(@NonNull String content, String[] imgUrls);
}
