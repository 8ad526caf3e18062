/*
 * Carries the author-side writing work to the server: listing and reading one's stories, editing
 * the profile, chapters and roles, uploading role avatars and covers, setting the author name,
 * finishing or deleting a story, and sending text to the illegal-content highlight endpoint. Most
 * methods pass their arguments straight to a Retrofit interface created once through NetService
 * and return its Observable. modifyRole flattens a role object into form fields with Gson before
 * sending. The two uploads wrap a File in a multipart part named image, with or without progress
 * reporting depending on whether a callback is given.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.data.entity.SubmitChapterResult;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryWritingDataSource;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.network.ProgressRequestBody;
import com.jalsania.hushuo.network.UploadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 写作远程数据源
 */

public class StoryWritingRemoteDataSource implements StoryWritingDataSource {

    /**
     * Shared by all methods; it is created per instance, so each newInstance() call builds its own
     * service.
     */
    private StoryWritingService mService = NetService.create(StoryWritingService.class);

    /**
     * Plain factory that returns a fresh object every time, with no caching or sharing.
     */
    public static StoryWritingRemoteDataSource newInstance() {
        return new StoryWritingRemoteDataSource();
    }

    @Override
    public Observable<NetResult<List<String>>> queryRoleAvatars() {
        return mService.queryRoleAvatars();
    }

    @Override
    public Observable<NetResult<Pager<StoryWriting>>> queryCompleteWritingList(int offset) {
        return mService.queryCompleteWritingList(offset);
    }

    @Override
    public Observable<NetResult<StoryWritingProfile>> queryWritingProfile(long storyId) {
        return mService.queryWritingProfile(storyId);
    }

    @Override
    public Observable<NetResult<Map<String, String>>> queryAuthorName() {
        return mService.queryAuthorName();
    }

    @Override
    public Observable<NetResult<Object>> addAuthorName(String authorName) {
        return mService.addAuthorName(authorName);
    }

    @Override
    public Observable<NetResult<SubmitChapterResult>> submitChapter(@NonNull Long id, Integer
            chapterNum) {
        return mService.submitChapter(id, chapterNum);
    }

    @Override
    public Observable<NetResult<Object>> deleteChapter(@NonNull Long id, Integer chapterNum) {
        return mService.deleteChapter(id, chapterNum);
    }

    @Override
    public Observable<NetResult<List<StoryContent>>> queryChapter(
            @NonNull Long id,
            Integer chapterNum) {
        return mService.queryChapter(id, chapterNum);
    }

    @Override
    public Observable<NetResult<List<WritingStoryRole>>> queryRoles(@NonNull Long id) {
        return mService.queryRoles(id);
    }

    @Override
    public Observable<NetResult<Long>> modifyChapter(@NonNull Long id, Integer chapterNum, @NonNull
            String content, @Nullable String spm) {
        // spm may be null; Retrofit then leaves it out of the form, so the server sees only id,
        // chapterNum and content.
        return mService.modifyChapter(id, chapterNum, content, spm);
    }

    @Override
    public Observable<NetResult<Object>> modifyWritingProfile(@NonNull Long id, @NonNull Map<String, String> param) {
        return mService.modifyWritingProfile(id, param);
    }

    @Override
    public Observable<NetResult<Long>> modifyRole(@NonNull Long id, @Nullable String newName, @NonNull WritingStoryRole role) {
        // A new Gson is built on each call and is used only for the object-to-map round trip
        // below.
        Gson gson = new Gson();
        // Round-trips the role through JSON to get one form field per non-null top-level property,
        // keyed by its serialized name. Gson skips null fields when writing, so those keys are
        // absent, and number or boolean values come back as strings. A property that serializes to
        // a nested object or array would make this parse fail.
        Map<String, String> map = gson.fromJson(gson.toJson(role), new TypeToken<Map<String, String>>() {
        }.getType());
        // newName is added only when it has text, so null and "" both send no newName key.
        if (!TextUtils.isEmpty(newName)) {
            map.put("newName", newName);
        }
        return mService.modifyRole(id, map);
    }

    @Override
    public Observable<NetResult<Object>> deleteRole(@NonNull Long id, @Nullable String name) {
        return mService.deleteRole(id, name);
    }

    @Override
    public Observable<NetResult<String>> uploadAvatar(@NonNull File file, UploadCallback callback) {
        // Both branches name the part image and use the file's own name. They differ only in the
        // body: with a callback it is a ProgressRequestBody built from the file and callback,
        // otherwise a plain file body typed as multipart/form-data.
        MultipartBody.Part part;
        if (callback != null) {
            ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
            part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        } else {
            part = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create
                    (MultipartBody.FORM, file));
        }
        return mService.uploadAvatar(part);
    }

    @Override
    public Observable<NetResult<String>> uploadCover(@NonNull File file, UploadCallback callback) {
        // Builds the same image part as uploadAvatar, and only the endpoint differs, so a change
        // to how files are wrapped has to be made in both.
        MultipartBody.Part part;
        if (callback != null) {
            ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
            part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        } else {
            part = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create
                    (MultipartBody.FORM, file));
        }
        return mService.uploadCover(part);
    }

    @Override
    public Observable<NetResult<Object>> modifyWritingStoryFinishState(@NonNull Long id, int isFinish) {
        return mService.modifyWritingStoryFinishState(id, isFinish);
    }

    @Override
    public Observable<NetResult<Object>> deleteWritingStory(@NonNull Long id) {
        return mService.deleteWritingStory(id);
    }

    @Override
    public Observable<NetResult<List<String>>> queryIllegalContent(@NonNull String content) {
        return mService.queryIllegalContent(content);
    }

    interface StoryWritingService {
        /**
         * No leading slash, so this path, like the two upload paths, resolves against the base
         * URL's path instead of the host root.
         */
        @FormUrlEncoded
        @POST("a/author/story/illegal/highlight.json")
        Observable<NetResult<List<String>>> queryIllegalContent(
                @Field("content") @NonNull String content);

        @FormUrlEncoded
        @POST("/a/author/story/del.json")
        Observable<NetResult<Object>> deleteWritingStory(
                @Field("id") @NonNull Long id);

        /**
         * isFinish is sent unchanged as the finished field.
         */
        @FormUrlEncoded
        @POST("/a/author/story/finish.json")
        Observable<NetResult<Object>> modifyWritingStoryFinishState(
                @Field("id") @NonNull Long id,
                @Field("finished") int isFinish);

        @GET("/a/author/story/list.json")
        Observable<NetResult<Pager<StoryWriting>>> queryCompleteWritingList(
                @Query("offset") int offset);

        @GET("/a/author/story/detail.json")
        Observable<NetResult<StoryWritingProfile>> queryWritingProfile(
                @Query("id") long id);

        /**
         * id is sent as its own field and every entry of param is added as a further field, so a
         * key named id in param would give a second id field. A null value in param makes Retrofit
         * throw.
         */
        @FormUrlEncoded
        @POST("/a/author/story/base/mod.json")
        Observable<NetResult<Object>> modifyWritingProfile(
                @Field("id") Long id,
                @FieldMap Map<String, String> param);

        @GET("/a/author/info.json")
        Observable<NetResult<Map<String, String>>> queryAuthorName();

        /**
         * Sets the author name through a GET, so the name goes in the query string.
         */
        @GET("/a/author/name/mod.json")
        Observable<NetResult<Object>> addAuthorName(
                @Query("authorName") String authorName
        );

        @FormUrlEncoded
        @POST("/a/author/story/submit/v2.json")
        Observable<NetResult<SubmitChapterResult>> submitChapter(
                @Field("id") Long id,
                @Field("chapterNum") Integer chapterNum);

        @FormUrlEncoded
        @POST("/a/author/story/chapter/del.json")
        Observable<NetResult<Object>> deleteChapter(
                @Field("id") Long id,
                @Field("chapterNum") Integer chapterNumber);

        @FormUrlEncoded
        @POST("/a/author/story/chapter/mod.json")
        Observable<NetResult<Long>> modifyChapter(
                @Field("id") Long id,
                @Field("chapterNum") Integer chapterNumber,
                @Field("content") String paragraph,
                // 外界传递进来的标识符
                @Field("spm") String spm);

        @GET("/a/author/story/chapter/detail.json")
        Observable<NetResult<List<StoryContent>>> queryChapter(
                @Query("id") Long id,
                @Query("chapterNum") Integer chapterNum
        );

        @GET("/a/author/story/role/cover/list.json")
        Observable<NetResult<List<String>>> queryRoleAvatars();

        @GET("/a/author/story/role/list.json")
        Observable<NetResult<List<WritingStoryRole>>> queryRoles(@Query("id") Long id);

        /**
         * The story id is posted as id, and the Gson-built map from modifyRole adds the role's
         * fields beside it.
         */
        @FormUrlEncoded
        @POST("/a/author/story/role/mod.json")
        Observable<NetResult<Long>> modifyRole(@Field("id") Long storyId, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/a/author/story/role/del.json")
        Observable<NetResult<Object>> deleteRole(@Field("id") Long storyId, @Field("name") String name);

        @Multipart
        @POST("a/author/story/role/avatar.json")
        Observable<NetResult<String>> uploadAvatar(@Part MultipartBody.Part part);

        @Multipart
        @POST("a/author/story/cover.json")
        Observable<NetResult<String>> uploadCover(@Part MultipartBody.Part part);
    }
}
