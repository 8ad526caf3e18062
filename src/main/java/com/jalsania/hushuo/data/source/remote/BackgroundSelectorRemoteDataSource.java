/*
 * Lists the background images available for a story and sets one, either by an existing URL sent
 * as a form field or by uploading a local file as multipart. Both set variants post to the same
 * endpoint, and Retrofit picks the request encoding from the annotations on the overload that is
 * called. Every call returns the service's Observable unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Background;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.BackgroundSelectorDataSource;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.network.ProgressRequestBody;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 背景图片选择
 */
public class BackgroundSelectorRemoteDataSource implements BackgroundSelectorDataSource {

    /**
     * 接口
     */
    interface BackgroundSelectorService {
        /**
         * storyId and offset go as query parameters; offset selects the page.
         */
        @GET("a/story/bgimg/list.json")
        Observable<NetResult<Pager<Background>>> list(@Query("storyId") int storyId, @Query("offset") int offset);

        /**
         * Form-encoded variant: the chosen image is identified by its URL in the url field.
         */
        @FormUrlEncoded
        @POST("a/story/bgimg/set.json")
        Observable<NetResult<String>> set(@Field("storyId") int storyId, @Field("url") String path);

        /**
         * Multipart variant: the image bytes travel in the file part and storyId travels as its
         * own part.
         */
        @Multipart
        @POST("a/story/bgimg/set.json")
        Observable<NetResult<String>> set(@Part("storyId") int storyId, @Part MultipartBody.Part file);
    }

    private BackgroundSelectorService mService;

    public BackgroundSelectorRemoteDataSource() {
        mService = NetService.create(BackgroundSelectorService.class);
    }

    @Override
    public Observable<NetResult<Pager<Background>>> list(int storyId, int offset) {

        return mService.list(storyId, offset);
    }

    @Override
    public Observable<NetResult<String>> set(int storyId, String path) {
        return mService.set(storyId, path);
    }

    @Override
    public Observable<NetResult<String>> set(int storyId, @NonNull File file, @Nullable UploadCallback progressCallback) {
        // The part is always named "image" and carries the file's own name; with a callback the
        // body is a ProgressRequestBody so upload progress reaches the callback, otherwise it is a
        // plain body typed multipart/form-data.
        MultipartBody.Part filePart;
        if (progressCallback != null) {
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, progressCallback);
            filePart = MultipartBody.Part.createFormData("image", file.getName(), progressRequestBody);
        } else {
            filePart = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MultipartBody.FORM, file));
        }
        return mService.set(storyId, filePart);
    }
}
