/*
 * Reads and edits user profile data on the server: fetching a user by id, changing name, signature
 * and contact details, uploading avatar and cover images, and listing the user's stories. Two
 * Retrofit interfaces are created through NetService. Image uploads go through the one built with
 * the one-minute overload, and every other call goes through the default one. Each method returns
 * the Retrofit Observable, so nothing is sent until subscription.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.UserDataSource;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.network.ProgressRequestBody;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 用户远程数据池
 */

public class UserRemoteDataSource implements UserDataSource {

    /**
     * Default service for every call except the two image uploads.
     */
    private UserService mService = NetService.create(UserService.class);
    /**
     * Kept as a separate interface because it is built with the NetService.create overload given a
     * duration of one minute; only uploadAvatar and uploadCover use it.
     */
    private UploadImageService mImageService = NetService.create(UploadImageService.class,1,TimeUnit.MINUTES);

    @Override
    public Observable<NetResult<UserInfo>> queryUserInfo(long userId) {
        return mService.queryUserInfo(userId);
    }

    @Override
    public Observable<NetResult<Integer>> updateName(String name) {
        return mService.updateName(name);
    }

    @Override
    public Observable<NetResult<Integer>> updateQQ(String qq) {
        // updateQQ and updateMobile post to the same endpoint with different field names, so each
        // request carries only one contact value.
        return mService.updateQQ(qq);
    }

    @Override
    public Observable<NetResult<Integer>> updateMobile(String mobile) {
        return mService.updateMobile(mobile);
    }

    @Override
    public Observable<NetResult<Integer>> updateSignature(String signature) {
        return mService.updateSignature(signature);
    }

    @Override
    public Observable<NetResult<String>> uploadAvatar(@NonNull File file, UploadCallback callback) {
        // Same part building as the writing uploads: a part named image with the file's name,
        // using ProgressRequestBody when a callback is given and a plain multipart/form-data file
        // body when it is null.
        MultipartBody.Part part;
        if (callback != null) {
            ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
            part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        } else {
            part = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create
                    (MultipartBody.FORM, file));
        }
        // Sent through mImageService, not mService.
        return mImageService.uploadAvatar(part);
    }

    @Override
    public Observable<NetResult<String>> uploadCover(@NonNull File file, UploadCallback callback) {
        // Builds the part exactly as uploadAvatar does; only the endpoint differs.
        MultipartBody.Part part;
        if (callback != null) {
            ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
            part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        } else {
            part = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create
                    (MultipartBody.FORM, file));
        }
        return mImageService.uploadCover(part);
    }

    @Override
    public Observable<NetResult<List<StoryWriting>>> querySimpleCompleteWritingList() {
        return mService.querySimpleCompleteWritingList();
    }

    interface UserService {
        @GET("a/user/{userId}.json")
        Observable<NetResult<UserInfo>> queryUserInfo(
                @Path("userId") long id);

        @FormUrlEncoded
        @POST("a/user/mod/name.json")
        Observable<NetResult<Integer>> updateName(@Field("name") String name);

        @FormUrlEncoded
        @POST("a/user/mod/signature.json")
        Observable<NetResult<Integer>> updateSignature(@Field("signature") String signature);

        @FormUrlEncoded
        @POST("a/user/mod/contact.json")
        Observable<NetResult<Integer>> updateQQ(@Field("qq") String qq);

        @FormUrlEncoded
        @POST("a/user/mod/contact.json")
        Observable<NetResult<Integer>> updateMobile(@Field("phone") String mobile);

        /**
         * Takes no paging offset, unlike the writing-list query in the writing data source, and
         * returns a plain list.
         */
        @GET("a/author/story/simple/list.json")
        Observable<NetResult<List<StoryWriting>>> querySimpleCompleteWritingList();
    }

    interface UploadImageService{
        @Multipart
        @POST("a/user/mod/avatar.json")
        Observable<NetResult<String>> uploadAvatar(@Part MultipartBody.Part part);

        @Multipart
        @POST("a/user/mod/cover.json")
        Observable<NetResult<String>> uploadCover(@Part MultipartBody.Part part);
    }
}
