/*
 * Sends user feedback text with uploaded image URLs and uploads a single feedback image. Images
 * are expected to be uploaded first with uploadImage, whose string results can then be passed to
 * sendFeedBack, which joins them into one comma-separated form field.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.FeedBackDataSource;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.network.ProgressRequestBody;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public class FeedBackRemoteDataSource implements FeedBackDataSource {

    interface FeedBackService {
        @POST("/a/feedback/add.json")
        @FormUrlEncoded
        Observable<NetResult<Void>> sendFeedBack(@Field("content") String content, @Field("imgUrls") String imgPaths);

        @Multipart
        @POST("/a/feedback/img/upload.json")
        Observable<NetResult<String>> uploadImage(@Part MultipartBody.Part file);
    }

    private FeedBackService mService;

    public FeedBackRemoteDataSource() {
        mService = NetService.create(FeedBackService.class);
    }

    @Override
    public Observable<NetResult<Void>> sendFeedBack(@NonNull  String content, String[] imgPaths) {

        // 图片地址以逗号拼接
        StringBuilder imgPathsBuilder = new StringBuilder();
        // Null or empty input leaves the builder empty, so imgUrls is sent as an empty string.
        if (imgPaths != null
                && imgPaths.length > 0) {
            for (int i = 0; i < imgPaths.length; i++) {
                imgPathsBuilder.append(imgPaths[i]);
                // Writes a comma after every element except the last, e.g. {"a", "b", "c"} gives
                // "a,b,c".
                imgPathsBuilder.append(i == (imgPaths.length - 1)? "":",");
            }
        }

        return mService.sendFeedBack(content, imgPathsBuilder.toString());
    }

    @Override
    public Observable<NetResult<String>> uploadImage(@NonNull File file,
                                                     @Nullable UploadCallback progressCallback) {
        // The part is always named "image" and carries the file's own name; a callback switches
        // the body to ProgressRequestBody so upload progress is reported, otherwise a plain
        // multipart/form-data body is used.
        MultipartBody.Part filePart;
        if (progressCallback != null) {
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, progressCallback);
            filePart = MultipartBody.Part.createFormData("image", file.getName(), progressRequestBody);
        } else {
            filePart = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MultipartBody.FORM, file));
        }
        return mService.uploadImage(filePart);
    }

    /**
     * Returns a new instance each time, with its own service.
     */
    public static FeedBackRemoteDataSource newInstance() {
        return new FeedBackRemoteDataSource();
    }
}
